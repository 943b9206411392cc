/*
 * Checks that Parser turns GeoJSON geometry text into Point and Polygon objects, gives null for
 * other geometry types, and leaves a parsed venue's or place's geometry null when its JSON has no
 * geometry field. Each test passes literal JSON strings straight to Parser's static methods, so no
 * server or shared state is involved.
 */
package io.pellatro.mapboxplugin.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mapbox.services.commons.geojson.Point;
import com.mapbox.services.commons.geojson.Polygon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParserTest {

    @Test
    public void parseGeometryReadsPointsAndPolygons() throws Exception {
        Point point = (Point) Parser.parseGeometry("{\"type\":\"Point\",\"coordinates\":[2.373,48.8443]}");
        // GeoJSON puts longitude first, so 2.373 is the longitude and 48.8443 the latitude; a
        // delta of 0 demands exact equality.
        assertEquals(48.8443, point.getCoordinates().getLatitude(), 0);
        assertEquals(2.373, point.getCoordinates().getLongitude(), 0);

        Polygon polygon = (Polygon) Parser.parseGeometry("{\"type\":\"Polygon\",\"coordinates\":[[[0,0],[1,0],[1,1],[0,0]]]}");
        // The ring closes on its first position, so three corners give four positions.
        assertEquals(4, polygon.getCoordinates().get(0).size());
    }

    @Test
    public void parseGeometryGivesNullForOtherTypes() throws Exception {
        assertNull(Parser.parseGeometry("{\"type\":\"LineString\",\"coordinates\":[[0,0],[1,1]]}"));
    }

    @Test
    public void aVenueOrPlaceWithoutGeometryParsesWithNone() throws Exception {
        assertNull(Parser.parseVenue("{\"_id\":\"v1\",\"name\":\"V\",\"alias\":\"v\",\"defaultLanguage\":\"en\","
                + "\"supportedLanguages\":[\"en\"]}").getGeometry());
        assertNull(Parser.parsePlace("{\"_id\":\"p1\",\"venueId\":\"v1\",\"name\":\"P\",\"alias\":\"p\","
                + "\"placeType\":{\"style\":{}},\"latitudeMin\":0,\"latitudeMax\":1,\"longitudeMin\":0,\"longitudeMax\":1}").getGeometry());
    }
}
