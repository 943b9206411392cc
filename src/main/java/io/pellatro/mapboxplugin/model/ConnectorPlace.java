/*
 * Stores a floor connector in Realm; the point goes through JsonText to and from text because the
 * field is a String.
 */
package io.pellatro.mapboxplugin.model;

import com.mapbox.mapboxsdk.geometry.LatLng;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored connector between floors, such as stairs or an elevator. Its coordinates are kept
 * as JSON text and given back as a LatLng.
 */
public class ConnectorPlace extends RealmObject {

    @PrimaryKey
    private String id;
    private String venueId;
    private String coordinates;
    private Integer floor;
    private String iconUrl;
    private String type;

    /**
     * Realm needs a public no-argument constructor to create instances; every field stays null.
     */
    public ConnectorPlace() {

    }

    public ConnectorPlace(String id, String venueId, LatLng coordinates, Integer floor, String iconUrl, String type) {
        this.id = id;
        this.venueId = venueId;
        // A LatLngFloor keeps its floor in the text; a plain LatLng is stored without one.
        this.coordinates = JsonText.fromPoint(coordinates);
        this.floor = floor;
        this.iconUrl = iconUrl;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getVenueId() {
        return venueId;
    }

    /**
     * Parses the text on every call and always returns a LatLngFloor, with a null floor when none
     * was stored, or null if the text is null or unreadable.
     */
    public LatLng getCoordinates() {
        return JsonText.toPoint(coordinates);
    }

    public Integer getFloor() {
        return floor;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "ConnectorPlace{" +
                "id='" + id + '\'' +
                ", venueId='" + venueId + '\'' +
                ", coordinates='" + coordinates + '\'' +
                ", floor=" + floor +
                ", iconUrl='" + iconUrl + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
