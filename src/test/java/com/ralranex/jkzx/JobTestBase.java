package com.ralranex.jkzx;

import android.os.Looper;

import com.ralranex.jkzx.api.UserApi;
import com.ralranex.jkzx.model.UserInfo;
import com.ralranex.jkzx.net.RequestParams;
import com.ralranex.jkzx.util.PreferenceUtils;
import com.ralranex.stubserver.StubApiServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the stub API server, reached through the API URL setting.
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

    /**
     * Runs what a test's last taps posted: ButterKnife re-enables clicks with a posted task, and
     * Robolectric drops unrun tasks between tests.
     */
    @After
    public void runPosted() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs a phone user in through the app's UserApi and stores the user as the login screen does. */
    public static UserInfo login(String phone) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        new UserApi().requestCode(params).toBlocking().first();
        params = new RequestParams();
        params.put("phone", phone);
        params.put("code", server.lastCode(phone));
        UserInfo user = new UserApi().login(params).toBlocking().first();
        PreferenceUtils.putInt(PreferenceUtils.KEY_USER_ID, user.getUserId());
        PreferenceUtils.putString(PreferenceUtils.KEY_USER_CODE, user.getUserCode());
        return user;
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
