/*
 * One-shot ApiCallback that lets a test wait for an answer. onSuccess or onFailure stores its
 * argument and releases a latch of count 1; get and error wait up to ten seconds and then assert
 * which outcome arrived. The latch also makes the stored value visible to the waiting thread.
 * startSdk resets AccountManager before starting it again, so each test begins with fresh SDK
 * state.
 */
package io.pellatro.mapboxplugin.api;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import io.pellatro.mapboxplugin.sdk.AccountManager;
import io.pellatro.mapboxplugin.stub.StubApiServer;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;

/**
 * An ApiCallback that a test waits on, and the SDK start the Api tests share.
 */
public final class Blocking<T> implements ApiCallback<T> {

    public static final String API_KEY = "demo-api-key";

    private final CountDownLatch done = new CountDownLatch(1);
    private T value;
    private Throwable error;

    /** Starts the stand-in server (before Api first loads) and the SDK with the data's key. */
    public static void startSdk() throws Exception {
        StubApiServer.start();
        resetAccountManager();
        AccountManager.start(RuntimeEnvironment.getApplication(), API_KEY);
    }

    /** AccountManager keeps its instance for the whole run; tests clear it to start again. */
    public static void resetAccountManager() throws Exception {
        // Reaches the private static field by name through reflection, so renaming that field
        // breaks this reset.
        Field instance = AccountManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Override
    public void onSuccess(T object) {
        value = object;
        done.countDown();
    }

    @Override
    public void onFailure(Throwable t) {
        error = t;
        done.countDown();
    }

    public T get() throws InterruptedException {
        await();
        if (error != null) {
            // Wraps the failure as the cause, so the test report shows why the call failed.
            throw new AssertionError("call failed", error);
        }
        return value;
    }

    public Throwable error() throws InterruptedException {
        await();
        assertNotNull("call succeeded with " + value, error);
        return error;
    }

    private void await() throws InterruptedException {
        // A call that never answers fails the test with "no answer" after ten seconds instead of
        // hanging.
        assertTrue("no answer", done.await(10, TimeUnit.SECONDS));
    }
}
