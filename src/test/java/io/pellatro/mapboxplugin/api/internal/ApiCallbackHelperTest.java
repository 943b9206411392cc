/*
 * Drives ApiCallbackHelper through a real asynchronous OkHttp call against a local MockWebServer
 * and checks which exception reaches the Blocking result. call() enqueues one request whose parser
 * reads the name field of the body, then hands back the Blocking that the tests read error() from.
 * The server starts before each test and shuts down after it.
 */
package io.pellatro.mapboxplugin.api.internal;

import static org.junit.Assert.assertTrue;

import io.pellatro.mapboxplugin.api.Blocking;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The failures a body or the network can give, which the stand-in server never does.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiCallbackHelperTest {

    private final MockWebServer server = new MockWebServer();
    private final OkHttpClient client = new OkHttpClient();

    @Before
    public void start() throws IOException {
        server.start();
    }

    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    @Test
    public void aBodyTheParserRejectsGoesToOnFailure() throws Exception {
        // The body reaches the parser, and the JSONObject constructor throws on text that isn't
        // JSON; the test expects that JSONException as the error.
        server.enqueue(new MockResponse().setBody("not json"));
        Blocking<String> result = call();
        assertTrue(result.error() instanceof JSONException);
    }

    @Test
    public void anUnreachableServerGoesToOnFailure() throws Exception {
        // Shutting down before the call leaves nothing listening at the URL, so OkHttp fails to
        // connect and the test expects an IOException.
        server.shutdown();
        Blocking<String> result = call();
        assertTrue(result.error() instanceof IOException);
    }

    private Blocking<String> call() {
        Blocking<String> result = new Blocking<>();
        // MockWebServer's default dispatcher serves enqueued responses in order whatever the path,
        // so this URL only needs to point at the server.
        Request request = new Request.Builder().url(server.url("/api/v1/venues")).build();
        client.newCall(request).enqueue(new ApiCallbackHelper<String>(result, new ApiCallbackParser<String>() {
            @Override
            public String parse(String string) throws JSONException {
                return new JSONObject(string).getString("name");
            }
        }));
        return result;
    }
}
