/*
 * Turns JSON text from the API into the plugin's model objects. Each entry point that takes a
 * response string builds a JSONArray or JSONObject from it and hands each element to a private
 * JSONObject overload, which reads the fields and calls the model constructor. Required keys are
 * read with get methods, so a missing or mistyped key throws JSONException and aborts the whole
 * call, list included. Optional keys use opt methods with defaults. Helpers for universes,
 * translations and coordinates are shared by venues, places and layers, and direction parsing
 * recurses into subdirections.
 */
package io.pellatro.mapboxplugin.api;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.services.commons.geojson.Geometry;
import com.mapbox.services.commons.geojson.Point;
import com.mapbox.services.commons.geojson.Polygon;

import io.pellatro.mapboxplugin.model.ConnectorPlace;
import io.pellatro.mapboxplugin.model.Direction;
import io.pellatro.mapboxplugin.model.DirectionPointWrapper;
import io.pellatro.mapboxplugin.model.LatLngFloor;
import io.pellatro.mapboxplugin.model.Layer;
import io.pellatro.mapboxplugin.model.PellatroObject;
import io.pellatro.mapboxplugin.model.Place;
import io.pellatro.mapboxplugin.model.PlaceList;
import io.pellatro.mapboxplugin.model.Route;
import io.pellatro.mapboxplugin.model.StyleClass;
import io.pellatro.mapboxplugin.model.StyleSheet;
import io.pellatro.mapboxplugin.model.Translation;
import io.pellatro.mapboxplugin.model.Universe;
import io.pellatro.mapboxplugin.model.Venue;
import io.realm.RealmList;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields; every method is static and works only on its arguments.
 */
public final class Parser {


    /**
     * Expects a top-level JSON array of venue objects; one element that is not an object, or that
     * lacks a required venue key, throws and no partial list is returned.
     */
    static List<Venue> parseVenues(String responseString) throws JSONException {
        List<Venue> venueList = new ArrayList<>();
        JSONArray array = new JSONArray(responseString);
        for (int i = 0; i < array.length(); i ++) {
            JSONObject venueObject = array.getJSONObject(i);
            Venue venue = parseVenue(venueObject);
            venueList.add(venue);
        }
        return venueList;
    }


    /**
     * Parse venue
     *
     * @param responseString venue object
     * @return venue from JSONObject
     * @throws JSONException
     */
    static Venue parseVenue(String responseString) throws JSONException {
        // Malformed text throws JSONException before the JSONObject overload is reached.
        JSONObject venueObject = new JSONObject(responseString);
        return parseVenue(venueObject);
    }




    /**
     * id, name, alias, defaultLanguage and supportedLanguages are required; every other field
     * falls back to null, false, a default icon or the current time when absent.
     */
    private static Venue parseVenue(JSONObject object) throws JSONException {

        String id = object.getString("_id");
        String name = object.getString("name");
        String alias = object.getString("alias");
        String defaultLanguage = object.getString("defaultLanguage");
        JSONArray supLanguages = object.getJSONArray("supportedLanguages");
        List<String> supportedLanguages = new ArrayList<>();
        for (int j = 0; j < supLanguages.length(); j ++) {
            supportedLanguages.add(supLanguages.getString(j));
        }

        // An icon given as JSON null comes back from optString as the text "null", so both that
        // text and an empty string are replaced by the same default icon URL.
        String icon = object.optString("icon", "https://cdn.example/sdk/images/venue-50.png");
        if ("null".equals(icon) || "".equals(icon)) {
            icon = "https://cdn.example/sdk/images/venue-50.png";
        }

        // parseLatLng returns null when marker is absent or not an object, so the venue's marker
        // may be null.
        LatLngFloor marker = parseLatLng(object.optJSONObject("marker"));

        // Null when there is no geometry object.
        JSONObject geometryObject = object.optJSONObject("geometry");
        String geometry = geometryObject != null ? geometryObject.toString() : null;

        // Universe and translation lists stay null, not empty, when their arrays are missing.
        RealmList<Universe> universes = parseUniverses(object.optJSONArray("universes"));
        RealmList<Translation> translations = parseTranslations(object.optJSONArray("translations"));
        // optBoolean yields false when the key is absent or cannot be read as a boolean; the same
        // holds for the two deployment flags below.
        Boolean isPublished = object.optBoolean("isPublished");

        Boolean areQrcodesDeployed = object.optBoolean("areQrcodesDeployed");
        Boolean areIbeaconsDeployed = object.optBoolean("areIbeaconsDeployed");

        // The pattern stops at seconds and the formatter uses the device's default time zone, so a
        // trailing fraction or zone suffix is left unread rather than rejected.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date updated;
        try {
            // A missing key gives an empty string, which fails to parse, so updated falls back to
            // the current time and is never null.
            updated = df.parse(object.optString("updated"));
        } catch (ParseException e) {
            updated = new Date();
        }

        return new Venue(id, name, alias, defaultLanguage, supportedLanguages, icon, marker, geometry, universes, translations, isPublished, areQrcodesDeployed, areIbeaconsDeployed, updated);

    }


