/*
 * Tests Api.search and Api.getDirection under Robolectric against StubApiServer, waiting on
 * Blocking callbacks. Three places are fetched before every test and used as origins, destinations
 * and waypoints. The direction tests check the request body that was sent as well as the parsed
 * Direction: its per-floor Routes, its totals, and the order of its waypoints. The last test shows
 * that missing endpoints fail synchronously with IllegalArgumentException, before any callback
 * runs.
 */
package io.pellatro.mapboxplugin.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import io.pellatro.mapboxplugin.model.Direction;
import io.pellatro.mapboxplugin.model.DirectionPoint;
import io.pellatro.mapboxplugin.model.DirectionPointWrapper;
import io.pellatro.mapboxplugin.model.LatLngFloor;
import io.pellatro.mapboxplugin.model.PellatroObject;
import io.pellatro.mapboxplugin.model.Place;
import io.pellatro.mapboxplugin.model.PlaceList;
import io.pellatro.mapboxplugin.model.Route;
import io.pellatro.mapboxplugin.model.Venue;
import io.pellatro.mapboxplugin.stub.StubApiServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiSearchAndDirectionTest {

    private Place ticket;
    private Place cafe;
    private Place lockers;

    @Before
    public void start() throws Exception {
        // Must run before the place lookups below, because it starts the server and SDK they go
        // through.
        Blocking.startSdk();
        ticket = place("p-ticket");
        cafe = place("p-cafe");
        lockers = place("p-lockers");
    }

    @Test
    public void searchMatchesNamesWithinTheFilters() throws Exception {
        // An upper-case query still finds the places named with other letter cases, so matching
        // ignores case; places come before the place list.
        List<PellatroObject> toilets = search(new SearchParams.Builder().setQuery("TOILETS").build());
        assertEquals("p-toilets-0", ((Place) toilets.get(0)).getId());
        assertEquals("p-toilets-1", ((Place) toilets.get(1)).getId());
        assertEquals("pl-toilets", ((PlaceList) toilets.get(2)).getId());
        assertEquals(3, toilets.size());

        List<PellatroObject> venues = search(new SearchParams.Builder().setObjectClass(new String[] {"venue"}).build());
        assertEquals(2, venues.size());
        assertTrue(venues.get(0) instanceof Venue);

        List<PellatroObject> staffPlaces = search(new SearchParams.Builder().setUniverseId("u-staff")
                .setObjectClass(new String[] {"place"}).build());
        // The universe and class filters together leave only the lockers.
        assertEquals(Collections.singletonList("p-lockers"), ids(staffPlaces));

        List<PellatroObject> harbour = search(new SearchParams.Builder().setVenueId("v-harbour").build());
        // The venue filter alone still returns both kinds of objects it holds, two in all.
        assertEquals(2, harbour.size());
    }

    @Test
    public void directionChangesFloorByTheStairsOrByTheElevatorWhenAccessible() throws Exception {
        Blocking<Direction> walking = new Blocking<>();
        Api.getDirection(ticket, cafe, false, walking);
        Direction direction = walking.get();
        // Neither waypoints nor waypointOptimize were given, so neither is sent.
        JSONObject sent = new JSONObject(StubApiServer.lastRequest().getBody().readUtf8());
        // Checked on the body of the request just sent; lastRequest is the direction call.
        assertFalse(sent.has("waypoints") || sent.has("waypointOptimize"));
        // A Place endpoint is sent with only its placeId.
        assertEquals("{\"placeId\":\"p-ticket\"}", sent.getJSONObject("from").toString());

        assertEquals("p-ticket", direction.getFrom().getPlaceId());
        assertEquals("p-cafe", direction.getTo().getPlaceId());
        assertEquals(2, direction.getRoutes().size());
        // One route for each floor: the ground route climbs from floor 0 to 1 by stairs, and the
        // platform route arrives by them.
        Route ground = direction.getRoutes().get(0);
        Route platform = direction.getRoutes().get(1);
        assertEquals(Integer.valueOf(0), ground.getFloor());
        assertEquals("stairs", ground.getConnectorTypeTo());
        assertTrue(ground.getIsStart() && !ground.getIsEnd());
        assertEquals(Integer.valueOf(1), ground.getToFloor());
        assertEquals(Integer.valueOf(1), platform.getFloor());
        assertEquals("stairs", platform.getConnectorTypeFrom());
        assertTrue(platform.getIsEnd());
        assertEquals(48.8445, platform.getPath().get(1).getLatitude(), 0);
        // Total distance is the sum of the per-floor distances, and the first route's timeToEnd
        // equals the whole travel time.
        assertEquals(ground.getDistance() + platform.getDistance(), direction.getDistance(), 1e-9);
        assertEquals(direction.getTraveltime(), ground.getTimeToEnd(), 1e-9);

        Blocking<Direction> accessible = new Blocking<>();
        Api.getDirection(ticket, cafe, true, accessible);
        // With accessible set, the floor change uses the elevator and the trip gets longer.
        assertEquals("elevator", accessible.get().getRoutes().get(0).getConnectorTypeTo());
        assertTrue(accessible.get().getDistance() > direction.getDistance());
    }

    @Test
    public void directionToSeveralPointsEndsAtTheNearest() throws Exception {
        Blocking<Direction> toToilets = new Blocking<>();
        // A place list as the only destination; the answer goes to its nearest member.
        Api.getDirection(ticket, Collections.<DirectionPoint>singletonList(placeList("pl-toilets")), false, toToilets);

        DirectionPointWrapper to = toToilets.get().getTo();
        assertEquals("p-toilets-0", to.getPlaceId());
        // The destination keeps both the chosen place and the list it came from.
        assertEquals("pl-toilets", to.getPlaceListId());
        assertEquals(1, toToilets.get().getRoutes().size());
    }

    @Test
    public void waypointsKeepTheirOrderUnlessOptimized() throws Exception {
        List<DirectionPoint> waypoints = Arrays.<DirectionPoint>asList(cafe, lockers);
        Blocking<Direction> inOrder = new Blocking<>();
        // With optimization off, the waypoints are visited in the order given: cafe, then lockers.
        Api.getDirection(ticket, place("p-toilets-0"), waypoints, false, false, inOrder);
        assertEquals(Arrays.asList("p-cafe", "p-lockers"), waypointIds(inOrder.get()));

        Blocking<Direction> optimized = new Blocking<>();
        LatLngFloor start = new LatLngFloor(48.8443, 2.373, 0);
        // The start is a bare LatLngFloor rather than a place; with optimization on, the server
        // reorders the waypoints.
        Api.getDirection(start, Collections.<DirectionPoint>singletonList(place("p-toilets-0")), waypoints, false, true, optimized);
        assertEquals(Arrays.asList("p-lockers", "p-cafe"), waypointIds(optimized.get()));
        assertEquals(48.8443, optimized.get().getFrom().getLatitude(), 0);
        // Five floor stretches in all for the optimized trip through both waypoints.
        assertEquals(5, optimized.get().getRoutes().size());
    }

    @Test
    public void directionWithoutFromOrToThrowsAtOnce() {
        List<DirectionPoint> none = Collections.emptyList();
        try {
            // The check throws before any request is made, so the callback never runs.
            Api.getDirection(null, cafe, false, new Blocking<Direction>());
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("From object can't be null", expected.getMessage());
        }
        try {
            Api.getDirection(ticket, none, false, new Blocking<Direction>());
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("To object can't be null or empty", expected.getMessage());
        }
        try {
            // A null single destination together with an empty list gives the same error as an
            // empty list alone.
            Api.getDirection(ticket, (DirectionPoint) null, none, false, false, new Blocking<Direction>());
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("To object can't be null or empty", expected.getMessage());
        }
    }

    private static List<PellatroObject> search(SearchParams params) throws InterruptedException {
        Blocking<List<PellatroObject>> result = new Blocking<>();
        Api.search(params, result);
        return result.get();
    }

    private static List<String> ids(List<PellatroObject> objects) {
        List<String> ids = new ArrayList<>();
        for (PellatroObject object : objects) {
            // Casts every object to Place, so it suits only results filtered to places.
            ids.add(((Place) object).getId());
        }
        return ids;
    }

    private static List<String> waypointIds(Direction direction) {
        List<String> ids = new ArrayList<>();
        for (DirectionPointWrapper waypoint : direction.getWaypoints()) {
            ids.add(waypoint.getPlaceId());
        }
        return ids;
    }

    private static Place place(String id) throws InterruptedException {
        Blocking<Place> place = new Blocking<>();
        Api.getPlace(id, place);
        return place.get();
    }

    private static PlaceList placeList(String id) throws InterruptedException {
        Blocking<PlaceList> list = new Blocking<>();
        Api.getPlaceList(id, list);
        return list.get();
    }
}
