/*
 * Converts between the values the models expose and the JSON strings Realm stores. A string list
 * becomes a JSON array; a point becomes an object with latitude, longitude and an optional floor.
 * Every reader builds a fresh object, so changing a returned list or point never changes what is
 * stored.
 */
package io.pellatro.mapboxplugin.model;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON text in which the Realm models keep a list or a point in one String field. null stays
 * null both ways.
 */
final class JsonText {

    private JsonText() {
    }

    static String fromList(List<String> list) {
        return list == null ? null : new JSONArray(list).toString();
    }

    static List<String> toList(String text) {
        if (text == null) return null;
        try {
            JSONArray array = new JSONArray(text);
            List<String> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i ++) {
                list.add(array.getString(i));
            }
            return list;
        } catch (JSONException e) {
            // Text that doesn't parse as a JSON array yields null, just as a null field does.
            return null;
        }
    }

    /**
     * A LatLngFloor keeps its floor. A NaN coordinate cannot be written as JSON: it is left out
     * and reads back as NaN.
     */
    static String fromPoint(LatLng point) {
        if (point == null) return null;
        try {
            JSONObject object = new JSONObject();
            if (!Double.isNaN(point.getLatitude())) {
                object.put("latitude", point.getLatitude());
            }
            if (!Double.isNaN(point.getLongitude())) {
                object.put("longitude", point.getLongitude());
            }
            if (point instanceof LatLngFloor) {
                object.putOpt("floor", ((LatLngFloor) point).getFloor());
            }
            return object.toString();
        } catch (JSONException e) {
            // Also reached when a coordinate is infinite, which put rejects as well, so the whole
            // point becomes null.
            return null;
        }
    }

    static LatLngFloor toPoint(String text) {
        if (text == null) return null;
        try {
            JSONObject object = new JSONObject(text);
            // LatLngFloor(48.5, 2.25, 3) is written as
            // {"latitude":48.5,"longitude":2.25,"floor":3} and reads back with the same values. A
            // plain LatLng has no floor key, so it reads back with a null floor.
            Integer floor = object.has("floor") ? object.getInt("floor") : null;
            return new LatLngFloor(object.optDouble("latitude"), object.optDouble("longitude"), floor);
        } catch (JSONException e) {
            return null;
        }
    }
}