    /**
     * Parse places
     *
     * @param responseString Array of places
     * @return List of place from JSONArray
     * @throws JSONException
     */
    static List<Place> parsePlaces(String responseString) throws JSONException {
        // Expects a top-level array; each element goes through the JSONObject overload, and any
        // failing element makes the whole call throw.
        List<Place> placeList = new ArrayList<>();
        JSONArray array = new JSONArray(responseString);
        for (int i = 0; i < array.length(); i ++) {
            JSONObject placeObject = array.getJSONObject(i);
            Place place = parsePlace(placeObject);
            placeList.add(place);
        }
        return placeList;
    }

    /**
     * Parse place
     *
     * @param responseString place object
     * @return place from JSONObject
     * @throws JSONException
     */
    static Place parsePlace(String responseString) throws JSONException {
        JSONObject placeObject = new JSONObject(responseString);
        return parsePlace(placeObject);
    }


    /**
     * Also used for search hits and parsePellatroObject entries with objectClass "place", so those
     * must carry placeType.style and the four bounds values.
     */
    private static Place parsePlace(JSONObject object) throws JSONException {
        // _id, venueId, name, alias, placeType.style and the four bounds values are required; a
        // place without a placeType object throws.
        String id = object.getString("_id");
        String venueId = object.getString("venueId");
        String name = object.getString("name");
        String alias = object.getString("alias");

        JSONObject placeTypeJSON = object.getJSONObject("placeType");
        JSONObject placeTypeStyleJSON = placeTypeJSON.getJSONObject("style");

        // The place type's style gives the baseline values: icon and colours null when missing,
        // marker shown, stroke width 0 and both opacities 0.
        String icon = placeTypeStyleJSON.optString("markerUrl", null);
        String fillColor = placeTypeStyleJSON.optString("fillColor", null);
        String strokeColor = placeTypeStyleJSON.optString("strokeColor", null);
        Boolean markerDisplay = placeTypeStyleJSON.optBoolean("markerDisplay", true);
        Integer strokeWidth = placeTypeStyleJSON.optInt("strokeWidth", 0);
        Double fillOpacity = placeTypeStyleJSON.optDouble("fillOpacity", 0);
        Double strokeOpacity = placeTypeStyleJSON.optDouble("strokeOpacity", 0);

        // The place's own optional style then overrides the type style one field at a time.
        JSONObject styleJSON = object.optJSONObject("style");

        if (styleJSON != null) {
            // isNull is true both for a missing key and for JSON null, so getString only runs when
            // a value is present; an empty string also keeps the type value, e.g. type fillColor
            // "#f00" with place fillColor "" stays "#f00".
            if (!styleJSON.isNull("markerUrl") && !styleJSON.getString("markerUrl").equals("")) {
                icon = styleJSON.getString("markerUrl");
            }
            if (!styleJSON.isNull("fillColor") && !styleJSON.getString("fillColor").equals("")) {
                fillColor = styleJSON.getString("fillColor");
            }
            if (!styleJSON.isNull("strokeColor") && !styleJSON.getString("strokeColor").equals("")) {
                strokeColor = styleJSON.getString("strokeColor");
            }
            // The boolean and numeric overrides have no empty check, so a place value of false or
            // 0 does replace the type's value.
            if (!styleJSON.isNull("markerDisplay")) {
                markerDisplay = styleJSON.getBoolean("markerDisplay");
            }
            if (!styleJSON.isNull("strokeWidth")) {
                strokeWidth = styleJSON.getInt("strokeWidth");
            }
            if (!styleJSON.isNull("fillOpacity")) {
                fillOpacity = styleJSON.getDouble("fillOpacity");
            }
            if (!styleJSON.isNull("strokeOpacity")) {
                strokeOpacity = styleJSON.getDouble("strokeOpacity");
            }
        }

        // getDouble throws when any bound is missing, so every place must carry all four.
        Double latitudeMin = object.getDouble("latitudeMin");
        Double latitudeMax = object.getDouble("latitudeMax");
        Double longitudeMin = object.getDouble("longitudeMin");
        Double longitudeMax = object.getDouble("longitudeMax");

        RealmList<Universe> universes = parseUniverses(object.optJSONArray("universes"));
        RealmList<Translation> translations = parseTranslations(object.optJSONArray("translations"));

        Boolean isPublished = object.optBoolean("isPublished");
        Boolean isSearchable = object.optBoolean("isSearchable");
        Boolean isVisible = object.optBoolean("isVisible");
        Boolean isClickable = object.optBoolean("isClickable");

        // A missing tags array gives an empty list, not null.
        JSONArray tagsJSONArray = object.optJSONArray("tags");
        List<String> tags = new ArrayList<>();
        if (tagsJSONArray != null) {
            for (int j = 0; j < tagsJSONArray.length(); j ++) {
                tags.add(tagsJSONArray.getString(j));
            }
        }

        // A missing placeTypeId gives "", and missing order or floor give 0, so floor 0 cannot be
        // told apart from an absent floor.
        String placeTypeId = object.optString("placeTypeId");
        Integer order = object.optInt("order");
        Integer floor = object.optInt("floor");

        // Marker and entrance are null when absent, and their floor is always null since
        // parseLatLng never sets it.
        LatLngFloor marker = parseLatLng(object.optJSONObject("marker"));
        LatLngFloor entrance = parseLatLng(object.optJSONObject("entrance"));
        // Null when there is no geometry object.
        JSONObject geometryObject = object.optJSONObject("geometry");
        // The geometry is kept as raw GeoJSON text, the form the public parseGeometry(String)
        // accepts.
        String geometry = geometryObject != null ? geometryObject.toString() : null;

        return new Place(id, venueId, name, alias, icon, fillColor, strokeColor, fillOpacity, strokeOpacity, strokeWidth, order, floor, placeTypeId, isPublished, isSearchable, isVisible, isClickable, tags, marker, entrance, geometry, universes, translations, latitudeMin, latitudeMax, longitudeMin, longitudeMax, markerDisplay);

    }

