/*
 * Exercises the first news tab on the home screen end to end: paging through the list, a refresh
 * that fails and is retried, the read marker, and the row actions. The tab is found through the
 * fragment tag the pager adapter gives position 0. The row helper scrolls and idles the looper so
 * a position is laid out before it is read. A network failure is simulated by pointing the
 * jkzx.api.url system property at a closed local port, and the property is then restored to the
 * test server's base url.
 */
package com.ralranex.jkzx.fragment.tab;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.ralranex.jkzx.JobTestBase;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.Screens;
import com.ralranex.jkzx.act.ArticleDetailActivity;
import com.ralranex.jkzx.act.CommentActivity;
import com.ralranex.jkzx.act.HomeActivity;
import com.ralranex.jkzx.util.PreferenceUtils;

import org.junit.Test;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsTabFragmentTest extends JobTestBase {

    /** Scrolls the list so that the given position is laid out, and returns its row. */
    private static View row(ListView list, int position) {
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    @Test
    public void pagesRefreshErrorRetryReadMarkerAndOpen() throws Exception {
        HomeActivity home = Screens.start(HomeActivity.class, null);
        final ViewPager pager = home.findViewById(R.id.viewpager);
        // android:switcher:<pager id>:<position> is the tag FragmentPagerAdapter gives its
        // fragments, so this waits until the tab at position 0 exists.
        await(() -> pager.getAdapter() != null
                && home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0") != null);
        final NewsTabFragment tab = (NewsTabFragment) home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        await(() -> tab.adapter != null);
        ListView list = tab.mListView;
        assertEquals(10, tab.adapter.getData().size());

        // 滚到底部加载第二页, nextPage 为 0 后不再加载
        row(list, list.getCount() - 1);
        // Ten first-page articles plus the two of the second page gives 12; the repeated scroll
        // below must leave it at 12.
        await(() -> tab.adapter.getData().size() == 12);
        row(list, list.getCount() - 1);
        assertEquals(12, tab.adapter.getData().size());

        // 回到顶部; 断网时下拉刷新显示错误页, 点重试恢复内容
        row(list, 0);
        // Binding port 0 picks a free port, and closing it at once leaves an address where
        // connections are refused, so the refresh fails quickly.
        ServerSocket dead = new ServerSocket(0);
        System.setProperty("jkzx.api.url", "http://127.0.0.1:" + dead.getLocalPort() + "/api.php");
        dead.close();
        // onRefresh is called directly rather than through a swipe gesture.
        new NewsRefreshListener(tab).onRefresh();
        final View retry = tab.getView().findViewById(R.id.page_state_retry);
        await(retry::isShown);
        // On failure the error page replaces the refresh layout.
        assertFalse(tab.mRefreshLayout.isShown());
        System.setProperty("jkzx.api.url", server.getBaseUrl());
        retry.performClick();
        // 刷新后重新打开加载更多, 第二页接在第一页后面
        await(() -> tab.mRefreshLayout.isShown() && tab.adapter.getData().size() == 12);

        // 打开最后一条: 记为已读, 打开它的详情
        View last = row(list, 11);
        int docId = tab.adapter.getData().get(11).getNewsId();
        // Before the click the row shows the new marker. Afterwards, freshly built views for row
        // 11 hide it while row 10 keeps it, proving only the opened id was marked as read.
        assertTrue(last.findViewById(R.id.iv_new).isShown());
        list.performItemClick(last, 11, 11);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(docId, open.getIntExtra(ArticleDetailActivity.EXTRA_DOC_ID, 0));
        assertTrue(PreferenceUtils.isReaded(docId));
        assertEquals(View.GONE, tab.adapter.getView(11, null, list).findViewById(R.id.iv_new).getVisibility());
        assertEquals(View.VISIBLE, tab.adapter.getView(10, null, list).findViewById(R.id.iv_new).getVisibility());

        // 点评论打开该条的评论
        row(list, 3).findViewById(R.id.comm).performClick();
        Intent comments = shadowOf(home).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(tab.adapter.getData().get(3).getNewsId(), comments.getIntExtra("docId", 0));
    }
}
