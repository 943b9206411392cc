/*
 * Stand-in for the indoor-maps REST API at https://www.pellatro.io/api/v1, which cannot be reached
 * here. An okhttp3 MockWebServer whose dispatcher computes every answer from the request and the
 * data file stub-api-data.json beside it; Api reaches it through the pellatro.api.url setting.
 * Compiled with the tests and the README's example, not with the library.
 */
package io.pellatro.mapboxplugin.stub;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StubApiServer extends Dispatcher {

    /** Walking speed, in meters per second, that travel times are computed with. */
    private static final double WALKING_SPEED = 1.2;
    private static final double EARTH_RADIUS = 6371008.8;
    private static final List<String> RESOURCES = Arrays.asList("venues", "places", "placeLists", "connectorPlaces", "layers", "universes", "styleSheets");

    /** Kept so that its level, which quiets the log line per request, stays set. */
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());
    private static MockWebServer server;

    private final String dataText;
    private final JSONObject data;
    private volatile RecordedRequest lastRequest;

    private StubApiServer(String dataText) throws JSONException {
        this.dataText = dataText;
        this.data = new JSONObject(dataText);
    }

    /**
     * Starts the server once and points the pellatro.api.url setting at it; this must run before
     * Api is first used.
     */
    public static synchronized MockWebServer start() throws IOException, JSONException {
        if (server == null) {
            try (InputStream in = StubApiServer.class.getResourceAsStream("/stub-api-data.json");
                 Scanner scanner = new Scanner(in, "UTF-8")) {
                LOG.setLevel(Level.WARNING);
                server = new MockWebServer();
                server.setDispatcher(new StubApiServer(scanner.useDelimiter("\\A").next()));
            }
            server.start();
            System.setProperty("pellatro.api.url", "http://" + server.getHostName() + ":" + server.getPort());
        }
        return server;
    }

    /** The latest request the server answered. */
    public static RecordedRequest lastRequest() {
        return ((StubApiServer) server.getDispatcher()).lastRequest;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        lastRequest = request;
        HttpUrl url = request.getRequestUrl();
        List<String> path = url.pathSegments();
        try {
            if (path.size() == 2 && path.get(0).equals("images")) {
                return image(path.get(1));
            }
            if (path.size() < 3 || !path.get(0).equals("api") || !path.get(1).equals("v1")) {
                return error(404, "Not Found");
            }
            if (!data.getString("apiKey").equals(url.queryParameter("api_key"))) {
                return error(401, "Unauthorized");
            }
            String resource = path.get(2);
            String id = path.size() > 3 ? path.get(3) : null;
            String sub = path.size() > 4 ? path.get(4) : null;
            if (request.getMethod().equals("POST")) {
                JSONObject body = new JSONObject(request.getBody().clone().readUtf8());
                if (resource.equals("search") && id == null) {
                    return ok(new JSONObject().put("hits", search(body)));
                }
                if (resource.equals("directions") && id == null) {
                    return directions(body);
                }
                return error(404, "Not Found");
            }
            if (resource.equals("access") && id != null) {
                if (!contains(data.getJSONArray("accessKeys"), id)) {
                    return error(403, "Forbidden");
                }
                return ok(new JSONObject()).addHeader("Set-Cookie", "access=" + id + "; Path=/; Max-Age=3600");
            }
            if (sub != null) {
                return resource.equals("venues") ? venueList(id, sub, "true".equals(url.queryParameter("expand"))) : error(404, "Not Found");
            }
            if (!RESOURCES.contains(resource)) {
                return error(404, "Not Found");
            }
            JSONArray all = data.getJSONArray(resource);
            if (id != null) {
                JSONObject found = find(all, id);
                return found == null ? error(404, "Not Found") : ok(found);
            }
            JSONArray matches = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                JSONObject object = all.getJSONObject(i);
                if (matches(object, url, "alias") && matches(object, url, "name") && matches(object, url, "venueId")) {
                    matches.put(object);
                }
            }
            return ok(matches);
        } catch (JSONException | IllegalArgumentException e) {
            return error(400, "Bad Request");
        }
    }

    /** venues/{id}/universes, mainSearches and mainFroms. */
    private MockResponse venueList(String venueId, String list, boolean expand) throws JSONException {
        JSONObject venue = find(data.getJSONArray("venues"), venueId);
        if (venue == null) {
            return error(404, "Not Found");
        }
        JSONArray result = new JSONArray();
        if (list.equals("universes")) {
            JSONArray ids = venue.optJSONArray("universes");
            for (int i = 0; ids != null && i < ids.length(); i++) {
                result.put(expand ? find(data.getJSONArray("universes"), ids.getString(i)) : ids.getString(i));
            }
            return ok(result);
        }
        if (!list.equals("mainSearches") && !list.equals("mainFroms")) {
            return error(404, "Not Found");
        }
        JSONArray ids = data.getJSONObject(list).optJSONArray(venueId);
        for (int i = 0; ids != null && i < ids.length(); i++) {
            JSONObject place = find(data.getJSONArray("places"), ids.getString(i));
            JSONObject placeList = find(data.getJSONArray("placeLists"), ids.getString(i));
            if (place != null) {
                result.put(copy(place).put("objectClass", "place"));
            } else if (placeList != null && list.equals("mainSearches")) {
                result.put(copy(placeList).put("objectClass", "placeList"));
            }
        }
        return ok(result);
    }

    /** Places, venues and place lists whose name holds the query, within the given filters. */
    private JSONArray search(JSONObject params) throws JSONException {
        String query = params.optString("query").toLowerCase();
        JSONArray classes = params.optJSONArray("objectClass");
        JSONArray hits = new JSONArray();
        String[][] sources = {{"places", "place"}, {"venues", "venue"}, {"placeLists", "placeList"}};
        for (String[] source : sources) {
            if (classes != null && !contains(classes, source[1])) {
                continue;
            }
            JSONArray all = data.getJSONArray(source[0]);
            for (int i = 0; i < all.length(); i++) {
                JSONObject object = all.getJSONObject(i);
                String venueId = object.optString(source[1].equals("venue") ? "_id" : "venueId");
                JSONArray universes = object.optJSONArray("universes");
                if (object.getString("name").toLowerCase().contains(query)
                        && (!params.has("venueId") || params.getString("venueId").equals(venueId))
                        && (!params.has("universeId") || universes != null && contains(universes, params.getString("universeId")))) {
                    hits.put(copy(object).put("objectClass", source[1]));
                }
            }
        }
        return hits;
    }

    /** A resolved direction point. */
    private static final class Stop {
        final double latitude;
        final double longitude;
        final int floor;
        final JSONObject wrapper;

        Stop(double latitude, double longitude, int floor, JSONObject wrapper) throws JSONException {
            this.latitude = latitude;
            this.longitude = longitude;
            this.floor = floor;
            this.wrapper = wrapper.put("latitude", latitude).put("longitude", longitude).put("floor", floor);
        }

        String venueId() {
            return wrapper.optString("venueId", null);
        }
    }

    /**
     * Straight lines from the start through the waypoints to the nearest destination, split into
     * one route per floor at a connector place of the venue.
     */
    private MockResponse directions(JSONObject request) throws JSONException {
        boolean accessible = request.optBoolean("accessible");
        List<Stop> stops = new ArrayList<>();
        List<Stop> from = resolve(request.getJSONObject("from"));
        List<Stop> destinations = new ArrayList<>();
        JSONArray to = request.getJSONArray("to");
        for (int i = 0; i < to.length(); i++) {
            destinations.addAll(resolve(to.getJSONObject(i)));
        }
        List<Stop> waypoints = new ArrayList<>();
        JSONArray waypointArray = request.optJSONArray("waypoints");
        for (int i = 0; waypointArray != null && i < waypointArray.length(); i++) {
            List<Stop> resolved = resolve(waypointArray.getJSONObject(i));
            waypoints.add(resolved.isEmpty() ? null : resolved.get(0));
        }
        if (from.isEmpty() || destinations.isEmpty() || waypoints.contains(null)) {
            return error(404, "Not Found");
        }
        stops.add(from.get(0));
        boolean optimize = request.optBoolean("waypointOptimize");
        while (!waypoints.isEmpty()) {
            Stop next = optimize ? nearest(stops.get(stops.size() - 1), waypoints) : waypoints.get(0);
            waypoints.remove(next);
            stops.add(next);
        }
        stops.add(nearest(stops.get(stops.size() - 1), destinations));

        // Each leg is one or two straight lines: [floor, path, connectorTypeFrom, connectorTypeTo].
        List<Object[]> lines = new ArrayList<>();
        for (int i = 1; i < stops.size(); i++) {
            Stop a = stops.get(i - 1);
            Stop b = stops.get(i);
            if (a.floor == b.floor) {
                lines.add(new Object[] {a.floor, new Stop[] {a, b}, null, null});
                continue;
            }
            Stop[] connector = connector(a, b, accessible);
            if (connector == null) {
                return error(404, "No connector between floors " + a.floor + " and " + b.floor);
            }
            String type = connector[0].wrapper.getString("type");
            lines.add(new Object[] {a.floor, new Stop[] {a, connector[0]}, null, type});
            lines.add(new Object[] {b.floor, new Stop[] {connector[1], b}, type, null});
        }

        double total = 0;
        for (Object[] line : lines) {
            total += length((Stop[]) line[1]);
        }
        JSONArray routes = new JSONArray();
        double left = total;
        for (int i = 0; i < lines.size(); i++) {
            Object[] line = lines.get(i);
            Stop[] path = (Stop[]) line[1];
            JSONObject route = new JSONObject()
                    .put("floor", line[0])
                    .put("fromFloor", lines.get(Math.max(i - 1, 0))[0])
                    .put("toFloor", lines.get(Math.min(i + 1, lines.size() - 1))[0])
                    .put("isStart", i == 0)
                    .put("isEnd", i == lines.size() - 1)
                    .put("distance", length(path))
                    .put("timeToEnd", left / WALKING_SPEED)
                    .put("bounds", bounds(path))
                    .putOpt("connectorTypeFrom", line[2])
                    .putOpt("connectorTypeTo", line[3])
                    .put("path", new JSONArray().put(point(path[0])).put(point(path[1])));
            routes.put(route);
            left -= length(path);
        }
        JSONArray waypointsOut = new JSONArray();
        for (Stop stop : stops.subList(1, stops.size() - 1)) {
            waypointsOut.put(stop.wrapper);
        }
        return ok(new JSONObject()
                .put("from", stops.get(0).wrapper)
                .put("to", stops.get(stops.size() - 1).wrapper)
                .put("distance", total)
                .put("traveltime", total / WALKING_SPEED)
                .put("route", routes)
                .put("bounds", bounds(stops.toArray(new Stop[0])))
                .put("waypoints", waypointsOut));
    }

    /** The places a direction point stands for: one, a place list's places, or none if unknown. */
    private List<Stop> resolve(JSONObject point) throws JSONException {
        List<Stop> stops = new ArrayList<>();
        if (point.has("latitude") && point.has("longitude")) {
            stops.add(new Stop(point.getDouble("latitude"), point.getDouble("longitude"), point.optInt("floor"), new JSONObject()));
        } else if (point.has("placeId")) {
            JSONObject place = find(data.getJSONArray("places"), point.getString("placeId"));
            if (place != null) {
                stops.add(placeStop(place, new JSONObject()));
            }
        } else if (point.has("placeListId")) {
            JSONObject list = find(data.getJSONArray("placeLists"), point.getString("placeListId"));
            JSONArray ids = list == null ? new JSONArray() : list.getJSONArray("placeIds");
            for (int i = 0; i < ids.length(); i++) {
                JSONObject place = find(data.getJSONArray("places"), ids.getString(i));
                if (place != null) {
                    stops.add(placeStop(place, new JSONObject().put("placeListId", list.getString("_id"))));
                }
            }
        } else if (point.has("venueId")) {
            JSONObject venue = find(data.getJSONArray("venues"), point.getString("venueId"));
            if (venue != null) {
                JSONObject marker = venue.getJSONObject("marker");
                stops.add(new Stop(marker.getDouble("latitude"), marker.getDouble("longitude"), 0, new JSONObject().put("venueId", venue.getString("_id"))));
            }
        }
        return stops;
    }

    private static Stop placeStop(JSONObject place, JSONObject wrapper) throws JSONException {
        JSONObject marker = place.getJSONObject("marker");
        wrapper.put("placeId", place.getString("_id")).put("venueId", place.getString("venueId"));
        return new Stop(marker.getDouble("latitude"), marker.getDouble("longitude"), place.optInt("floor"), wrapper);
    }

    /**
     * The pair of connector places of the same type at the same spot, on a's floor and on b's,
     * that makes the shortest way; elevators only when accessible, null when there is none.
     */
    private Stop[] connector(Stop a, Stop b, boolean accessible) throws JSONException {
        String venueId = a.venueId() != null ? a.venueId() : b.venueId();
        List<Stop> starts = new ArrayList<>();
        List<Stop> ends = new ArrayList<>();
        JSONArray all = data.getJSONArray("connectorPlaces");
        for (int i = 0; i < all.length(); i++) {
            JSONObject c = all.getJSONObject(i);
            if ((venueId == null || venueId.equals(c.getString("venueId"))) && (!accessible || c.getString("type").equals("elevator"))) {
                Stop stop = new Stop(c.getDouble("latitude"), c.getDouble("longitude"), c.getInt("floor"), new JSONObject().put("type", c.getString("type")));
                if (stop.floor == a.floor) {
                    starts.add(stop);
                } else if (stop.floor == b.floor) {
                    ends.add(stop);
                }
            }
        }
        Stop[] best = null;
        double bestLength = Double.MAX_VALUE;
        for (Stop start : starts) {
            for (Stop end : ends) {
                double length = distance(a, start) + distance(end, b);
                if (start.latitude == end.latitude && start.longitude == end.longitude
                        && start.wrapper.getString("type").equals(end.wrapper.getString("type")) && length < bestLength) {
                    best = new Stop[] {start, end};
                    bestLength = length;
                }
            }
        }
        return best;
    }

    private static Stop nearest(Stop from, List<Stop> candidates) {
        Stop best = candidates.get(0);
        for (Stop candidate : candidates) {
            if (distance(from, candidate) < distance(from, best)) {
                best = candidate;
            }
        }
        return best;
    }

    /** Haversine distance in meters. */
    private static double distance(Stop a, Stop b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
    }

    private static double length(Stop[] path) {
        return distance(path[0], path[1]);
    }

    /** [south, west, north, east] around the points. */
    private static JSONArray bounds(Stop[] points) throws JSONException {
        double south = 90, west = 180, north = -90, east = -180;
        for (Stop p : points) {
            south = Math.min(south, p.latitude);
            north = Math.max(north, p.latitude);
            west = Math.min(west, p.longitude);
            east = Math.max(east, p.longitude);
        }
        return new JSONArray().put(south).put(west).put(north).put(east);
    }

    private static JSONArray point(Stop stop) throws JSONException {
        return new JSONArray().put(stop.latitude).put(stop.longitude);
    }

    /** A 16 px square PNG in a colour of its own, for each image the data's URLs name. */
    private MockResponse image(String name) {
        if (!dataText.contains("/images/" + name + "\"")) {
            return error(404, "Not Found");
        }
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            return error(500, "Internal Server Error");
        }
        return new MockResponse().addHeader("Content-Type", "image/png").setBody(new Buffer().write(png.toByteArray()));
    }

    private static boolean matches(JSONObject object, HttpUrl url, String key) {
        String wanted = url.queryParameter(key);
        return wanted == null || wanted.equals(object.optString(key, null));
    }

    private static JSONObject find(JSONArray array, String id) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            if (array.getJSONObject(i).getString("_id").equals(id)) {
                return array.getJSONObject(i);
            }
        }
        return null;
    }

    private static boolean contains(JSONArray array, String value) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            if (array.getString(i).equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject copy(JSONObject object) throws JSONException {
        return new JSONObject(object.toString());
    }

    private static MockResponse ok(Object body) {
        return new MockResponse().addHeader("Content-Type", "application/json").setBody(body.toString());
    }

    private static MockResponse error(int code, String message) {
        return new MockResponse().setStatus("HTTP/1.1 " + code + " " + message).setBody("{}");
    }
}