    /**
     * Parse connector places
     *
     * @param responseString Array of connector places
     * @return list of connector places from JSONArray
     * @throws JSONException
     */
    public static List<ConnectorPlace> parseConnectorPlaces(String responseString) throws JSONException {
        // Expects a top-level array; a single bad element throws for the whole list.
        List<ConnectorPlace> placeList = new ArrayList<>();
        JSONArray array = new JSONArray(responseString);
        for (int i = 0; i < array.length(); i ++) {
            JSONObject placeObject = array.getJSONObject(i);
            ConnectorPlace place = parseConnectorPlace(placeObject);
            placeList.add(place);
        }
        return placeList;
    }

    /**
     * Parse connector place
     *
     * @param object connector place object
     * @return connector place from JSONObject
     * @throws JSONException
     */
    public static ConnectorPlace parseConnectorPlace(JSONObject object) throws JSONException {
        // Every field except icon is required; icon is null when missing, and latitude and
        // longitude are joined into one LatLng.
        String id = object.getString("_id");
        String venueId = object.getString("venueId");
        String icon = object.optString("icon", null);
        Double latitude = object.getDouble("latitude");
        Double longitude = object.getDouble("longitude");
        Integer floor = object.getInt("floor");
        String type = object.getString("type");

        LatLng latLng = new LatLng(latitude, longitude);
        return new ConnectorPlace(id, venueId, latLng, floor, icon, type);
    }

