/*
 * An immutable, all-nullable point in the API's shape; Serializer writes it out leaving the null
 * fields aside.
 */
package io.pellatro.mapboxplugin.model;

/**
 * A direction point as the API sends and receives it: coordinates and a floor, or the id of a
 * venue, place or place list. Values that do not apply are null.
 */
public class DirectionPointWrapper {

    /**
     * Boxed so each value can be absent. A point from a LatLngFloor has latitude, longitude and
     * floor; one from a Place has only placeId; one from a PlaceList has only placeListId.
     */
    private final Double latitude;
    private final Double longitude;
    private final Integer floor;
    private final String venueId;
    private final String placeId;
    private final String placeListId;

    /**
     * The six arguments are positional and mostly of like types: Place passes its id fifth and
     * PlaceList sixth, so swapping them sends the wrong kind of id.
     */
    public DirectionPointWrapper(Double latitude, Double longitude, Integer floor, String venueId, String placeId, String placeListId) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.floor = floor;
        this.venueId = venueId;
        this.placeId = placeId;
        this.placeListId = placeListId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Integer getFloor() {
        return floor;
    }

    public String getVenueId() {
        return venueId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getPlaceListId() {
        return placeListId;
    }

    @Override
    public String toString() {
        return "DirectionPointWrapper{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", floor=" + floor +
                ", venueId='" + venueId + '\'' +
                ", placeId='" + placeId + '\'' +
                ", placeListId='" + placeListId + '\'' +
                '}';
    }
}
