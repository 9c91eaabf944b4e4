/*
 * Checks the home screen's channel menu popup. The test waits for the pager adapter, opens the
 * popup from the tab menu row, picks the fourth grid item and checks the results: the pager moves
 * to that index, the popup closes and the arrow icon resets. Reopening the menu then verifies the
 * selection mark and that a direct dismiss also resets the arrow and the open flag.
 */
package com.ralranex.jkzx.act;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.ralranex.jkzx.adapter.base.BaseListAdapter;
import com.ralranex.jkzx.JobTestBase;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.Screens;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TabMenuPopupTest extends JobTestBase {

    /** J4: 打开频道菜单，选一个频道，页面跟着翻过去，菜单关闭箭头复位 */
    @Test
    public void pickingAChannelMovesThePager() throws Exception {
        final HomeActivity home = Screens.start(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        await(new Callable<Boolean>() {
            public Boolean call() {
                return home.mViewPager.getAdapter() != null;
            }
        });
        home.ll_tab_menu.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // While the menu is open, the arrow shows arrow_down.
        assertEquals(R.drawable.arrow_down, shadowOf(home.iv_tab_menu.getDrawable()).getCreatedFromResId());

        GridView grid = popup.getContentView().findViewById(R.id.gv_group);
        // The grid's adapter holds five channels.
        assertEquals(5, ((BaseListAdapter) grid.getAdapter()).getData().size());
        // Position 3 is the fourth channel; the pager index is expected to equal the grid
        // position.
        grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, home.mViewPager.getCurrentItem());
        assertFalse(popup.isShowing());
        assertEquals(R.drawable.arrow_right, shadowOf(home.iv_tab_menu.getDrawable()).getCreatedFromResId());

        home.ll_tab_menu.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.isShowing());
        // A row rebuilt at position 3 has its tab marked selected, so the menu reflects the
        // current page.
        assertTrue(grid.getAdapter().getView(3, null, grid).findViewById(R.id.tv_tab).isSelected());
        // Closing the popup directly, not by picking, must still restore arrow_right and clear
        // tabMenuOpen.
        popup.dismiss();
        assertEquals(R.drawable.arrow_right, shadowOf(home.iv_tab_menu.getDrawable()).getCreatedFromResId());
        assertFalse(home.tabMenuOpen);
    }
}
