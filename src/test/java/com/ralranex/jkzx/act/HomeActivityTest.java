/*
 * Exercises the home screen's start-up against the test server. The channel pager and search hint
 * come from the config, and a later start still shows them when the server is unreachable. A
 * failed first load with nothing stored brings up a retry/exit dialog. The server is made
 * unreachable by pointing the jkzx.api.url property at closedPortUrl and restoring it in finally.
 * awaitChannels is the shared check that the pager received its five channels.
 */
package com.ralranex.jkzx.act;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;

import com.ralranex.jkzx.JobTestBase;
import com.ralranex.jkzx.Screens;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends JobTestBase {

    /** J3: 频道与热词来自配置并缓存，之后服务器不通时仍显示缓存；连按两次返回退出 */
    @Test
    public void channelsCachedForLaterStartsAndBackTwiceExits() throws Exception {
        HomeActivity home = loadedHome();
        // The hint is five hot words, each followed by a space, including the last.
        assertEquals("睡眠 高血压 跑步 饮食 感冒 ", home.tv_search.getText().toString());

        home.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // Sleeping 2.1 s lets the first press lapse, so the next press counts as a first press
        // again: a second toast and no exit. Only the press right after that one finishes the
        // screen.
        Thread.sleep(2100);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        home.onBackPressed();
        assertTrue(home.isFinishing());

        String url = System.getProperty("jkzx.api.url");
        System.setProperty("jkzx.api.url", closedPortUrl());
        try {
            // With the server unreachable, this start still gets its five channels, and after a
            // short wait no failure dialog has appeared.
            loadedHome();
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            System.setProperty("jkzx.api.url", url);
        }
    }

    /** 配置失败且无缓存：弹出重试/退出，退出关闭首页，重试重新加载 */
    @Test
    public void initFailureWithNothingCachedOffersRetryAndExit() throws Exception {
        String url = System.getProperty("jkzx.api.url");
        System.setProperty("jkzx.api.url", closedPortUrl());
        try {
            HomeActivity home = start();
            // Passing null accepts any showing dialog as the new one.
            AlertDialog dialog = awaitDialog(null);
            assertEquals("初始化失败，请检查网络后重试", shadowOf(dialog).getMessage().toString());
            // The negative button exits; the positive one, used below, retries.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(home.isFinishing());

            HomeActivity again = start();
            // Waits for a dialog other than the one already dismissed, so the second start's own
            // failure dialog is the one clicked.
            dialog = awaitDialog(dialog);
            // The server is reachable again before retry is pressed, so the retried load succeeds
            // and fills the pager.
            System.setProperty("jkzx.api.url", url);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            awaitChannels(again);
        } finally {
            System.setProperty("jkzx.api.url", url);
        }
    }

    private static HomeActivity start() {
        return Screens.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    private static HomeActivity loadedHome() throws Exception {
        HomeActivity home = start();
        awaitChannels(home);
        return home;
    }

    private static void awaitChannels(final HomeActivity home) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return home.mViewPager.getAdapter() != null;
            }
        });
        PagerAdapter channels = home.mViewPager.getAdapter();
        assertEquals(5, channels.getCount());
        assertEquals("要闻", channels.getPageTitle(0));
        assertEquals("科普", channels.getPageTitle(4));
    }

    private static AlertDialog awaitDialog(final AlertDialog previous) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                // Requiring a different, showing dialog skips the old one, which stays the latest
                // until a new one is created.
                return d != null && d != previous && d.isShowing();
            }
        });
        assertNotSame(previous, ShadowAlertDialog.getLatestAlertDialog());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** 一个刚关闭的本机端口：连接被拒，即服务器不通 */
    static String closedPortUrl() throws Exception {
        // Port 0 lets the system pick a free port; closing the socket at once leaves an address
        // that refuses connections.
        ServerSocket socket = new ServerSocket(0, 0, InetAddress.getByName("127.0.0.1"));
        int port = socket.getLocalPort();
        socket.close();
        return "http://127.0.0.1:" + port + "/api.php";
    }
}
