/*
 * Checks AccountManager's single-start rule: start keeps the application and API key for
 * getInstance, getInstance before any start throws IllegalStateException, and a second start
 * throws while the first instance stays. Blocking.resetAccountManager runs before each test so
 * that every test begins with no instance, whatever an earlier test started.
 */
package io.pellatro.mapboxplugin.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Application;

import io.pellatro.mapboxplugin.api.Blocking;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

    @Before
    public void clear() throws Exception {
        Blocking.resetAccountManager();
    }

    @Test
    public void startKeepsTheApplicationAndKey() {
        Application application = RuntimeEnvironment.getApplication();
        AccountManager started = AccountManager.start(application, "key-1");

        assertSame(started, AccountManager.getInstance());
        assertEquals("key-1", AccountManager.getInstance().getApiKey());
        assertSame(application, AccountManager.getInstance().getApplication());
    }

    @Test
    public void getInstanceBeforeStartThrows() {
        try {
            AccountManager.getInstance();
            fail();
        } catch (IllegalStateException expected) {
            // start() has not run
        }
    }

    @Test
    public void secondStartThrowsAndKeepsTheFirst() {
        AccountManager.start(RuntimeEnvironment.getApplication(), "key-1");
        try {
            AccountManager.start(RuntimeEnvironment.getApplication(), "key-2");
            fail();
        } catch (IllegalStateException expected) {
            // The check runs inside the catch so it sees the state right after the rejected start:
            // key-2 must not have replaced key-1.
            assertEquals("key-1", AccountManager.getInstance().getApiKey());
        }
    }
}
