/*
 * Runs a chain of Api calls as a JUnit test under Robolectric. ExampleApplication starts
 * StubApiServer and the SDK before the test body. Then run looks up a venue by alias, that
 * callback lists the venue's places, and that callback asks for directions between two of them.
 * Each step starts the next from inside its own callback, so run itself only waits. Only the last
 * step releases the latch; run waits up to ten seconds for it, and the assertion fails if any step
 * fails, throws or never answers.
 */
package io.pellatro.mapboxplugin.example;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import io.pellatro.mapboxplugin.api.Api;
import io.pellatro.mapboxplugin.api.ApiCallback;
import io.pellatro.mapboxplugin.api.ApiFilter;
import io.pellatro.mapboxplugin.model.Direction;
import io.pellatro.mapboxplugin.model.Place;
import io.pellatro.mapboxplugin.model.Route;
import io.pellatro.mapboxplugin.model.Venue;
import io.pellatro.mapboxplugin.sdk.AccountManager;
import io.pellatro.mapboxplugin.stub.StubApiServer;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * What an app does with the library, run under Robolectric against the stand-in server:
 * mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Example.ExampleApplication.class)
public class Example {

    /** The app's Application: it starts the SDK in onCreate. */
    public static class ExampleApplication extends Application {
        @Override
        public void onCreate() {
            super.onCreate();
            try {
                // Here only: the stand-in server, which the pellatro.api.url setting points Api at.
                StubApiServer.start();
            } catch (Exception e) {
                // onCreate cannot throw checked exceptions, so a failure to start the server is
                // rethrown unchecked. That stops the application, and with it the test, before
                // AccountManager.start runs.
                throw new IllegalStateException(e);
            }
            AccountManager.start(this, "demo-api-key");
        }
    }

    /**
     * Has one count, released only by the last step's countDown; as an instance field, each run of
     * the test gets its own.
     */
    private final CountDownLatch done = new CountDownLatch(1);

    @Test
    public void run() throws InterruptedException {
        Api.getVenueWithAlias("central-station", new Callback<Venue>() {
            @Override
            public void onSuccess(Venue venue) {
                System.out.println("Venue: " + venue.getName() + " (" + venue.getId() + ")");
                listPlaces(venue);
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    private void listPlaces(Venue venue) {
        Api.getPlaces(new ApiFilter.Builder().venueId(venue.getId()).build(), new Callback<List<Place>>() {
            @Override
            public void onSuccess(List<Place> places) {
                for (Place place : places) {
                    System.out.println("Place: " + place.getName() + ", floor " + place.getFloor());
                }
                // Needs at least four places: with fewer, get(3) throws IndexOutOfBoundsException
                // inside the callback, nothing counts down, and run fails after its ten-second
                // wait.
                askDirections(places.get(0), places.get(3));
            }
        });
    }

    private void askDirections(final Place from, final Place to) {
        Api.getDirection(from, to, false, new Callback<Direction>() {
            @Override
            public void onSuccess(Direction direction) {
                System.out.println(String.format("Direction from %s to %s: %.0f m, %.0f s",
                        from.getName(), to.getName(), direction.getDistance(), direction.getTraveltime()));
                for (Route route : direction.getRoutes()) {
                    // A route with floor 1, distance 42.6 and connector "elevator" prints "  floor
                    // 1: 43 m, then take the elevator"; an empty connector type adds nothing.
                    System.out.println(String.format("  floor %d: %.0f m%s", route.getFloor(), route.getDistance(),
                            route.getConnectorTypeTo().isEmpty() ? "" : ", then take the " + route.getConnectorTypeTo()));
                }
                done.countDown();
            }
        });
    }

    /** Prints any failure; the example then ends without finishing. */
    private abstract static class Callback<T> implements ApiCallback<T> {
        @Override
        public void onFailure(Throwable t) {
            System.out.println("Failed: " + t);
        }
    }
}
