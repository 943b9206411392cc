/*
 * Mutable holder for a direction request, filled through setters and turned into the request body
 * by Serializer.
 */
package io.pellatro.mapboxplugin.api;

import io.pellatro.mapboxplugin.model.DirectionPointWrapper;

import java.util.List;

/**
 * What a direction request asks for. waypoints and waypointOptimize stay null until set, and are
 * then left out of the request.
 */
public class DirectionRequestObject {

    /**
     * from and to must be set before serializing, because Serializer reads both without a null
     * check.
     */
    private DirectionPointWrapper from;
    private List<DirectionPointWrapper> to;
    private List<DirectionPointWrapper> waypoints;
    /**
     * A primitive, so it defaults to false and is always sent, unlike waypointOptimize.
     */
    private boolean accessible;
    private Boolean waypointOptimize;

    public DirectionPointWrapper getFrom() {
        return from;
    }

    public void setFrom(DirectionPointWrapper from) {
        this.from = from;
    }

    public List<DirectionPointWrapper> getTo() {
        return to;
    }

    public void setTo(List<DirectionPointWrapper> to) {
        this.to = to;
    }

    public List<DirectionPointWrapper> getWaypoints() {
        return waypoints;
    }

    public void setWaypoints(List<DirectionPointWrapper> waypoints) {
        this.waypoints = waypoints;
    }

    public boolean isAccessible() {
        return accessible;
    }

    public void setAccessible(boolean accessible) {
        this.accessible = accessible;
    }

    public Boolean getWaypointOptimize() {
        return waypointOptimize;
    }

    /**
     * Takes a primitive and boxes it, so once set the value can't go back to null and will always
     * be sent.
     */
    public void setWaypointOptimize(boolean waypointOptimize) {
        this.waypointOptimize = waypointOptimize;
    }
}
