/*
 * Tests the comment list screen against the stub server. loadConfig stores the server's init
 * config in AppState before any screen opens, and postComment adds comments through CommentApi.
 * open starts the screen for a document id, and awaitRows and awaitFirst poll its adapter. footer
 * triggers load-more, and pullDown performs a swipe-to-refresh. Each test uses its own document,
 * 102, 103 or 104, so comment counts do not mix.
 */
package com.ralranex.jkzx.act;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.ralranex.jkzx.JobTestBase;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.Screens;
import com.ralranex.jkzx.api.CommentApi;
import com.ralranex.jkzx.api.SystemApi;
import com.ralranex.jkzx.global.AppState;
import com.ralranex.jkzx.model.CommentItem;
import com.ralranex.jkzx.model.CommentListBean;
import com.ralranex.jkzx.net.RequestParams;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommentActivityTest extends JobTestBase {

    /** J10: pages, load more, pull to refresh, post a comment the reloaded list shows, load more again. */
    @Test
    public void commentsPagesRefreshAndPost() throws Exception {
        loadConfig();
        // Eleven comments: the first page holds 10 with the newest, 评论11, first, and load-more
        // brings 评论1 in at index 10.
        for (int i = 1; i <= 11; i++)
            postComment(102, 0, "评论" + i);
        final CommentActivity a = open(102);
        awaitRows(a, 10);
        assertEquals("评论11", a.commentAdapter.getData().get(0).getCmtContent());
        footer(a);
        awaitRows(a, 11);
        assertEquals("评论1", a.commentAdapter.getData().get(10).getCmtContent());

        // A comment added after the screen loaded appears only after a refresh, which reloads the
        // first page; the next load-more then gives 12 rows.
        postComment(102, 0, "别人的评论");
        pullDown(a.mRefreshLayout);
        awaitFirst(a, "别人的评论");
        assertFalse(a.mRefreshLayout.isRefreshing());
        footer(a);
        awaitRows(a, 12);

        // The leading and trailing spaces are trimmed: the list shows 我的评论, and the input box is
        // cleared after success.
        a.et_comm.setText(" 我的评论 ");
        a.rl_send.performClick();
        awaitFirst(a, "我的评论");
        assertEquals(a.getString(R.string.comm_success), ShadowToast.getTextOfLatestToast());
        assertEquals("", a.et_comm.getText().toString());
        View row = a.mListView.getAdapter().getView(0, null, a.mListView);
        assertEquals("我的评论", ((TextView) row.findViewById(R.id.tv_comm_content)).getText().toString());
        footer(a);
        awaitRows(a, 13);
    }

    /** Empty comment and empty reply: their toasts at once, no request. */
    @Test
    public void emptyCommentAndReplySendNothing() throws Exception {
        loadConfig();
        postComment(103, 0, "原评论");
        CommentActivity a = open(103);
        awaitRows(a, 1);
        // Whitespace-only text counts as empty; the toast shows at once, with no request.
        a.et_comm.setText("   ");
        a.rl_send.performClick();
        assertEquals(a.getString(R.string.input_comm_noll), ShadowToast.getTextOfLatestToast());
        // Runs the posted task that accepts taps again before the next tap.
        shadowOf(Looper.getMainLooper()).idle();

        // A click on row 0 opens the reply screen for that comment; the row view is not needed, so
        // null is passed.
        a.mListView.performItemClick(null, 0, 0);
        CommentOnePerActivity reply = (CommentOnePerActivity) Screens.next(a);
        reply.et_comm.setText("  ");
        reply.findViewById(R.id.rl_send).performClick();
        assertEquals(a.getString(R.string.reply_comm_noll), ShadowToast.getTextOfLatestToast());
        // An empty reply starts no screen.
        assertNull(shadowOf(reply).getNextStartedActivity());
    }

    /** Server refuses an over-long comment (config cached with a longer limit): comm_fail; list load failure: error page, retry loads it. */
    @Test
    public void refusedCommentAndLoadFailureRetry() throws Exception {
        loadConfig();
        int limit = AppState.initBean.getCommentLength();
        // Raising the cached limit by 10 lets the client accept text that the server still
        // refuses.
        AppState.initBean.setCommentLength(limit + 10);
        String url = System.getProperty("jkzx.api.url");
        // Port 1 refuses connections, so the first list load fails and the retry view appears.
        System.setProperty("jkzx.api.url", "http://127.0.0.1:1/api.php");
        final CommentActivity a = open(104);
        final View retry = a.pageStateLayout.findViewById(R.id.page_state_retry);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return retry.isShown();
            }
        });
        System.setProperty("jkzx.api.url", url);
        retry.performClick();
        // Document 104 has no comments, so a successful retry yields zero rows with the list shown
        // and retry hidden.
        awaitRows(a, 0);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return a.mListView.isShown() && !retry.isShown();
            }
        });

        StringBuilder longText = new StringBuilder();
        // Loops from 0 to limit inclusive, so the text is limit + 1 long; with limit 100 it is 101
        // characters.
        for (int i = 0; i <= limit; i++)
            longText.append('长');
        a.et_comm.setText(longText);
        a.rl_send.performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return a.getString(R.string.comm_fail).equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // After the refusal, the text stays in the box and the server still has no comments for
        // 104.
        assertEquals(limit + 1, a.et_comm.getText().length());
        assertEquals(0, comments(104).getCommentNum());
    }

    /** The config HomeActivity loads and publishes before any of these screens opens. */
    static void loadConfig() {
        // Screens read the config from this static field.
        AppState.initBean = new SystemApi().getInitConfig().toBlocking().first();
    }

    static void postComment(int docId, int replyId, String content) {
        RequestParams params = new RequestParams();
        params.put("docId", docId);
        params.put("replyId", replyId);
        params.put("content", content);
        new CommentApi().addComment(params).toBlocking().first();
    }

    static CommentListBean comments(int docId) {
        RequestParams params = new RequestParams();
        params.put("page", 1);
        params.put("docId", docId);
        // Reads page 1 of the document's comments directly from the server, bypassing the screen.
        params.put("noFloor", 0);
        return new CommentApi().getCommentList(params).toBlocking().first();
    }

    static CommentActivity open(int docId) {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class);
        it.putExtra(CommentActivity.DOC_ID, docId);
        return Screens.start(CommentActivity.class, it);
    }

    static void awaitRows(final CommentActivity a, final int n) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                // The adapter is null until the first load completes, so it is checked before its
                // size.
                return a.commentAdapter != null && a.commentAdapter.getData().size() == n;
            }
        });
    }

    private static void awaitFirst(final CommentActivity a, final String content) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                List<CommentItem> data = a.commentAdapter.getData();
                return !data.isEmpty() && content.equals(data.get(0).getCmtContent());
            }
        });
    }

    /** Shows the last row, the load-more footer, as the list does when scrolled to the end. */
    private static void footer(CommentActivity a) {
        // The last row is the load-more footer, and building its view starts the next page's
        // request.
        a.mListView.getAdapter().getView(a.mListView.getAdapter().getCount() - 1, null, a.mListView);
    }

    /** Pulls the list down; the host's frames would then end the spinner animation, which starts the refresh. */
    private static void pullDown(SwipeRefreshLayout v) throws Exception {
        long t = SystemClock.uptimeMillis();
        // Down at y = 20, moves in 20 px steps to 420, then up: a 400 px pull that must leave the
        // layout refreshing, as the assert checks.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 40; y <= 420; y += 20)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 420, 0));
        assertTrue(v.isRefreshing());
        // Reads the private listener through reflection; ending its animation is what starts the
        // refresh.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mRefreshListener");
        f.setAccessible(true);
        ((Animation.AnimationListener) f.get(v)).onAnimationEnd(null);
    }
}