    /**
     * Parse place list list
     *
     * @param responseString Array of place list
     * @return list of place list from JSONArray
     * @throws JSONException
     */
    public static List<PlaceList> parsePlaceLists(String responseString) throws JSONException {
        // Each array element must be an object; a failing element throws for the whole list.
        List<PlaceList> placeLists = new ArrayList<>();
        JSONArray array = new JSONArray(responseString);
        for (int i = 0; i < array.length(); i ++) {
            placeLists.add(parsePlaceList(array.getJSONObject(i)));
        }
        return placeLists;
    }

    /**
     * Parse place list
     *
     * @param responseString place list object
     * @return place list from JSONObject
     * @throws JSONException
     */
    public static PlaceList parsePlaceList(String responseString) throws JSONException {
        JSONObject object = new JSONObject(responseString);
        return parsePlaceList(object);
    }

    /**
     * Parse place list
     *
     * @param object place list object
     * @return place list from JSONObject
     * @throws JSONException
     */
    public static PlaceList parsePlaceList(JSONObject object) throws JSONException {

        // Every field is required, translations included, so unlike places and venues a missing
        // translations array throws instead of giving null.
        String id = object.getString("_id");

        String name = object.getString("name");
        String alias = object.getString("alias");
        RealmList<Translation> translations = parseTranslations(object.getJSONArray("translations"));


        List<String> placeIds = new ArrayList<>();
        JSONArray placeIdsArray = object.getJSONArray("placeIds");
        for (int i =0; i < placeIdsArray.length(); i ++) {
            placeIds.add(placeIdsArray.getString(i));
        }

        String icon = object.getString("icon");
        boolean isPublished = object.getBoolean("isPublished");
        boolean isSearchable = object.getBoolean("isSearchable");

        return new PlaceList(id, name, alias, translations, placeIds, icon, isPublished, isSearchable);

    }

    /**
     * A null array gives null. Elements are read with optJSONObject, so a non-object element
     * reaches parseTranslation as null and its null result is added to the list.
     */
    private static RealmList<Translation> parseTranslations(JSONArray translationsArray) throws JSONException {
        if (translationsArray == null) return null;
        RealmList<Translation> translations = new RealmList<>();
        for (int i = 0; i < translationsArray.length(); i ++) {
            JSONObject translationObject = translationsArray.optJSONObject(i);
            Translation translation = parseTranslation(translationObject);
            translations.add(translation);
        }
        return translations;
    }

    private static Translation parseTranslation(JSONObject object) throws JSONException {
        if (object == null) return null;
        // Only _id is required; title, subTitle, details and language become "" when absent.
        String id = object.getString("_id");
        String title = object.optString("title");
        String subTitle = object.optString("subTitle");
        String details = object.optString("details");
        String language = object.optString("language");
        return new Translation(id, title, subTitle, details, language);
    }

    /**
     * Missing latitude or longitude come back from optDouble as NaN rather than throwing; floor is
     * always passed as null.
     */
    private static LatLngFloor parseLatLng(JSONObject object){
        if (object == null) return null;
        double latitude = object.optDouble("latitude");
        double longitude = object.optDouble("longitude");
        return new LatLngFloor(latitude, longitude, null);
    }

    public static Geometry parseGeometry(String s) throws JSONException {
        JSONObject object = new JSONObject(s);
        return parseGeometry(object);
    }



