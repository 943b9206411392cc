/*
 * Builds the JSON body of a direction request from a DirectionRequestObject, with overloads for
 * the request, a point list and a single point, each calling the next.
 */
package io.pellatro.mapboxplugin.api;

import io.pellatro.mapboxplugin.model.DirectionPointWrapper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns request objects into the JSON bodies the API takes.
 */
public final class Serializer {

    /**
     * from, to and waypoints are written in the shape Parser reads direction points back in, with
     * absent values left out; waypoints and waypointOptimize only when they were set.
     */
    static JSONObject serialize(DirectionRequestObject requestObject) throws JSONException {
        JSONObject object = new JSONObject();
        // from and to must be non-null: a null point or list makes the point or list overload
        // throw NullPointerException.
        object.put("from", serialize(requestObject.getFrom()));
        object.put("to", serialize(requestObject.getTo()));
        if (requestObject.getWaypoints() != null) {
            object.put("waypoints", serialize(requestObject.getWaypoints()));
        }
        // Always written, so an unset accessible flag goes out as false.
        object.put("accessible", requestObject.isAccessible());
        // putOpt skips a null value, so a waypointOptimize that was never set leaves the key out
        // entirely.
        object.putOpt("waypointOptimize", requestObject.getWaypointOptimize());
        return object;
    }

    private static JSONArray serialize(List<DirectionPointWrapper> points) throws JSONException {
        JSONArray array = new JSONArray();
        for (DirectionPointWrapper point : points) {
            array.put(serialize(point));
        }
        return array;
    }

    private static JSONObject serialize(DirectionPointWrapper point) throws JSONException {
        JSONObject object = new JSONObject();
        // A point from a Place gives only {"placeId": ...}; one from a LatLngFloor gives latitude,
        // longitude and, if set, floor.
        object.putOpt("latitude", point.getLatitude());
        object.putOpt("longitude", point.getLongitude());
        object.putOpt("floor", point.getFloor());
        object.putOpt("venueId", point.getVenueId());
        object.putOpt("placeId", point.getPlaceId());
        object.putOpt("placeListId", point.getPlaceListId());
        return object;
    }
}
