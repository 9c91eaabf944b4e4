/*
 * Checks UiUtils toast durations and dp/sp conversions under the hdpi density of 1.5.
 */
package com.ralranex.jkzx.util;

import android.widget.Toast;

import com.ralranex.jkzx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UiUtilsTest {

    /** 提示除 LENGTH_LONG 外一律短时；dp/sp 换算四舍五入（hdpi 密度 1.5） */
    @Test
    @Config(qualifiers = "hdpi")
    public void toastDurationsAndUnitRounding() {
        // 5000 is neither the short nor the long constant, so it falls back to the short duration.
        UiUtils.showToastRes(R.string.exit_go_out, 5000);
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        UiUtils.showToastRes(R.string.exit_go_out, Toast.LENGTH_LONG);
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        UiUtils.showShortToastRes(R.string.input_feedback);
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());

        // 3 dp times 1.5 is 4.5, which rounds up to 5; 14 sp times 1.5 is exactly 21.
        assertEquals(5, UiUtils.dp2px(3));
        assertEquals(21, UiUtils.sp2px(14));
    }
}