    /**
     * The type key is required. Only Polygon and Point are handled, and any other type returns
     * null.
     */
    private static Geometry parseGeometry(JSONObject object) throws JSONException {
        if (object == null) return null;
        Geometry geometry = null;
        if (object.getString("type").equals("Polygon")) {
            geometry = parseGeometryPolygon(object);
        }
        if (object.getString("type").equals("Point")) {
            geometry = parseGeometryPoint(object);
        }

        return geometry;
    }

    private static Geometry parseGeometryPoint(JSONObject object) throws JSONException {
        if (object == null) return null;
        // Re-serializes the object so the Mapbox GeoJSON Point parser can read it; the Polygon
        // branch below works the same way.
        return  Point.fromJson(object.toString());
    }

    private static Geometry parseGeometryPolygon(JSONObject object) throws JSONException {
        if (object == null) return null;
        return  Polygon.fromJson(object.toString());
    }

    static List<Layer> parseLayers(String responseString) throws JSONException {

        // Expects a top-level array of layer objects; one bad element throws for the whole list.
        List<Layer> layerList = new ArrayList<>();
        JSONArray array = new JSONArray(responseString);
        for (int i = 0; i < array.length(); i ++) {
            JSONObject object = array.getJSONObject(i);
            Layer layer = parseLayer(object);
            layerList.add(layer);
        }
        return layerList;
    }

    private static Layer parseLayer(JSONObject layerObject) throws JSONException {

        // _id, name, type, venueId and isPublished are required. floor and tilesMaxZoom become 0
        // when absent, and tilesUrlTemplate, featureCollection and styleSheet become "".
        String id = layerObject.getString("_id");
        String name = layerObject.getString("name");
        Integer floor = layerObject.optInt("floor");
        String type = layerObject.getString("type");
        String tilesUrlTemplate = layerObject.optString("tilesUrlTemplate");
        String venueId = layerObject.getString("venueId");
        Integer tilesMaxZoom = layerObject.optInt("tilesMaxZoom");
        Boolean isPublished = layerObject.getBoolean("isPublished");
        // optString keeps a featureCollection object as its JSON text instead of parsing it here.
        String features = layerObject.optString("featureCollection");
        // Only the stylesheet's id string is stored, not a parsed stylesheet.
        String styleSheetId = layerObject.optString("styleSheet");

        RealmList<Universe> universes = parseUniverses(layerObject.optJSONArray("universes"));
        return new Layer(id, name, floor, type, tilesUrlTemplate, venueId, tilesMaxZoom, isPublished, universes, features, styleSheetId);


    }

    static StyleSheet parseStyleSheet(String responseString) throws JSONException {
        JSONObject styleSheetObject = new JSONObject(responseString);
        return parseStyleSheet(styleSheetObject);
    }

    private static StyleSheet parseStyleSheet(JSONObject object) throws JSONException {
        String id = object.getString("_id");
        String name = object.getString("name");
        // The style object is required, and each of its keys becomes one style class of this
        // sheet.
        RealmList<StyleClass> styleClasses = parseStyleClasses(id, object.getJSONObject("style"));
        return new StyleSheet(id, name, styleClasses);
    }

