/*
 * Unit-tests the load-more footer of ArticleListAdapter without a server. With an empty data list,
 * position 0 is the footer row, and a counter in the load-more listener records each page request.
 * finishLoadMore re-arms the footer, and setLoadMoreType switches it between the error and no-more
 * states. The first footer view is kept so its changes can be checked.
 */
package com.ralranex.jkzx.holder;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.adapter.ArticleListAdapter;
import com.ralranex.jkzx.model.Article;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoreHolderTest {

    @Test
    public void loadsOnceUntilResetErrorRetriesAndUnLoadMoreHides() {
        Context context = RuntimeEnvironment.getApplication();
        // A one-element array lets the lambda increment a counter that the test can read.
        final int[] requests = {0};
        ArticleListAdapter adapter = new ArticleListAdapter(context, new ArrayList<Article>());
        adapter.setLoadMoreListener(() -> requests[0]++);
        ListView list = new ListView(context);

        // 显示底部即请求下一页, 重置前再显示也只请求一次
        View footer = adapter.getView(0, null, list);
        // Showing the footer again before finishLoadMore must not request a second time.
        adapter.getView(0, null, list);
        assertEquals(1, requests[0]);
        adapter.finishLoadMore();
        adapter.getView(0, null, list);
        assertEquals(2, requests[0]);

        // 失败: 显示重试行, 不自动请求; 点重试请求一次
        adapter.setLoadMoreType(MoreHolder.LoadMoreType.error);
        adapter.finishLoadMore();
        adapter.getView(0, null, list);
        assertEquals(2, requests[0]);
        // 点击要在窗口里: ButterKnife 由视图投递的任务恢复点击
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(footer);
        View retry = footer.findViewById(R.id.rl_more_error);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, footer.findViewById(R.id.rl_more_loading).getVisibility());
        // A retry tap requests once, taking the count from 2 to 3, and switches the footer back to
        // its loading row.
        retry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, requests[0]);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.rl_more_loading).getVisibility());

        // 没有更多: 底部隐藏
        adapter.setLoadMoreType(MoreHolder.LoadMoreType.unLoadMore);
        // Switching to no-more hides the footer view itself, not only its rows.
        assertEquals(View.GONE, footer.getVisibility());
    }
}
