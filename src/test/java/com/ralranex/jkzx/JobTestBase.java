package com.ralranex.jkzx;

import android.os.Looper;

import com.ralranex.stubserver.StubApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the stub API server, reached through the API URL setting.
 * JUnit reads test classes outside Robolectric, where android classes are not on the class path:
 * android types stay out of test classes' fields and method signatures (see Screens).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    protected static StubApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubApiServer(0);
        server.start(5000, true);
        System.setProperty("jkzx.api.url", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }
}