    /**
     * Each value under a key must itself be an object, or getJSONObject throws and the whole
     * stylesheet fails.
     */
    private static RealmList<StyleClass> parseStyleClasses(String styleSheetId, JSONObject object) throws JSONException {
        RealmList<StyleClass> list = new RealmList<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            StyleClass styleClass = parseStyleClass(styleSheetId, key, object.getJSONObject(key));
            list.add(styleClass);
        }
        return list;
    }

    private static StyleClass parseStyleClass(String styleSheetId, String name, JSONObject object) throws JSONException {
        // Joins sheet id and class name with no separator to make a key that differs between
        // sheets, e.g. sheet "s1" and class "room" give "s1room".
        String uniqId = styleSheetId + name;
        String fillColor = object.optString("fillColor");
        String strokeColor = object.optString("strokeColor");
        // Opacities and stroke width default to 1 and colours to "" when absent; the doubles are
        // narrowed to float for the model.
        Double fillOpacity = object.optDouble("fillOpacity", 1);
        Double strokeOpacity = object.optDouble("strokeOpacity", 1);
        Double strokeWidth = object.optDouble("strokeWidth", 1);
        return new StyleClass(uniqId, name, fillOpacity.floatValue(), fillColor, strokeOpacity.floatValue(), strokeWidth.floatValue(), strokeColor);
    }

    /**
     * This overload reads an array of universe id strings embedded in a venue, place or layer and
     * gives each Universe an empty name; a null array gives null.
     */
    private static RealmList<Universe> parseUniverses(JSONArray universesArray) throws JSONException {
        if (universesArray == null) return null;
        RealmList<Universe> universes = new RealmList<>();
        for (int i = 0; i < universesArray.length(); i ++) {
            Universe universe = new Universe(universesArray.getString(i), "");
            universes.add(universe);
        }
        return universes;
    }

    /**
     * This String overload instead reads full universe objects, each requiring _id and name; an
     * empty array gives an empty list.
     */
    static List<Universe> parseUniverses(String responseString) throws JSONException {
        List<Universe> universeList = new ArrayList<>();
        JSONArray array = new JSONArray(responseString);
        for (int i = 0; i < array.length(); i ++) {
            JSONObject object = array.getJSONObject(i);
            Universe universe = parseUniverse(object);
            universeList.add(universe);
        }
        return universeList;
    }

    private static Universe parseUniverse(JSONObject object) throws JSONException {
        String id = object.getString("_id");
        String name = object.getString("name");
        return new Universe(id, name);
    }

    public static Universe parseUniverse(String responseString) throws JSONException {
        return parseUniverse(new JSONObject(responseString));
    }


    /**
     * The response must be an object with a hits array, and every hit needs objectClass. Hits of
     * any class other than place, venue or placeList are dropped, so the result can be shorter
     * than hits.
     */
    public static List<PellatroObject> parseSearchResponse(String responseString) throws JSONException {
        List<PellatroObject> returnedList = new ArrayList<>();
        JSONObject object = new JSONObject(responseString);
        JSONArray array = object.getJSONArray("hits");
        for (int i = 0; i < array.length(); i ++) {
            JSONObject hitObject = array.getJSONObject(i);
            String type = hitObject.getString("objectClass");
            PellatroObject pellatroObject = null;
            if ("place".equals(type)) {
                pellatroObject = parsePlace(hitObject);
            } else if ("venue".equals(type)) {
                pellatroObject = parseVenue(hitObject);
            } else if ("placeList".equals(type)) {
                pellatroObject = parsePlaceList(hitObject);
            }
            if (pellatroObject != null) {
                returnedList.add(pellatroObject);
            }
        }
        return returnedList;
    }

    public static Direction parseDirection(String responseString) throws JSONException {
        JSONObject object = new JSONObject(responseString);
        return parseDirection(object);
    }

    /**
     * from, to, distance, traveltime, route and bounds are required; waypoints and subdirections
     * are optional and become empty lists when absent.
     */
    private static Direction parseDirection(JSONObject object) throws JSONException {

        DirectionPointWrapper from = parseDirectionPointWrapper(object.getJSONObject("from"));
        DirectionPointWrapper to = parseDirectionPointWrapper(object.getJSONObject("to"));
        Double distance = object.getDouble("distance");

        Double traveltime = object.getDouble("traveltime");

        List<Route> routes = new ArrayList<>();
        JSONArray routesArray = object.getJSONArray("route");
        for (int i = 0; i < routesArray.length(); i ++) {
            routes.add(parseRoute(routesArray.getJSONObject(i)));
        }

        LatLngBounds bounds = parseBounds(object.getJSONArray("bounds"));

        List<DirectionPointWrapper> waypoints = new ArrayList<>();
        JSONArray waypointArray = object.optJSONArray("waypoints");
        if (waypointArray != null) {
            for (int i = 0; i < waypointArray.length(); i++) {
                waypoints.add(parseDirectionPointWrapper(waypointArray.getJSONObject(i)));
            }
        }

        List<Direction> subdirections = new ArrayList<>();
        JSONArray subdirectionArray = object.optJSONArray("subdirections");
        if (subdirectionArray != null) {
            for (int i = 0; i < subdirectionArray.length(); i++) {
                // Each subdirection is a full direction object parsed recursively, with the same
                // required keys.
                subdirections.add(parseDirection(subdirectionArray.getJSONObject(i)));
            }
        }

        return new Direction(from, to, distance, traveltime, routes, bounds, waypoints, subdirections);
    }

    private static Route parseRoute(JSONObject object) throws JSONException {

        // floor, distance, timeToEnd, bounds and path are required. fromFloor and toFloor become
        // 0, isStart and isEnd false, and the connector types "" when absent.
        Integer floor = object.getInt("floor");
        Integer fromFloor = object.optInt("fromFloor");
        Integer toFloor = object.optInt("toFloor");
        Boolean isStart = object.optBoolean("isStart", false);
        Boolean isEnd = object.optBoolean("isEnd", false);
        Double distance = object.getDouble("distance");
        Double timeToEnd = object.getDouble("timeToEnd");
        LatLngBounds bounds = parseBounds(object.getJSONArray("bounds"));
        String connectorTypeTo = object.optString("connectorTypeTo");
        String connectorTypeFrom = object.optString("connectorTypeFrom");


        List<LatLng> path = new ArrayList<>();
        JSONArray pathArray = object.getJSONArray("path");
        for (int i = 0; i < pathArray.length(); i ++) {
            // Each path point is an array whose index 0 is read as latitude and index 1 as
            // longitude, e.g. [45.1, 4.8] gives LatLng(45.1, 4.8).
            path.add(new LatLng(pathArray.getJSONArray(i).getDouble(0), pathArray.getJSONArray(i).getDouble(1)));
        }

        return new Route(floor, fromFloor, toFloor, isStart, isEnd, distance, timeToEnd, bounds, distance, connectorTypeTo, connectorTypeFrom, path);
    }

    private static LatLngBounds parseBounds(JSONArray array) throws JSONException {
        // Reads the first four numbers as two corners, e.g. [1, 2, 3, 4] gives sw (1, 2) and ne
        // (3, 4); fewer than four elements throw.
        LatLng sw = new LatLng(array.getDouble(0),array.getDouble(1));
        LatLng ne = new LatLng(array.getDouble(2), array.getDouble(3));
        return new LatLngBounds.Builder().include(sw).include(ne).build();
    }

    private static DirectionPointWrapper parseDirectionPointWrapper(JSONObject object) throws JSONException {
        // The has() guards keep absent coordinates and floor null rather than 0, so a point
        // without them can be told apart from one at zero.
        Double latitude = null;
        if (object.has("latitude")) {
            latitude = object.getDouble("latitude");
        }
        Double longitude = null;
        if (object.has("longitude")) {
            longitude = object.getDouble("longitude");
        }
        Integer floor = null;
        if (object.has("floor")) {
            floor = object.getInt("floor");
        }
        // The ids become "" when absent.
        String venueId = object.optString("venueId");
        String placeId = object.optString("placeId");
        String placeListId = object.optString("placeListId");
        return new DirectionPointWrapper(latitude, longitude, floor, venueId, placeId, placeListId);
    }

    /**
     * Reads an array of mixed objects, each of which must carry objectClass. Only place and
     * placeList entries are kept; any other class is skipped.
     */
    public static List<PellatroObject> parsePellatroObject(String responseString) throws JSONException {
        JSONArray array = new JSONArray(responseString);
        List<PellatroObject> pellatroObjects = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            if (object.getString("objectClass").equals("place")) {
                pellatroObjects.add(parsePlace(object));
            }
            if (object.getString("objectClass").equals("placeList")) {
                pellatroObjects.add(parsePlaceList(object));
            }
        }
        return pellatroObjects;
    }


}
