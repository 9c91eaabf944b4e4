/*
 * Opens the user-info screen, taps the about row and checks that the next screen started is
 * AboutUsActivity with the title 关于我们.
 */
package com.ralranex.jkzx.act;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ralranex.jkzx.JobTestBase;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.Screens;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AboutUsActivityTest extends JobTestBase {

    /** J23: 用户中心点关于我们，打开关于页 */
    @Test
    public void aboutItemOpensAboutPage() throws Exception {
        UserInfoActivity info = Screens.start(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class));
        // The click only records a start request; Screens.next then builds the requested screen.
        info.findViewById(R.id.ll_about).performClick();
        Activity about = Screens.next(info);
        assertTrue(about instanceof AboutUsActivity);
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.tv_title)).getText().toString());
    }
}
