/*
 * Carries a fixed set of venue, location, routing and display values as a plain mutable holder,
 * filled all at once by the constructor and changed field by field through setters. Nothing is
 * validated or copied, so each getter returns exactly the reference last stored, and any field may
 * be null.
 */
package io.pellatro.mapboxplugin.model;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import io.indoorlocation.core.IndoorLocation;

public class ParsedUrlObject {
    private Venue venue;
    private String accessKey;
    private IndoorLocation indoorLocation;
    /**
     * Floor, accessible and zoom are boxed, so an unset value is null, and unboxing a getter's
     * result into a primitive then throws NullPointerException.
     */
    private Double floor;
    private String type;
    private LatLngBounds bounds;
    private Place place;
    private DirectionPoint from;
    private DirectionPoint to;
    private Direction direction;
    private Boolean accessible;
    private Universe universe;
    private String language;
    private Double zoom;

    /**
     * Arguments are positional and several share a type: from and to are both DirectionPoint,
     * floor and zoom both Double, and accessKey, type and language all String. Swapping two of
     * them still compiles and silently stores values in the wrong fields.
     */
    public ParsedUrlObject(Venue venue, String accessKey, IndoorLocation indoorLocation, Double floor, String type, LatLngBounds bounds, Place place, DirectionPoint from, DirectionPoint to, Direction direction, Boolean accessible, Universe universe, String language, Double zoom) {
        this.venue = venue;
        this.accessKey = accessKey;
        this.indoorLocation = indoorLocation;
        this.floor = floor;
        this.type = type;
        this.bounds = bounds;
        this.place = place;
        this.from = from;
        this.to = to;
        this.direction = direction;
        this.accessible = accessible;
        this.universe = universe;
        this.language = language;
        this.zoom = zoom;
    }

    public Venue getVenue() {
        return venue;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public IndoorLocation getIndoorLocation() {
        return indoorLocation;
    }

    public Double getFloor() {
        return floor;
    }

    public String getType() {
        return type;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    public Place getPlace() {
        return place;
    }

    public DirectionPoint getFrom() {
        return from;
    }

    public DirectionPoint getTo() {
        return to;
    }

    public Direction getDirection() {
        return direction;
    }

    public Boolean getAccessible() {
        return accessible;
    }

    public Universe getUniverse() {
        return universe;
    }

    public String getLanguage() {
        return language;
    }

    public Double getZoom() {
        return zoom;
    }

    /**
     * Setters assign the given reference directly with no null check, so calling any of them with
     * null clears that field.
     */
    public void setVenue(Venue venue) {
        this.venue = venue;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setIndoorLocation(IndoorLocation indoorLocation) {
        this.indoorLocation = indoorLocation;
    }

    public void setFloor(Double floor) {
        this.floor = floor;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    public void setPlace(Place place) {
        this.place = place;
    }

    public void setFrom(DirectionPoint from) {
        this.from = from;
    }

    public void setTo(DirectionPoint to) {
        this.to = to;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public void setAccessible(Boolean accessible) {
        this.accessible = accessible;
    }

    public void setUniverse(Universe universe) {
        this.universe = universe;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setZoom(Double zoom) {
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        // The text covers every field from venue through universe but leaves out language and
        // zoom. Two instances that differ only in those fields therefore print the same.
        return "ParsedUrlObject{" +
                "venue=" + venue +
                ", accessKey='" + accessKey + '\'' +
                ", indoorLocation=" + indoorLocation +
                ", floor=" + floor +
                ", type='" + type + '\'' +
                ", bounds=" + bounds +
                ", place=" + place +
                ", from=" + from +
                ", to=" + to +
                ", direction=" + direction +
                ", accessible=" + accessible +
                ", universe=" + universe +
                '}';
    }
}
