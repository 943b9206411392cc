/*
 * Wraps the service's REST endpoints for the plugin: each static method builds a request, sends it
 * asynchronously through one shared OkHttp client, and passes the result to an ApiCallback. Most
 * responses go through ApiCallbackHelper with a small ApiCallbackParser that hands the body string
 * to the matching Parser method. The client, API key and cookie jar are set up once, when the
 * class is first loaded, and need AccountManager to be configured before then. The *WithAlias and
 * *WithName lookups build an ApiFilter, call the matching list method, and return only its first
 * result. Direction and search requests send JSON bodies by POST, while image requests fetch
 * arbitrary URLs and re-encode them as PNG bytes.
 */
package io.pellatro.mapboxplugin.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import io.pellatro.mapboxplugin.api.internal.ApiCallbackHelper;
import io.pellatro.mapboxplugin.api.internal.ApiCallbackParser;
import io.pellatro.mapboxplugin.model.ConnectorPlace;
import io.pellatro.mapboxplugin.model.Direction;
import io.pellatro.mapboxplugin.model.DirectionPoint;
import io.pellatro.mapboxplugin.model.DirectionPointWrapper;
import io.pellatro.mapboxplugin.model.IconImage;
import io.pellatro.mapboxplugin.model.Layer;
import io.pellatro.mapboxplugin.model.PellatroObject;
import io.pellatro.mapboxplugin.model.Place;
import io.pellatro.mapboxplugin.model.PlaceList;
import io.pellatro.mapboxplugin.model.StyleSheet;
import io.pellatro.mapboxplugin.model.Universe;
import io.pellatro.mapboxplugin.model.Venue;
import io.pellatro.mapboxplugin.sdk.AccountManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;

/**
 * Has only static members, so every caller shares the one client and key set up in the static
 * block.
 */
public final class Api {

    /**
     * Read once during class initialization; because it is final, later changes to the account's
     * key do not reach requests built here.
     */
    private static final String API_KEY;
    /**
     * One client for all calls, so they share its connection pool, its dispatcher threads and the
     * persistent cookie jar.
     */
    private static final OkHttpClient CLIENT;
    /**
     * Content type for the POST bodies built by the getDirection overloads and by search.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    static {
        // Every step below runs inside this try, so any exception from AccountManager, the cookie
        // setup or the optional URL override is reported as the same IllegalStateException.
        try {
            AccountManager am = AccountManager.getInstance();
            API_KEY = am.getApiKey();
            // Cookies are stored through the application's shared preferences, so a cookie the
            // server sets is sent again on later calls and after the app restarts.
            CookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(am.getApplication()));
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().cookieJar(cookieJar);
            // The system property pellatro.api.url (such as http://127.0.0.1:8080) sends every
            // request meant for www.pellatro.io to that server, path and query unchanged.
            String apiUrl = System.getProperty("pellatro.api.url");
            // The property is read only once, during class initialization; setting it after Api
            // has loaded has no effect.
            if (apiUrl != null) {
                final HttpUrl target = HttpUrl.get(apiUrl);
                // Added as an application interceptor, so it runs once per call on the request as
                // built here, before the client follows any redirects.
                clientBuilder.addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Requests for other hosts, such as icon URLs passed to getImage, go
                        // through untouched.
                        if (!"www.pellatro.io".equals(request.url().host())) {
                            return chain.proceed(request);
                        }
                        HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
                        // The response keeps the request as it was asked for, so callers see the
                        // URL they gave.
                        return chain.proceed(request.newBuilder().url(url).build()).newBuilder().request(request).build();
                    }
                });
            }
            // Built exactly once, so interceptors or cookie settings cannot be changed afterwards
            // without reloading the class.
            CLIENT = clientBuilder.build();
        } catch (Exception e) {
            // Because this is thrown from a static initializer, the first use of Api fails with
            // ExceptionInInitializerError wrapping this exception, and every later use fails with
            // NoClassDefFoundError.
            throw new IllegalStateException("Api is called before AccountManager is configured");
        }
    }


    /**
     * Checks an access key with the server. The key is joined into the URL path as a raw string,
     * and success is reported as true.
     */
    public static void getAccess(String accessKey, final ApiCallback<Boolean> callback) {

        // The URL is built by string joining, so the key and API_KEY go in without encoding.
        // Request.Builder.url throws IllegalArgumentException on the calling thread if the joined
        // string is not a valid HTTP URL.
        Request request = new Request.Builder()
                .url("https://www.pellatro.io/api/v1/access/" + accessKey + "?api_key=" + API_KEY)
                .build();

        // ApiCallbackHelper joins the caller's callback with a parser that turns the response body
        // string into the result type. The same pattern is repeated by every endpoint below except
        // the image fetchers.
        CLIENT.newCall(request).enqueue(new ApiCallbackHelper<Boolean>(callback
                , new ApiCallbackParser<Boolean>() {
            // The response body is ignored, so reaching the parser always yields true.
            @Override
            public Boolean parse(String string) throws JSONException {
                return true;
            }
        }));
    }

