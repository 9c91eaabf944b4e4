/*
 * Checks the first-run guide: it has four pages, and pressing the start button on the last page
 * opens HomeActivity, finishes the guide and stores KEY_NOT_FIRST_START as true.
 */
package com.ralranex.jkzx.act;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.ralranex.jkzx.JobTestBase;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.Screens;
import com.ralranex.jkzx.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GuideActivityTest extends JobTestBase {

    /** J2: 翻到最后一页点开始体验，进首页并记下已看过引导 */
    @Test
    public void startButtonGoesHome() throws Exception {
        GuideActivity guide = Screens.start(GuideActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class));
        ViewPager pages = guide.findViewById(R.id.viewpager);
        assertEquals(4, pages.getAdapter().getCount());
        // Pages are zero-based, so index 3 is the last of four; idling lets the page change settle
        // before btn_start is clicked.
        pages.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.btn_start).performClick();

        assertEquals(HomeActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        assertTrue(PreferenceUtils.getBoolean(PreferenceUtils.KEY_NOT_FIRST_START));
    }
}
