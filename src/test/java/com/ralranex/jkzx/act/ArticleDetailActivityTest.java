/*
 * Drives ArticleDetailActivity against the stub server. detail reads an article through ArticleApi
 * so its content and counters can be compared with the screen. open starts the screen with a
 * document id. pageFinished reports page load progress, and swipe sends a down and an up touch
 * event to the activity. The tests cover the loaded content, the hit counter, the related and
 * comment lists in ll_bottom, swipe navigation, link handling, and the error page with retry after
 * an unreachable server or a failed link page.
 */
package com.ralranex.jkzx.act;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import com.ralranex.jkzx.adapter.base.BaseListAdapter;
import com.ralranex.jkzx.JobTestBase;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.Screens;
import com.ralranex.jkzx.api.ArticleApi;
import com.ralranex.jkzx.api.CommentApi;
import com.ralranex.jkzx.model.Article;
import com.ralranex.jkzx.model.ArticleDetailBean;
import com.ralranex.jkzx.model.CommentItem;
import com.ralranex.jkzx.net.RequestParams;
import com.ralranex.jkzx.util.UiUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ArticleDetailActivityTest extends JobTestBase {

    private static ArticleDetailBean detail(int docId) {
        RequestParams params = new RequestParams();
        params.put("docId", docId);
        return new ArticleApi().getArticleDetail(params).toBlocking().first();
    }

    private static ArticleDetailActivity open(int docId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra(ArticleDetailActivity.EXTRA_DOC_ID, docId);
        return Screens.start(ArticleDetailActivity.class, intent);
    }

    /** WebView 的进度回调在 Robolectric 下不运行: 替宿主报告加载完成 */
    private static void pageFinished(ArticleDetailActivity a) {
        // Progress 100 marks the page as loaded; idleFor then runs main-looper tasks due within
        // the next 20 ms.
        shadowOf(a.mWebView).getWebChromeClient().onProgressChanged(a.mWebView, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** 横向划动, 从屏幕宽度的 from 到 to(比例), 竖直移动 dy 像素 */
    private static void swipe(ArticleDetailActivity a, float from, float to, float dy) {
        // Only a down and an up are sent, with no moves, so the screen must judge the gesture from
        // these two points. With w = 1000, from 0.9 to 0.1 gives x 900 to 100, an 800 px leftward
        // swipe, while y goes from 200 to 200 + dy.
        int w = UiUtils.getScreenWidth();
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * from, 200, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, w * to, 200 + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void readArticleCountersRelatedCommentsSwipesAndRetry() throws Exception {
        // One comment on article 101 is added before the screen opens, so the comment count and
        // list below show it.
        RequestParams comment = new RequestParams();
        comment.put("docId", 101);
        comment.put("content", "写得好");
        new CommentApi().addComment(comment).toBlocking().first();
        final int hits = detail(101).getHitsNum();

        final ArticleDetailActivity a = open(101);
        // The bottom area gets two children once loaded: the related list at index 0 and the
        // comments at index 1.
        await(() -> a.ll_bottom.getChildCount() == 2);
        assertEquals(detail(101).getContent(), shadowOf(a.mWebView).getLastLoadDataWithBaseURL().data);
        pageFinished(a);
        assertTrue(a.mWebView.isShown());
        // The server's hit count must rise by one after the screen opens; the request is
        // asynchronous, so it is polled.
        await(() -> detail(101).getHitsNum() == hits + 1);

        assertEquals("0", ((TextView) a.findViewById(R.id.tv_love_num)).getText().toString());
        assertEquals("1" + a.getString(R.string.comm_num), ((TextView) a.findViewById(R.id.tv_comm_num)).getText().toString());
        ListView comments = ((ViewGroup) a.ll_bottom.getChildAt(1)).findViewById(R.id.lv_list);
        assertEquals(1, ((BaseListAdapter) comments.getAdapter()).getData().size());
        assertEquals("写得好", ((CommentItem) comments.getAdapter().getItem(0)).getCmtContent());
        a.findViewById(R.id.tv_look_more).performClick();
        // The look-more button passes the article id under the extra key "docId", not
        // EXTRA_DOC_ID.
        assertEquals(101, shadowOf(a).getNextStartedActivity().getIntExtra("docId", 0));

        // 相关阅读: 同频道的其它文章, 点一条打开它
        ListView related = ((ViewGroup) a.ll_bottom.getChildAt(0)).findViewById(R.id.lv_list);
        // The stub returns three related articles for 101, and 101 itself is not among them.
        assertEquals(3, ((BaseListAdapter) related.getAdapter()).getData().size());
        Article first = (Article) related.getAdapter().getItem(0);
        assertFalse(first.getNewsId() == 101);
        related.performItemClick(related.getChildAt(0), 0, 0);
        // getNextStartedActivity removes the intent it returns, so later checks see only starts
        // made after this point.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first.getNewsId(), next.getIntExtra(ArticleDetailActivity.EXTRA_DOC_ID, 0));

        // 左划看评论, 右划返回
        swipe(a, 0.9f, 0.1f, 10);
        Intent toComments = shadowOf(a).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), toComments.getComponent().getClassName());
        assertEquals(101, toComments.getIntExtra("docId", 0));
        swipe(a, 0.1f, 0.9f, 10);
        assertTrue(a.isFinishing());

        // 服务器不可达: 错误页, 点重试后显示文章
        ServerSocket dead = new ServerSocket(0);
        System.setProperty("jkzx.api.url", "http://127.0.0.1:" + dead.getLocalPort() + "/api.php");
        dead.close();
        final ArticleDetailActivity b = open(102);
        await(() -> b.findViewById(R.id.page_state_retry).isShown());
        // The address is restored before retry, so only the first load fails.
        System.setProperty("jkzx.api.url", server.getBaseUrl());
        b.findViewById(R.id.page_state_retry).performClick();
        await(() -> b.ll_bottom.getChildCount() == 2);
        pageFinished(b);
        assertTrue(b.mWebView.isShown());
        assertEquals(detail(102).getContent(), shadowOf(b.mWebView).getLastLoadDataWithBaseURL().data);
    }

    /** A link loads once in the page and a tel: link not at all; a failed link page, then retry, shows the article with one set of holders. */
    @Test
    public void linksAndRetryAfterPageError() throws Exception {
        final ArticleDetailActivity a = open(104);
        await(() -> a.ll_bottom.getChildCount() == 2);
        pageFinished(a);
        WebViewClient client = shadowOf(a.mWebView).getWebViewClient();
        String link = "http://articles.example/more.html";
        // true means the client handles the link itself; the check below shows it loaded the link
        // into the same WebView.
        assertTrue(client.shouldOverrideUrlLoading(a.mWebView, link));
        assertEquals(link, shadowOf(a.mWebView).getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(a.mWebView, "tel:10086"));

        // A failed link load followed by its page-finished call must leave the retry page shown.
        client.onReceivedError(a.mWebView, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", link);
        client.onPageFinished(a.mWebView, link);
        assertTrue(a.findViewById(R.id.page_state_retry).isShown());
        a.findViewById(R.id.page_state_retry).performClick();
        final String content = detail(104).getContent();
        // Retry reloads the article HTML through loadDataWithBaseURL.
        await(() -> content.equals(shadowOf(a.mWebView).getLastLoadDataWithBaseURL().data));
        pageFinished(a);
        // A page-finished call for another URL after the retry must not hide the article, and the
        // bottom area must still hold exactly two holders.
        client.onPageFinished(a.mWebView, "http://articles.example");
        assertTrue(a.mWebView.isShown());
        assertEquals(2, a.ll_bottom.getChildCount());
    }

    @Test
    public void swipeNeedsMostlySidewaysOverAThirdOfTheWidth() throws Exception {
        final ArticleDetailActivity a = open(103);
        await(() -> a.ll_bottom.getChildCount() == 2);
        // Each of these two is a 25% swipe, below one third of the width, and is ignored.
        swipe(a, 0.9f, 0.65f, 0);
        swipe(a, 0.1f, 0.35f, 0);
        // Here dx is 0.8 w and dy is 0.9 w, so the swipe is more vertical than sideways and is
        // ignored.
        swipe(a, 0.1f, 0.9f, UiUtils.getScreenWidth() * 0.9f);
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        // A 40% rightward swipe, over one third of the width and flat, finishes the screen.
        swipe(a, 0.1f, 0.5f, 0);
        assertTrue(a.isFinishing());
    }
}
