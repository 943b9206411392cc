package io.pellatro.mapboxplugin.utils;

import android.support.annotation.NonNull;

import com.mapbox.services.api.utils.turf.TurfMeasurement;
import com.mapbox.services.commons.geojson.Polygon;
import com.mapbox.services.commons.models.Position;

import java.util.ArrayList;
import java.util.List;

public class TurfTransformation {

    /**
     * Takes a {@link Position} and calculates a circle polygon with 64 steps, in kilometers.
     *
     * @param center the center of the circle
     * @param radius the radius of the circle
     * @return a {@link Polygon} that defines the circle.
     */
    public static Polygon circle(@NonNull Position center, double radius) {
        return circle(center, radius, 64, "kilometers");
    }

    /**
     * Takes a {@link Position} and calculates a circle polygon with 64 steps in the given units.
     *
     * @param center the center of the circle
     * @param radius the radius of the circle
     * @param units the units of the radius
     * @return a {@link Polygon} that defines the circle.
     */
    public static Polygon circle(@NonNull Position center, double radius, String units) {
        return circle(center, radius, 64, units);
    }

    /**
     * Takes a {@link Position} and calculates a circle polygon with the given steps and units.
     *
     * @param center the center of the circle
     * @param radius the radius of the circle
     * @param steps the number of points on the circle
     * @param units the units of the radius
     * @return a {@link Polygon} that defines the circle.
     */
    public static Polygon circle(@NonNull Position center, double radius, int steps, String units) {
        // One point is made per step around center, and the first is repeated at the end to close
        // the ring. With zero or fewer steps the loop never runs and the ring is empty.
        List<Position> positions = new ArrayList<>();
        for (int i = 0; i < steps; i++) {
            Position position = TurfMeasurement.destination(center, radius, i * 360.0 / steps, units);
            positions.add(position);
        }
        if (!positions.isEmpty()) {
            positions.add(positions.get(0));
        }
        // The polygon has a single outer ring and no holes.
        List<List<Position>> coords = new ArrayList<>();
        coords.add(positions);
        return Polygon.fromCoordinates(coords);
    }



}
