/*
 * Immutable value for one floor's stretch of a direction, built once through the constructor and
 * then only read back through getters. isStart and isEnd mark the first and last stretch,
 * fromFloor and toFloor name the neighbouring floors, and the two connector types say how the
 * stretch is entered and left. Every field is a boxed type, so any of them may be null when the
 * source left it out.
 */
package io.pellatro.mapboxplugin.model;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import java.util.List;

/**
 * The part of a direction on one floor: the floors it comes from and leads to, the connector
 * types it arrives and leaves by, its length, the time left to the end and its path.
 */
public class Route {

    private final Integer floor;
    private final Integer fromFloor;
    private final Integer toFloor;
    private final Boolean isStart;
    private final Boolean isEnd;
    private final Double distance;
    private final Double timeToEnd;
    private final LatLngBounds bounds;
    private final Double length;
    private final String connectorTypeTo;
    private final String connectorTypeFrom;
    /**
     * Stored as the caller passed it, with no copy, so later changes to that list show up through
     * getPath.
     */
    private final List<LatLng> path;

    /**
     * length is the route's length, which Parser fills with its distance.
     */
    public Route(Integer floor, Integer fromFloor, Integer toFloor, Boolean isStart, Boolean isEnd, Double distance, Double timeToEnd, LatLngBounds bounds, Double length, String connectorTypeTo, String connectorTypeFrom, List<LatLng> path) {
        this.floor = floor;
        this.fromFloor = fromFloor;
        this.toFloor = toFloor;
        this.isStart = isStart;
        this.isEnd = isEnd;
        this.distance = distance;
        this.timeToEnd = timeToEnd;
        this.bounds = bounds;
        this.length = length;
        this.connectorTypeTo = connectorTypeTo;
        this.connectorTypeFrom = connectorTypeFrom;
        this.path = path;
    }

    public Integer getFloor() {
        return floor;
    }

    public Integer getFromFloor() {
        return fromFloor;
    }

    public Integer getToFloor() {
        return toFloor;
    }

    /**
     * Returns a Boolean that may be null, so unboxing it in a condition can throw.
     */
    public Boolean getIsStart() {
        return isStart;
    }

    public Boolean getIsEnd() {
        return isEnd;
    }

    public Double getDistance() {
        return distance;
    }

    public Double getTimeToEnd() {
        return timeToEnd;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    public Double getLength() {
        return length;
    }

    public String getConnectorTypeTo() {
        return connectorTypeTo;
    }

    public String getConnectorTypeFrom() {
        return connectorTypeFrom;
    }

    public List<LatLng> getPath() {
        return path;
    }

    /**
     * Prints every field, path included, so a long path gives a long string.
     */
    @Override
    public String toString() {
        return "Route{" +
                "floor=" + floor +
                ", fromFloor=" + fromFloor +
                ", toFloor=" + toFloor +
                ", isStart=" + isStart +
                ", isEnd=" + isEnd +
                ", distance=" + distance +
                ", timeToEnd=" + timeToEnd +
                ", bounds=" + bounds +
                ", length=" + length +
                ", connectorTypeTo='" + connectorTypeTo + '\'' +
                ", connectorTypeFrom='" + connectorTypeFrom + '\'' +
                ", path=" + path +
                '}';
    }
}
