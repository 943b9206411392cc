/*
 * Each test makes a lookup call, waits on a Blocking callback and asserts what comes back from the
 * data StubApiServer serves. Success cases check the parsed fields: JSON-text values turned back
 * into lists and points, nested translations and universes, and style values merged from a place's
 * type. Failure cases check the exact error text, which differs between lookups by id and lookups
 * by alias or name. Several assertions rest on the order the server returns objects in, so
 * changing the data can break tests that read fixed indexes.
 */
package io.pellatro.mapboxplugin.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.pellatro.mapboxplugin.model.ConnectorPlace;
import io.pellatro.mapboxplugin.model.Layer;
import io.pellatro.mapboxplugin.model.PellatroObject;
import io.pellatro.mapboxplugin.model.Place;
import io.pellatro.mapboxplugin.model.PlaceList;
import io.pellatro.mapboxplugin.model.StyleClass;
import io.pellatro.mapboxplugin.model.StyleSheet;
import io.pellatro.mapboxplugin.model.Universe;
import io.pellatro.mapboxplugin.model.Venue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The lookups of venues, places, place lists, connectors, layers, style sheets, universes and a
 * venue's main searches, through Api against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiLookupTest {

    /**
     * The error text that alias and name lookups give when nothing matches.
     */
    private static final String NOT_FOUND_HERE = "PellatroApiError{Code=404, ErrorMessage='Object not found'}";
    /**
     * The error text that id lookups give when the server has no such object; the code is the same
     * 404, but the message differs.
     */
    private static final String NOT_FOUND_ON_SERVER = "PellatroApiError{Code=404, ErrorMessage='Not Found'}";

    @Before
    public void start() throws Exception {
        // Restarts the server and AccountManager before each test so the tests do not depend on
        // their run order.
        Blocking.startSdk();
    }

    @Test
    public void venues() throws Exception {
        Blocking<Venue> byId = new Blocking<>();
        Api.getVenue("v-central", byId);
        Venue central = byId.get();
        assertEquals("Central Station", central.getName());
        // The language list comes back in its stored order after its round trip through JSON text.
        assertEquals(Arrays.asList("en", "fr"), central.getSupportedLanguages());
        // A delta of 0 requires the exact double; any rounding in parsing would fail this check.
        assertEquals(48.8443, central.getMarker().getLatitude(), 0);
        assertEquals("Gare Centrale", central.getTranslations().get(0).getTitle());
        assertEquals(2, central.getUniverses().size());

        Blocking<List<Venue>> all = new Blocking<>();
        // A null filter asks for every venue; the data holds two.
        Api.getVenues(null, all);
        assertEquals(2, all.get().size());
        Blocking<List<Venue>> filtered = new Blocking<>();
        Api.getVenues(new ApiFilter.Builder().name("Harbour Mall").build(), filtered);
        assertEquals("v-harbour", filtered.get().get(0).getId());
        // The name filter leaves exactly one venue, not just a first match.
        assertEquals(1, filtered.get().size());

        Blocking<Venue> byAlias = new Blocking<>();
        Api.getVenueWithAlias("harbour-mall", byAlias);
        assertEquals("v-harbour", byAlias.get().getId());
        Blocking<Venue> byName = new Blocking<>();
        Api.getVenueWithName("Central Station", byName);
        assertEquals("v-central", byName.get().getId());
    }

    @Test
    public void missingObjectsGive404() throws Exception {
        Blocking<Venue> noAlias = new Blocking<>();
        Api.getVenueWithAlias("nowhere", noAlias);
        assertEquals(NOT_FOUND_HERE, noAlias.error().toString());
        Blocking<Venue> noName = new Blocking<>();
        Api.getVenueWithName("Nowhere", noName);
        assertEquals(NOT_FOUND_HERE, noName.error().toString());
        Blocking<Venue> noId = new Blocking<>();
        Api.getVenue("v-none", noId);
        // An unknown id gives the server's own 404 text, not the one alias and name lookups give.
        assertEquals(NOT_FOUND_ON_SERVER, noId.error().toString());

        // A place's alias is looked up within the given venue only.
        Blocking<Place> otherVenue = new Blocking<>();
        Api.getPlaceWithAlias("platform-cafe", venue("v-harbour"), otherVenue);
        assertEquals(NOT_FOUND_HERE, otherVenue.error().toString());
        Blocking<Place> noPlaceName = new Blocking<>();
        Api.getPlaceWithName("Nothing", venue("v-central"), noPlaceName);
        // Name lookups are scoped to a venue in the same way as alias lookups.
        assertEquals(NOT_FOUND_HERE, noPlaceName.error().toString());
        Blocking<PlaceList> noListAlias = new Blocking<>();
        Api.getPlaceListWithAlias("nothing", venue("v-central"), noListAlias);
        assertEquals(NOT_FOUND_HERE, noListAlias.error().toString());
        Blocking<PlaceList> noListName = new Blocking<>();
        Api.getPlaceListWithName("Nothing", venue("v-central"), noListName);
        assertEquals(NOT_FOUND_HERE, noListName.error().toString());
        Blocking<StyleSheet> noSheet = new Blocking<>();
        Api.getStyleSheet("s-none", noSheet);
        // Style sheets are fetched by id, so they get the server's 404 text.
        assertEquals(NOT_FOUND_ON_SERVER, noSheet.error().toString());
    }

    @Test
    public void placesTakeTheirTypeStyleOverriddenByTheirOwn() throws Exception {
        Blocking<Place> byId = new Blocking<>();
        Api.getPlace("p-ticket", byId);
        Place ticket = byId.get();
        assertEquals("#FF8800", ticket.getFillColor());
        assertEquals("#112244", ticket.getStrokeColor());
        // An empty markerUrl keeps the type's, while a width of 0 replaces the type's 2.
        assertEquals("https://www.pellatro.io/images/service.png", ticket.getIcon());
        // A width of 0 is kept as a real value rather than being treated as absent.
        assertEquals(Integer.valueOf(0), ticket.getStrokeWidth());
        assertEquals(0.5, ticket.getFillOpacity(), 0);
        assertEquals(Boolean.TRUE, ticket.getMarkerDisplay());
        assertEquals(Arrays.asList("tickets", "help"), ticket.getTags());
        assertEquals(2.373, ticket.getMarker().getLongitude(), 0);
        assertEquals(Integer.valueOf(0), ticket.getFloor());

        Blocking<Place> lockers = new Blocking<>();
        Api.getPlace("p-lockers", lockers);
        // With no icon on either the place or its type, getIcon gives null.
        assertEquals(null, lockers.get().getIcon());
        assertEquals(Integer.valueOf(0), lockers.get().getStrokeWidth());
        assertEquals(Boolean.TRUE, lockers.get().getMarkerDisplay());
    }

    @Test
    public void places() throws Exception {
        Blocking<List<Place>> all = new Blocking<>();
        Api.getPlaces(null, all);
        // A null filter returns all six places across both venues.
        assertEquals(6, all.get().size());
        Blocking<List<Place>> inHarbour = new Blocking<>();
        Api.getPlaces(new ApiFilter.Builder().venueId("v-harbour").build(), inHarbour);
        // Of all the places, only p-books is in v-harbour.
        assertEquals("p-books", inHarbour.get().get(0).getId());
        assertEquals(1, inHarbour.get().size());

        Blocking<Place> byAlias = new Blocking<>();
        Api.getPlaceWithAlias("platform-cafe", venue("v-central"), byAlias);
        assertEquals("p-cafe", byAlias.get().getId());
        Blocking<Place> byName = new Blocking<>();
        Api.getPlaceWithName("Lockers", venue("v-central"), byName);
        assertEquals("p-lockers", byName.get().getId());
    }

    @Test
    public void placeLists() throws Exception {
        Blocking<List<PlaceList>> all = new Blocking<>();
        Api.getPlaceLists(null, all);
        assertEquals(2, all.get().size());
        Blocking<PlaceList> byId = new Blocking<>();
        Api.getPlaceList("pl-toilets", byId);
        // The place ids keep the list's own order.
        assertEquals(Arrays.asList("p-toilets-0", "p-toilets-1"), byId.get().getPlaceIds());
        assertEquals("Toilettes", byId.get().getTranslations().get(0).getTitle());

        Blocking<PlaceList> byAlias = new Blocking<>();
        Api.getPlaceListWithAlias("food", venue("v-central"), byAlias);
        assertEquals("pl-food", byAlias.get().getId());
        Blocking<PlaceList> byName = new Blocking<>();
        Api.getPlaceListWithName("Toilets", venue("v-central"), byName);
        assertEquals("pl-toilets", byName.get().getId());
    }

    @Test
    public void connectorPlaces() throws Exception {
        Blocking<List<ConnectorPlace>> central = new Blocking<>();
        Api.getConnectorPlaces(new ApiFilter.Builder().venueId("v-central").build(), central);
        assertEquals(4, central.get().size());
        // Index 2 depends on the order the server returns the four connectors in.
        ConnectorPlace elevator = central.get().get(2);
        assertEquals("elevator", elevator.getType());
        assertEquals(Integer.valueOf(0), elevator.getFloor());
        assertEquals(48.844, elevator.getCoordinates().getLatitude(), 0);
        assertEquals("https://www.pellatro.io/images/elevator.png", elevator.getIconUrl());

        Blocking<List<ConnectorPlace>> harbour = new Blocking<>();
        Api.getConnectorPlaces(new ApiFilter.Builder().venueId("v-harbour").build(), harbour);
        // A venue without connectors gives an empty list, not a failure.
        assertTrue(harbour.get().isEmpty());
    }

    @Test
    public void layers() throws Exception {
        Blocking<List<Layer>> central = new Blocking<>();
        Api.getLayers(new ApiFilter.Builder().venueId("v-central").build(), central);
        Layer layer = central.get().get(0);
        assertEquals(1, central.get().size());
        assertEquals("s-default", layer.getStyleSheetId());
        // Checks that the features value mentions a FeatureCollection rather than parsing it.
        assertTrue(layer.getFeatures().contains("FeatureCollection"));
        assertEquals("u-public", layer.getUniverses().get(0).getId());

        Blocking<List<Layer>> all = new Blocking<>();
        Api.getLayers(null, all);
        // Index 1 is the second layer of the unfiltered list, so this also depends on server
        // order.
        assertEquals(Integer.valueOf(21), all.get().get(1).getTilesMaxZoom());
    }

    @Test
    public void styleSheet() throws Exception {
        Blocking<StyleSheet> sheet = new Blocking<>();
        Api.getStyleSheet("s-default", sheet);
        List<String> names = new ArrayList<>();
        for (StyleClass styleClass : sheet.get().getStyleClasses()) {
            names.add(styleClass.getName());
        }
        assertEquals(Arrays.asList("room", "wall"), names);
        StyleClass room = sheet.get().getStyleClasses().get(0);
        // The unique id joins the sheet id and the class name: "s-default" + "room" gives
        // "s-defaultroom".
        assertEquals("s-defaultroom", room.getUniqId());
        // Float fields compared with delta 0, so the parsed value must be exact.
        assertEquals(0.8f, room.getFillOpacity(), 0);
        assertEquals(2f, room.getStrokeWidth(), 0);
        StyleClass wall = sheet.get().getStyleClasses().get(1);
        assertEquals(1f, wall.getStrokeOpacity(), 0);
        // A stroke colour the data leaves out comes back as an empty string, not null.
        assertEquals("", wall.getStrokeColor());
    }

    @Test
    public void universes() throws Exception {
        Blocking<List<Universe>> all = new Blocking<>();
        Api.getUniverses(null, all);
        // The expected universes are built with an empty second argument, yet u-staff's name is
        // "Staff" two lines below, so this equality rests on how Universe.equals compares.
        assertEquals(Arrays.asList(new Universe("u-public", ""), new Universe("u-staff", "")), all.get());
        Blocking<Universe> one = new Blocking<>();
        Api.getUniverse("u-staff", one);
        assertEquals("Staff", one.get().getName());

        Blocking<List<Universe>> ofVenue = new Blocking<>();
        Api.getAccessibleUniversesForVenue("v-harbour", ofVenue);
        // v-harbour reaches only one of the two universes.
        assertEquals(1, ofVenue.get().size());
        assertEquals("Public", ofVenue.get().get(0).getName());
    }

    @Test
    public void mainSearchesAndMainFroms() throws Exception {
        Blocking<List<PellatroObject>> searches = new Blocking<>();
        Api.getMainSearchesForVenue("v-central", searches);
        // The main searches mix types, a Place first and then a PlaceList, so each entry is cast
        // by its position.
        assertEquals("p-ticket", ((Place) searches.get().get(0)).getId());
        assertEquals("pl-toilets", ((PlaceList) searches.get().get(1)).getId());
        assertEquals(2, searches.get().size());

        Blocking<List<Place>> froms = new Blocking<>();
        Api.getMainFromsForVenue("v-central", froms);
        assertEquals("p-ticket", froms.get().get(0).getId());
        assertEquals("p-lockers", froms.get().get(1).getId());
        assertEquals(2, froms.get().size());
    }

    /**
     * Package-visible so ApiAccessAndIconsTest can reuse it; it blocks until the venue arrives and
     * fails the test on error.
     */
    static Venue venue(String id) throws InterruptedException {
        Blocking<Venue> venue = new Blocking<>();
        Api.getVenue(id, venue);
        return venue.get();
    }
}
