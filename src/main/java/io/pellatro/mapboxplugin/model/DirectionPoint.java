package io.pellatro.mapboxplugin.model;

/**
 * A point a direction can start at, pass through or end at.
 */
public interface DirectionPoint {

    /**
     * Gives the point in the request's shape; each kind of point fills only its own part.
     */
    DirectionPointWrapper toDirectionWrapper();
}
