/*
 * Walks the app from the welcome screen through each screen it starts until one with the tab strip
 * appears, then prints that screen's channels and search text. Each pass waits until the current
 * screen has started another, then starts that one through Screens.next. On the guide screen it
 * pages to the last page and taps start first.
 */
package com.ralranex.jkzx;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ralranex.jkzx.act.GuideActivity;
import com.ralranex.jkzx.act.WelcomeActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way a user does: the launcher screen under JKZXApplaction, against the stub
 * server, and prints the screens it passes and what Home shows. Run: mvn test -Dtest=StartApp
 */
public class StartApp extends JobTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("stub API server at " + server.getBaseUrl());
        Activity screen = Screens.start(WelcomeActivity.class, null);
        // The first screen that holds R.id.tabstrip ends the walk and is treated as Home.
        while (screen.findViewById(R.id.tabstrip) == null) {
            System.out.println("screen: " + screen.getClass().getSimpleName());
            // The callback below needs a final copy of the screen being left.
            final Activity from = screen;
            if (from instanceof GuideActivity) {
                ViewPager guide = from.findViewById(R.id.viewpager);
                // Jumps to the last guide page; idle then runs the work the page change posted
                // before the start button is tapped.
                guide.setCurrentItem(guide.getAdapter().getCount() - 1);
                shadowOf(Looper.getMainLooper()).idle();
                from.findViewById(R.id.btn_start).performClick();
            }
            // await fails after 500 polls about 20 ms apart if this screen never starts another.
            await(new Callable<Boolean>() {
                public Boolean call() {
                    return shadowOf(from).peekNextStartedActivity() != null;
                }
            });
            screen = Screens.next(from);
        }
        final ViewPager pager = screen.findViewById(R.id.viewpager);
        // The channel adapter is set only after the server's reply arrives, so its absence means
        // the data has not loaded yet.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return pager.getAdapter() != null;
            }
        });
        System.out.println("screen: " + screen.getClass().getSimpleName());
        PagerAdapter channels = pager.getAdapter();
        for (int i = 0; i < channels.getCount(); i++)
            System.out.println("  channel: " + channels.getPageTitle(i));
        System.out.println("  hot words: " + ((TextView) screen.findViewById(R.id.tv_search)).getText());
    }
}
