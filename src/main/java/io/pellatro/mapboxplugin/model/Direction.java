/*
 * Holds a parsed direction result in final fields set once by the constructor. Subdirections are
 * Directions themselves, so the structure can nest to any depth.
 */
package io.pellatro.mapboxplugin.model;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import java.util.List;

/**
 * A computed direction: its end points, length in meters, travel time in seconds, one route per
 * floor it crosses, the waypoints it passes and any subdirections.
 */
public class Direction {

    private final DirectionPointWrapper from;
    private final DirectionPointWrapper to;
    /**
     * Boxed, so a missing distance or travel time is null rather than 0, and arithmetic that
     * unboxes it throws NullPointerException.
     */
    private final Double distance;
    private final Double traveltime;
    private final List<Route> routes;
    private final LatLngBounds bounds;
    /**
     * The points the direction passes, in the same DirectionPointWrapper form as from and to.
     */
    private final List<DirectionPointWrapper> waypoints;
    private final List<Direction> subdirections;

    public Direction(DirectionPointWrapper from, DirectionPointWrapper to, Double distance, Double traveltime, List<Route> routes, LatLngBounds bounds, List<DirectionPointWrapper> waypoints, List<Direction> subdirections) {
        this.from = from;
        this.to = to;
        this.distance = distance;
        this.traveltime = traveltime;
        // The lists are stored as given, not copied, so a caller that later changes its list also
        // changes what the getters return.
        this.routes = routes;
        this.bounds = bounds;
        this.waypoints = waypoints;
        this.subdirections = subdirections;
    }

    public DirectionPointWrapper getFrom() {
        return from;
    }

    public DirectionPointWrapper getTo() {
        return to;
    }

    public Double getDistance() {
        return distance;
    }

    public Double getTraveltime() {
        return traveltime;
    }

    public List<Route> getRoutes() {
        return routes;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    public List<DirectionPointWrapper> getWaypoints() {
        return waypoints;
    }

    public List<Direction> getSubdirections() {
        return subdirections;
    }

    /**
     * Prints nested subdirections in full through their own toString.
     */
    @Override
    public String toString() {
        return "Direction{" +
                "from=" + from +
                ", to=" + to +
                ", distance=" + distance +
                ", traveltime=" + traveltime +
                ", routes=" + routes +
                ", bounds=" + bounds +
                ", waypoints=" + waypoints +
                ", subdirections=" + subdirections +
                '}';
    }
}
