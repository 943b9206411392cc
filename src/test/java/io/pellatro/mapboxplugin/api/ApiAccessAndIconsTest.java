/*
 * Tests Api's access check, the cookie that check sets, and icon downloads, under Robolectric
 * against StubApiServer. Each test hands Api a Blocking callback and waits on it, so the
 * asynchronous calls read like plain sequential steps. The kept MockWebServer lets one test count
 * requests to prove that repeated icons are fetched once. The failure tests check what reaches the
 * callback: an IOException for a broken response, and a message for bytes that are not an image.
 */
package io.pellatro.mapboxplugin.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;

import io.pellatro.mapboxplugin.model.IconImage;
import io.pellatro.mapboxplugin.model.Venue;
import io.pellatro.mapboxplugin.stub.StubApiServer;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
public class ApiAccessAndIconsTest {

    private MockWebServer server;

    @Before
    public void start() throws Exception {
        // Restarts the server and AccountManager before each test, so no cookie or SDK state
        // carries over from an earlier test.
        Blocking.startSdk();
        // Kept so getImagesFetchesEachDistinctIconOnce can read its request count.
        server = StubApiServer.start();
    }

    @Test
    public void accessIsGrantedForAListedKeyOnly() throws Exception {
        Blocking<Boolean> granted = new Blocking<>();
        Api.getAccess("visitor-access", granted);
        assertEquals(Boolean.TRUE, granted.get());

        Blocking<Boolean> refused = new Blocking<>();
        Api.getAccess("guessed-key", refused);
        // error() fails the test if the call succeeded; the failure's toString carries the 403
        // code and message.
        assertEquals("PellatroApiError{Code=403, ErrorMessage='Forbidden'}", refused.error().toString());
    }

    @Test
    public void theCookieAccessSetsIsSentOnTheNextCall() throws Exception {
        Blocking<Boolean> granted = new Blocking<>();
        Api.getAccess("visitor-access", granted);
        // Waiting here makes sure the access answer has been handled before getVenue is sent, so
        // the cookie is in place for the next request.
        granted.get();

        Blocking<Venue> venue = new Blocking<>();
        Api.getVenue("v-central", venue);
        venue.get();
        // lastRequest is the getVenue request, the one made right after access was granted.
        assertEquals("access=visitor-access", StubApiServer.lastRequest().getHeader("Cookie"));
    }

    @Test
    public void getImageGivesThePngUnderItsUrl() throws Exception {
        Blocking<IconImage> icon = new Blocking<>();
        Api.getImage("https://www.pellatro.io/images/food.png", icon);

        assertEquals("https://www.pellatro.io/images/food.png", icon.get().getUrl());
        byte[] png = icon.get().getImageByte();
        // Decoding the bytes checks that actual image data came back, not only the url.
        assertEquals(16, BitmapFactory.decodeByteArray(png, 0, png.length).getWidth());
    }

    @Test
    public void getImagesFetchesEachDistinctIconOnce() throws Exception {
        // These lookups also hit the server, which is why the count is read only after them.
        Venue central = ApiLookupTest.venue("v-central");
        Venue harbour = ApiLookupTest.venue("v-harbour");
        int requestsBefore = server.getRequestCount();

        Blocking<List<IconImage>> icons = new Blocking<>();
        // Three venues but only two distinct icon urls, because central appears twice: 3 venues
        // give 2 icons and 2 requests.
        Api.getImages(Arrays.asList(central, harbour, central), icons);

        Set<String> urls = new HashSet<>();
        for (IconImage icon : icons.get()) {
            urls.add(icon.getUrl());
            assertTrue(icon.getImageByte().length > 0);
        }
        // Relies on the two venues having different icons; if they shared one, the set would hold
        // a single url.
        assertEquals(new HashSet<>(Arrays.asList(central.getIcon(), harbour.getIcon())), urls);
        assertEquals(2, icons.get().size());
        assertEquals(2, server.getRequestCount() - requestsBefore);
    }

    @Test
    public void aNetworkFailureOnAnIconReachesTheCallback() throws Exception {
        // A status line OkHttp cannot read fails the call with an IOException that has no cause.
        MockWebServer broken = new MockWebServer();
        broken.enqueue(new MockResponse().setStatus("HTTP/1.1 OK"));
        // One broken response for getImage and one for getImages, since each call makes one
        // request.
        broken.enqueue(new MockResponse().setStatus("HTTP/1.1 OK"));
        String url = broken.url("/images/food.png").toString();

        Blocking<IconImage> icon = new Blocking<>();
        Api.getImage(url, icon);
        assertTrue(icon.error() instanceof IOException);

        Blocking<List<IconImage>> icons = new Blocking<>();
        Api.getImages(Collections.singletonList(venueWithIcon(url)), icons);
        // getImages passes the download failure to the callback as well, not only getImage.
        assertTrue(icons.error() instanceof IOException);
        broken.shutdown();
    }

    @Test
    public void getImagesReportsAnIconThatIsNoImage() throws Exception {
        // Robolectric's BitmapFactory shadow accepts any bytes by default; turning that off lets
        // the bytes for missing.png fail to decode, which getImages reports as "Wrong url".
        ShadowBitmapFactory.setAllowInvalidImageData(false);

        Blocking<List<IconImage>> icons = new Blocking<>();
        Api.getImages(Collections.singletonList(venueWithIcon("https://www.pellatro.io/images/missing.png")), icons);
        assertEquals("Wrong url", icons.error().getMessage());
    }

    /**
     * Only the icon matters to these tests; marker, geometry, universes and translations are left
     * null.
     */
    private static Venue venueWithIcon(String icon) {
        return new Venue("v-test", "Test", "test", "en", Collections.singletonList("en"), icon,
                null, null, null, null, true, false, false, new Date());
    }
}
