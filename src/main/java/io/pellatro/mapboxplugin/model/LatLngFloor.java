/*
 * Extends Mapbox's LatLng with an optional floor, so the same point can go on a map and be sent as
 * a direction point.
 */
package io.pellatro.mapboxplugin.model;

import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * A LatLng on a floor. The floor may be null.
 */
public class LatLngFloor extends LatLng implements DirectionPoint {

    private final Integer floor;

    public LatLngFloor(double latitude, double longitude, Integer floor) {
        super(latitude, longitude);
        this.floor = floor;
    }

    public Integer getFloor() {
        return floor;
    }

    @Override
    public DirectionPointWrapper toDirectionWrapper() {
        // Sends the point as coordinates plus floor; Serializer leaves a null floor out of the
        // request.
        return new DirectionPointWrapper(getLatitude(), getLongitude(), floor, null, null, null);
    }

    @Override
    public String toString() {
        return "LatLngFloor{" +
                "latitude=" + getLatitude() +
                ", longitude=" + getLongitude() +
                ", floor=" + floor +
                '}';
    }
}
