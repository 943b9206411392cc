/*
 * Checks that TurfTransformation.circle gives a polygon of one ring with the asked number of
 * steps, closed on its first position, whose every position lies the radius from the centre as
 * TurfMeasurement.distance measures it in the same units. The defaults it expects are 64 steps and
 * kilometres.
 */
package io.pellatro.mapboxplugin.utils;

import static org.junit.Assert.assertEquals;

import com.mapbox.services.api.utils.turf.TurfMeasurement;
import com.mapbox.services.commons.geojson.Polygon;
import com.mapbox.services.commons.models.Position;

import java.util.List;

import org.junit.Test;

public class TurfTransformationTest {

    private static final Position CENTER = Position.fromCoordinates(2.373, 48.8443);

    @Test
    public void circleHasTheGivenStepsAtTheRadius() {
        assertRing(TurfTransformation.circle(CENTER, 100, 8, "meters"), 8, 100, "meters");
    }

    @Test
    public void circleTakes64StepsByDefault() {
        assertRing(TurfTransformation.circle(CENTER, 0.05), 64, 0.05, "kilometers");
        assertRing(TurfTransformation.circle(CENTER, 3, "miles"), 64, 3, "miles");
    }

    private static void assertRing(Polygon polygon, int steps, double radius, String units) {
        assertEquals(1, polygon.getCoordinates().size());
        List<Position> ring = polygon.getCoordinates().get(0);
        // A ring of 8 steps holds 9 positions, the last repeating the first.
        assertEquals(steps + 1, ring.size());
        assertEquals(ring.get(0), ring.get(steps));
        for (Position position : ring) {
            // The tolerance is a millionth of the radius: 0.1 mm for 100 meters.
            assertEquals(radius, TurfMeasurement.distance(CENTER, position, units), radius * 1e-6);
        }
    }
}
