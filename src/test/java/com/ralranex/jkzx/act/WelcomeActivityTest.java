/*
 * Tests of the welcome screen's delayed start. A first launch opens the guide, a launch after the
 * guide opens home, and closing the welcome screen before its timer fires opens nothing.
 * afterTimer polls until welcome has started a screen, then hands that screen back through
 * Screens.next.
 */
package com.ralranex.jkzx.act;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.ralranex.jkzx.JobTestBase;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WelcomeActivityTest extends JobTestBase {

    /** J1: 首次启动进引导页，引导过后再启动进首页 */
    @Test
    public void firstStartShowsGuideLaterStartsGoHome() throws Exception {
        WelcomeActivity welcome = Screens.start(WelcomeActivity.class, null);
        // Nothing starts at once; the jump waits for the timer.
        assertNull(shadowOf(welcome).peekNextStartedActivity());
        Activity guide = afterTimer(welcome);
        assertTrue(guide instanceof GuideActivity);
        assertTrue(welcome.isFinishing());

        ViewPager pages = guide.findViewById(R.id.viewpager);
        // Moves to the last page, where btn_start is pressed. Finishing the guide is what sends
        // the next launch home.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.btn_start).performClick();

        assertTrue(afterTimer(Screens.start(WelcomeActivity.class, null)) instanceof HomeActivity);
    }

    /** 2 秒内关闭欢迎页，计时到后不再跳转 */
    @Test
    public void closedBeforeTimerOpensNothing() throws Exception {
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        welcome.pause().stop().destroy();
        // Waits 2.5 s of real time, then idles the looper so any pending timer work runs; the
        // destroyed screen must start nothing.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(welcome.get()).peekNextStartedActivity());
    }

    private static Activity afterTimer(final Activity welcome) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(welcome).peekNextStartedActivity() != null;
            }
        });
        return Screens.next(welcome);
    }
}