    /**
     * Fetches one venue by id, joining the id into the path as raw text and parsing the body with
     * Parser.parseVenue.
     */
    public static void getVenue(String venueId, final ApiCallback<Venue> callback) {

        Request request = new Request.Builder()
                .url("https://www.pellatro.io/api/v1/venues/" + venueId + "?api_key=" + API_KEY)
                .build();

        CLIENT.newCall(request).enqueue(new ApiCallbackHelper<Venue>(callback
                , new ApiCallbackParser<Venue>() {
            @Override
            public Venue parse(String string) throws JSONException {
                return Parser.parseVenue(string);
            }
        }));
    }

    /**
     * Looks up a venue by alias alone. Unlike the place lookups, no venue id is added to the
     * filter.
     */
    public static void getVenueWithAlias(String alias, final ApiCallback<Venue> callback) {

        ApiFilter options = new ApiFilter.Builder().alias(alias).build();
        getVenues(options, new ApiCallback<List<Venue>>() {
            @Override
            public void onSuccess(List<Venue> object) {
                // Only the first match is returned, and any further matches are dropped. An empty
                // list becomes a 404 PellatroApiError built here, not one returned by the server.
                if (object.size() > 0) {
                    callback.onSuccess(object.get(0));
                } else {
                    callback.onFailure(new PellatroApiError(404, "Object not found"));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    /**
     * Follows the same first-match and 404 rules as getVenueWithAlias, but filters by name.
     */
    public static void getVenueWithName(String name, final ApiCallback<Venue> callback) {

        ApiFilter options = new ApiFilter.Builder().name(name).build();
        getVenues(options, new ApiCallback<List<Venue>>() {
            @Override
            public void onSuccess(List<Venue> object) {
                if (object.size() > 0) {
                    callback.onSuccess(object.get(0));
                } else {
                    callback.onFailure(new PellatroApiError(404, "Object not found"));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    /**
     * Lists venues. The query always carries api_key, and any filter parameters are added after
     * it.
     */
    public static void getVenues(ApiFilter apiFilter, final ApiCallback<List<Venue>> callback) {

        HttpUrl.Builder urlBuilder = new HttpUrl.Builder()
                .scheme("https")
                .host("www.pellatro.io")
                .addPathSegments("api/v1/venues")
                .addQueryParameter("api_key", API_KEY);

        // A null filter sends only api_key, which asks for the unfiltered list. Otherwise the
        // filter adds its own query parameters to the builder.
        if (apiFilter != null) {
            apiFilter.appendTo(urlBuilder);
        }

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .build();

        CLIENT.newCall(request).enqueue(new ApiCallbackHelper<List<Venue>>(callback
                , new ApiCallbackParser<List<Venue>>() {
            @Override
            public List<Venue> parse(String string) throws JSONException {
                return Parser.parseVenues(string);
            }
        }));
    }


    /**
     * Fetches one place by id, built with the same raw string joining as getVenue.
     */
    public static void getPlace(String placeId, final ApiCallback<Place> callback) {

        Request request = new Request.Builder()
                .url("https://www.pellatro.io/api/v1/places/" + placeId + "?api_key=" + API_KEY)
                .build();

        CLIENT.newCall(request).enqueue(new ApiCallbackHelper<Place>(callback
                , new ApiCallbackParser<Place>() {
            @Override
            public Place parse(String string) throws JSONException {
                return Parser.parsePlace(string);
            }
        }));
    }

    /**
     * The filter is scoped to the given venue. venue.getId() is read right away, so a null venue
     * throws NullPointerException on the caller's thread before any request is made.
     */
    public static void getPlaceWithAlias(String alias, Venue venue, final ApiCallback<Place> callback) {

        ApiFilter options = new ApiFilter.Builder().alias(alias).venueId(venue.getId()).build();
        getPlaces(options, new ApiCallback<List<Place>>() {
            @Override
            public void onSuccess(List<Place> object) {
                if (object.size() > 0) {
                    callback.onSuccess(object.get(0));
                } else {
                    callback.onFailure(new PellatroApiError(404, "Object not found"));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    /**
     * Like getPlaceWithAlias, but it matches by name within the venue and returns only the first
     * match, or a 404 error when the list is empty.
     */
    public static void getPlaceWithName(String name, Venue venue, final ApiCallback<Place> callback) {

        ApiFilter options = new ApiFilter.Builder().name(name).venueId(venue.getId()).build();
        getPlaces(options, new ApiCallback<List<Place>>() {
            @Override
            public void onSuccess(List<Place> object) {
                if (object.size() > 0) {
                    callback.onSuccess(object.get(0));
                } else {
                    callback.onFailure(new PellatroApiError(404, "Object not found"));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    /**
     * Lists places, with an optional filter added as query parameters in the same way as
     * getVenues.
     */
    public static void getPlaces(ApiFilter apiFilter, final ApiCallback<List<Place>> callback) {

        HttpUrl.Builder urlBuilder = new HttpUrl.Builder()
                .scheme("https")
                .host("www.pellatro.io")
                .addPathSegments("api/v1/places")
                .addQueryParameter("api_key", API_KEY);

        if (apiFilter != null) {
            apiFilter.appendTo(urlBuilder);
        }

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .build();

        CLIENT.newCall(request).enqueue(new ApiCallbackHelper<List<Place>>(callback
                , new ApiCallbackParser<List<Place>>() {
            @Override
            public List<Place> parse(String string) throws JSONException {
                return Parser.parsePlaces(string);
            }
        }));

    }


    /**
     * Lists place lists from the placeLists endpoint, with an optional filter.
     */
    public static void getPlaceLists(ApiFilter apiFilter, final ApiCallback<List<PlaceList>> callback) {

        HttpUrl.Builder urlBuilder = new HttpUrl.Builder()
                .scheme("https")
                .host("www.pellatro.io")
                .addPathSegments("api/v1/placeLists")
                .addQueryParameter("api_key", API_KEY);

        if (apiFilter != null) {
            apiFilter.appendTo(urlBuilder);
        }

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .build();

        CLIENT.newCall(request).enqueue(new ApiCallbackHelper<List<PlaceList>>(callback
                , new ApiCallbackParser<List<PlaceList>>() {
            @Override
            public List<PlaceList> parse(String string) throws JSONException {
                return Parser.parsePlaceLists(string);
            }
        }));
    }

    /**
     * Fetches one place list by id, joined raw into the URL string.
     */
    public static void getPlaceList(String placeListId, final ApiCallback<PlaceList> callback) {

        Request request = new Request.Builder()
                .url("https://www.pellatro.io/api/v1/placeLists/" + placeListId + "?api_key=" + API_KEY)
                .build();

        CLIENT.newCall(request).enqueue(new ApiCallbackHelper<PlaceList>(callback
                , new ApiCallbackParser<PlaceList>() {
            @Override
            public PlaceList parse(String string) throws JSONException {
                return Parser.parsePlaceList(string);
            }
        }));
    }


    /**
     * Finds a place list by alias within a venue. It needs a non-null venue and returns only the
     * first match.
     */
    public static void getPlaceListWithAlias(String alias, Venue venue, final ApiCallback<PlaceList> callback) {

        ApiFilter options = new ApiFilter.Builder().alias(alias).venueId(venue.getId()).build();
        getPlaceLists(options, new ApiCallback<List<PlaceList>>() {
            @Override
            public void onSuccess(List<PlaceList> object) {
                if (object.size() > 0) {
                    callback.onSuccess(object.get(0));
                } else {
                    callback.onFailure(new PellatroApiError(404, "Object not found"));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    /**
     * Finds a place list by name within a venue, using the same first-match and 404 rules as the
     * other lookups.
     */
    public static void getPlaceListWithName(String name, Venue venue, final ApiCallback<PlaceList> callback) {

        ApiFilter options = new ApiFilter.Builder().name(name).venueId(venue.getId()).build();
        getPlaceLists(options, new ApiCallback<List<PlaceList>>() {
            @Override
            public void onSuccess(List<PlaceList> object) {
                if (object.size() > 0) {
                    callback.onSuccess(object.get(0));
                } else {
                    callback.onFailure(new PellatroApiError(404, "Object not found"));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                callback.onFailure(t);
            }
        });
    }



    /**
     * Lists connector places, with the filter optional as in the other list calls.
     */
    public static void getConnectorPlaces(ApiFilter apiFilter, final ApiCallback<List<ConnectorPlace>> callback) {
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder()
                .scheme("https")
                .host("www.pellatro.io")
                .addPathSegments("api/v1/connectorPlaces")
                .addQueryParameter("api_key", API_KEY);
        if (apiFilter != null) {
            apiFilter.appendTo(urlBuilder);
        }

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .build();
        CLIENT.newCall(request).enqueue(new ApiCallbackHelper<List<ConnectorPlace>>(callback
                , new ApiCallbackParser<List<ConnectorPlace>>() {
            @Override
            public List<ConnectorPlace> parse(String string) throws JSONException {
                return Parser.parseConnectorPlaces(string);
            }
        }));
    }



    /**
     * Lists layers, with an optional filter. The whole body is parsed by Parser.parseLayers.
     */
    public static void getLayers(ApiFilter apiFilter, final ApiCallback<List<Layer>> callback) {
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder()
                .scheme("https")
                .host("www.pellatro.io")
                .addPathSegments("api/v1/layers")
                .addQueryParameter("api_key", API_KEY);
        if (apiFilter != null) {
            apiFilter.appendTo(urlBuilder);
        }

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .build();
        CLIENT.newCall(request).enqueue(new ApiCallbackHelper<List<Layer>>(callback
                , new ApiCallbackParser<List<Layer>>() {
            @Override
            public List<Layer> parse(String string) throws JSONException {
                return Parser.parseLayers(string);
            }
        }));
    }

    /**
     * The id goes through addPathSegments, which splits on '/', so an id "a/b" becomes two path
     * segments. Other characters are percent-encoded rather than joined in raw.
     */
    public static void getStyleSheet(String styleSheetId, final ApiCallback<StyleSheet> callback) {
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder()
                .scheme("https")
                .host("www.pellatro.io")
                .addPathSegments("api/v1/styleSheets/" + styleSheetId)
                .addQueryParameter("api_key", API_KEY);

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .build();
        CLIENT.newCall(request).enqueue(new ApiCallbackHelper<StyleSheet>(callback
                , new ApiCallbackParser<StyleSheet>() {
            @Override
            public StyleSheet parse(String string) throws JSONException {
                return Parser.parseStyleSheet(string);
            }
        }));

    }

    /**
     * Lists universes, with an optional filter.
     */
    public static void getUniverses(ApiFilter apiFilter, final ApiCallback<List<Universe>> callback) {
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder()
                .scheme("https")
                .host("www.pellatro.io")
                .addPathSegments("api/v1/universes")
                .addQueryParameter("api_key", API_KEY);

        if (apiFilter != null) {
            apiFilter.appendTo(urlBuilder);
        }

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .build();

        CLIENT.newCall(request).enqueue(new ApiCallbackHelper<List<Universe>>(callback
                , new ApiCallbackParser<List<Universe>>() {
            @Override
            public List<Universe> parse(String string) throws JSONException {
                return Parser.parseUniverses(string);
            }
        }));
    }

    /**
     * Fetches one universe by id. As in getStyleSheet, any '/' in the id splits into extra path
     * segments.
     */
    public static void getUniverse(String universeId, final ApiCallback<Universe> callback) {

        HttpUrl.Builder urlBuilder = new HttpUrl.Builder()
                .scheme("https")
                .host("www.pellatro.io")
                .addPathSegments("api/v1/universes/" + universeId)
                .addQueryParameter("api_key", API_KEY);

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .build();

        CLIENT.newCall(request).enqueue(new ApiCallbackHelper<Universe>(callback
                , new ApiCallbackParser<Universe>() {
            @Override
            public Universe parse(String string) throws JSONException {
                return Parser.parseUniverse(string);
            }
        }));
    }


    /**
     * Requests directions from one point to one or more destinations, with optional waypoints and
     * both routing flags. Bad arguments throw IllegalArgumentException on the caller's thread
     * rather than reaching the callback.
     */
    public static void getDirection(DirectionPoint from, List<DirectionPoint> to, List<DirectionPoint> waypoints, boolean isAccessible, boolean waypointOptimize, final ApiCallback<Direction> callback) {
        DirectionRequestObject requestObject = new DirectionRequestObject();
        // from is checked before to, so when both are missing the message names from.
        if(from == null) {
            throw new IllegalArgumentException("From object can't be null");
        }

        // from is wrapped only after to passes the check. An empty list is rejected the same way
        // as null.
        if(to != null && !to.isEmpty()) {
            requestObject.setFrom(from.toDirectionWrapper());
            List<DirectionPointWrapper> toPointWrapperList = new ArrayList<>();
            for(DirectionPoint toPoint : to) {
                toPointWrapperList.add(toPoint.toDirectionWrapper());
            }
            requestObject.setTo(toPointWrapperList);
        } else {
            throw new IllegalArgumentException("To object can't be null or empty");
        }

        // With null waypoints the field is left unset. An empty list is still set, as an empty
        // list.
        if(waypoints != null) {
            List<DirectionPointWrapper> waypointPointWrapperList = new ArrayList<>();
            for(DirectionPoint wayPoint : waypoints) {
                waypointPointWrapperList.add(wayPoint.toDirectionWrapper());
            }
            requestObject.setWaypoints(waypointPointWrapperList);
        }

        requestObject.setAccessible(isAccessible);
        requestObject.setWaypointOptimize(waypointOptimize);

        // All four overloads POST to the same directions endpoint. Only the serialized body
        // differs between them.
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder()
                .scheme("https")
                .host("www.pellatro.io")
                .addPathSegments("api/v1/directions")
                .addQueryParameter("api_key", API_KEY);

        RequestBody body;
        try {
            // A JSONException from serializing is reported as a 400 PellatroApiError through the
            // callback, and no request is sent.
            body = RequestBody.create(JSON, Serializer.serialize(requestObject).toString());
        } catch (JSONException e) {
            callback.onFailure(new PellatroApiError(400, "Serialization error"));
            return;
        }

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(body)
                .build();

        // The reply to every overload is parsed by Parser.parseDirection, whatever the number of
        // destinations.
        CLIENT.newCall(request).enqueue(new ApiCallbackHelper<Direction>(callback
                , new ApiCallbackParser<Direction>() {
            @Override
            public Direction parse(String string) throws JSONException {
                return Parser.parseDirection(string);
            }
        }));

    }

    /**
     * Single-destination form. The one point is wrapped in a one-element list, so the body has the
     * same shape as the list overload.
     */
    public static void getDirection(DirectionPoint from, DirectionPoint to, List<DirectionPoint> waypoints, boolean isAccessible, boolean waypointOptimize, final ApiCallback<Direction> callback) {
        DirectionRequestObject requestObject = new DirectionRequestObject();
        if(from == null) {
            throw new IllegalArgumentException("From object can't be null");
        }

        if(to != null) {
            requestObject.setFrom(from.toDirectionWrapper());
            List<DirectionPointWrapper> toPointWrapperList = new ArrayList<>();
            toPointWrapperList.add(to.toDirectionWrapper());
            requestObject.setTo(toPointWrapperList);
        } else {
            throw new IllegalArgumentException("To object can't be null or empty");
        }

        // As in the list overload, null waypoints are omitted and an empty list is sent empty.
        if(waypoints != null) {
            List<DirectionPointWrapper> waypointPointWrapperList = new ArrayList<>();
            for(DirectionPoint wayPoint : waypoints) {
                waypointPointWrapperList.add(wayPoint.toDirectionWrapper());
            }
            requestObject.setWaypoints(waypointPointWrapperList);
        }

        requestObject.setAccessible(isAccessible);
        requestObject.setWaypointOptimize(waypointOptimize);

        HttpUrl.Builder urlBuilder = new HttpUrl.Builder()
                .scheme("https")
                .host("www.pellatro.io")
                .addPathSegments("api/v1/directions")
                .addQueryParameter("api_key", API_KEY);

        RequestBody body;
        // Serialization failures become a 400 error through the callback, and nothing is sent.
        try {
            body = RequestBody.create(JSON, Serializer.serialize(requestObject).toString());
        } catch (JSONException e) {
            callback.onFailure(new PellatroApiError(400, "Serialization error"));
            return;
        }

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(body)
                .build();

        CLIENT.newCall(request).enqueue(new ApiCallbackHelper<Direction>(callback
                , new ApiCallbackParser<Direction>() {
            @Override
            public Direction parse(String string) throws JSONException {
                return Parser.parseDirection(string);
            }
        }));
    }

    /**
     * Overload without waypoints. waypointOptimize is never set here, so the request object keeps
     * whatever it holds by default.
     */
    public static void getDirection(DirectionPoint from, List<DirectionPoint> to, boolean isAccessible, final ApiCallback<Direction> callback) {
        DirectionRequestObject requestObject = new DirectionRequestObject();
        if(from == null) {
            throw new IllegalArgumentException("From object can't be null");
        }

        if(to != null && !to.isEmpty()) {
            requestObject.setFrom(from.toDirectionWrapper());
            List<DirectionPointWrapper> toPointWrapperList = new ArrayList<>();
            for(DirectionPoint toPoint : to) {
                toPointWrapperList.add(toPoint.toDirectionWrapper());
            }
            requestObject.setTo(toPointWrapperList);
        } else {
            throw new IllegalArgumentException("To object can't be null or empty");
        }

        // Only the accessibility flag is set, and no waypoints field is set.
        requestObject.setAccessible(isAccessible);

        HttpUrl.Builder urlBuilder = new HttpUrl.Builder()
                .scheme("https")
                .host("www.pellatro.io")
                .addPathSegments("api/v1/directions")
                .addQueryParameter("api_key", API_KEY);

        RequestBody body;
        try {
            body = RequestBody.create(JSON, Serializer.serialize(requestObject).toString());
        } catch (JSONException e) {
            callback.onFailure(new PellatroApiError(400, "Serialization error"));
            return;
        }

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(body)
                .build();

        CLIENT.newCall(request).enqueue(new ApiCallbackHelper<Direction>(callback
                , new ApiCallbackParser<Direction>() {
            @Override
            public Direction parse(String string) throws JSONException {
                return Parser.parseDirection(string);
            }
        }));

    }

    /**
     * Single destination, with no waypoints and no waypointOptimize. The validation and body shape
     * match the other overloads.
     */
    public static void getDirection(DirectionPoint from, DirectionPoint to, boolean isAccessible, final ApiCallback<Direction> callback) {
        DirectionRequestObject requestObject = new DirectionRequestObject();
        if(from == null) {
            throw new IllegalArgumentException("From object can't be null");
        }

        if(to != null) {
            requestObject.setFrom(from.toDirectionWrapper());
            List<DirectionPointWrapper> toPointWrapperList = new ArrayList<>();
            toPointWrapperList.add(to.toDirectionWrapper());
            requestObject.setTo(toPointWrapperList);
        } else {
            throw new IllegalArgumentException("To object can't be null or empty");
        }

        requestObject.setAccessible(isAccessible);

        HttpUrl.Builder urlBuilder = new HttpUrl.Builder()
                .scheme("https")
                .host("www.pellatro.io")
                .addPathSegments("api/v1/directions")
                .addQueryParameter("api_key", API_KEY);

        RequestBody body;
        try {
            body = RequestBody.create(JSON, Serializer.serialize(requestObject).toString());
        } catch (JSONException e) {
            callback.onFailure(new PellatroApiError(400, "Serialization error"));
            return;
        }

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(body)
                .build();

        CLIENT.newCall(request).enqueue(new ApiCallbackHelper<Direction>(callback
                , new ApiCallbackParser<Direction>() {
            @Override
            public Direction parse(String string) throws JSONException {
                return Parser.parseDirection(string);
            }
        }));
    }


    /**
     * Downloads an image from any URL through the shared client, without api_key, and returns it
     * as PNG bytes. The callback runs on an OkHttp dispatcher thread.
     */
    public static void getImage(String url, final ApiCallback<IconImage> callback) {
        Request request = new Request.Builder().
                url(url)
                .build();

        // A plain OkHttp Callback is used instead of ApiCallbackHelper, so the status code is not
        // checked. Whatever body comes back is handed to the bitmap decoder.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network-level IOExceptions, such as a failed connection, are passed to the
                // caller unchanged.
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A null body, or a stream that BitmapFactory cannot decode (decodeStream
                    // returns null), raises a NullPointerException here or on the next lines. The
                    // catch turns it into the "Wrong url" failure.
                    InputStream inputStream = response.body().byteStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // The bitmap is re-encoded, so every IconImage holds PNG bytes whatever format
                    // was downloaded. PNG is lossless, so the quality value of 100 is ignored.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byteArray = stream.toByteArray();
                    // The icon is keyed by response.request().url(). Because the redirect
                    // interceptor puts the original request back on the response, this is the URL
                    // the caller asked for.
                    IconImage icon = new IconImage(response.request().url().toString(), byteArray);

                    callback.onSuccess(icon);
                } catch (NullPointerException ex) {
                    callback.onFailure(new Throwable("Wrong url"));
                } finally {
                    // The response is closed on success and on the caught failure alike, which
                    // releases the connection.
                    response.close();
                }

            }
        });
    }

    /**
     * Fetches the icons of several venues in parallel and delivers them together in one list.
     */
    public static void getImages(List<Venue> venues, final ApiCallback<List<IconImage>> callback) {
        // The set removes duplicates. For example, three venues sharing one icon URL plus one
        // venue with no icon lead to a single request.
        Set<String> urls = new HashSet<>();
        for(Venue venue : venues) {
            // The literal text "null" is skipped as well as a real null, so neither is sent as a
            // URL.
            if (venue.getIcon() != null && !"null".equals(venue.getIcon())) {
                urls.add(venue.getIcon());
            }
        }

        // Fixed before any request starts, so it counts distinct URLs, not venues.
        final int limit = urls.size();
        // Shared by all the response handlers. Every access below is synchronized on this list.
        final List<IconImage> iconImages = new ArrayList<>();

        for(String url : urls) {
            Request request = new Request.Builder()
                    .url(url)
                    .build();

            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.onFailure(e);
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The stream is created outside the try, so the PNG bytes stay usable after
                    // the finally block has closed the response.
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    try {
                        // As in getImage, bytes that cannot be decoded are reported as "Wrong url".
                        InputStream inputStream = response.body().byteStream();
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    } catch (NullPointerException ex) {
                        callback.onFailure(new Throwable("Wrong url"));
                        // A failed decode returns before adding anything, so that URL never goes
                        // into the shared list.
                        return;
                    } finally {
                        response.close();
                    }
                    byte[] byteArray = stream.toByteArray();
                    IconImage icon = new IconImage(response.request().url().toString(), byteArray);
                    // Responses arrive on several dispatcher threads at once
                    synchronized (iconImages) {
                        iconImages.add(icon);
                        // The size reaches limit only once, on the last successful response to
                        // arrive. The list is in arrival order, not in venue order.
                        if (iconImages.size() == limit) {
                            callback.onSuccess(iconImages);
                        }
                    }
                }
            });
        }
    }


    /**
     * Lists the universes tied to one venue. Adding expand=true asks for full objects, which are
     * parsed with the same parser as getUniverses.
     */
    public static void getAccessibleUniversesForVenue(String venueId, final ApiCallback<List<Universe>> callback) {
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder()
                .scheme("https")
                .host("www.pellatro.io")
                .addPathSegments("api/v1/venues/" + venueId + "/universes")
                .addQueryParameter("api_key", API_KEY)
                .addQueryParameter("expand", "true");

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .build();

        CLIENT.newCall(request).enqueue(new ApiCallbackHelper<List<Universe>>(callback
                , new ApiCallbackParser<List<Universe>>() {
            @Override
            public List<Universe> parse(String string) throws JSONException {
                return Parser.parseUniverses(string);
            }
        }));
    }

    /**
     * Fetches a venue's main searches. The venue id goes in as path segments through
     * addPathSegments.
     */
    public static void getMainSearchesForVenue(String venueId, final ApiCallback<List<PellatroObject>> callback) {
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder()
                .scheme("https")
                .host("www.pellatro.io")
                .addPathSegments("api/v1/venues/" + venueId + "/mainSearches")
                .addQueryParameter("api_key", API_KEY);

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .build();

        CLIENT.newCall(request).enqueue(new ApiCallbackHelper<List<PellatroObject>>(callback
                , new ApiCallbackParser<List<PellatroObject>>() {
            @Override
            public List<PellatroObject> parse(String string) throws JSONException {
                // The main searches come back as generic PellatroObject entries, not as one typed
                // list.
                return Parser.parsePellatroObject(string);
            }
        }));
    }

    /**
     * Fetches a venue's main starting places from the mainFroms endpoint.
     */
    public static void getMainFromsForVenue(String venueId, final ApiCallback<List<Place>> callback) {
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder()
                .scheme("https")
                .host("www.pellatro.io")
                .addPathSegments("api/v1/venues/" + venueId + "/mainFroms")
                .addQueryParameter("api_key", API_KEY);

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .build();

        CLIENT.newCall(request).enqueue(new ApiCallbackHelper<List<Place>>(callback
                , new ApiCallbackParser<List<Place>>() {
            @Override
            public List<Place> parse(String string) throws JSONException {
                // The main froms are parsed with the places parser, so each entry becomes a
                // Place.
                return Parser.parsePlaces(string);
            }
        }));
    }

    /**
     * Runs a search by POSTing the parameters as JSON. params is dereferenced right away, so a
     * null value throws NullPointerException on the caller's thread.
     */
    public static void search(SearchParams params, final ApiCallback<List<PellatroObject>> callback) {
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder()
                .scheme("https")
                .host("www.pellatro.io")
                .addPathSegments("api/v1/search")
                .addQueryParameter("api_key", API_KEY);

        // Unlike getDirection, there is no JSONException handler here. The body is whatever JSON
        // object the params supply.
        RequestBody body = RequestBody.create(JSON, params.getJSONObject().toString());

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(body)
                .build();

        CLIENT.newCall(request).enqueue(new ApiCallbackHelper<List<PellatroObject>>(callback
                , new ApiCallbackParser<List<PellatroObject>>() {
            @Override
            public List<PellatroObject> parse(String string) throws JSONException {
                // The search reply has its own parser, separate from parsePellatroObject used for
                // main searches.
                return Parser.parseSearchResponse(string);
            }
        }));
    }



}
