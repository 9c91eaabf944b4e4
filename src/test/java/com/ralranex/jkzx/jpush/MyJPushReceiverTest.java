/*
 * Simulates an opened push notification by broadcasting the push library's opened action to the
 * app, then follows the screen the app starts. The tests check the article opened from the push
 * and going back from it to home. They also check opening comments from it after the application
 * object is created again, and the doc id used when the extras lack one. Each test first clears
 * AppState.currentActivity; the fresh-process test also clears AppState.initBean after caching the
 * config.
 */
package com.ralranex.jkzx.jpush;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ralranex.jkzx.JobTestBase;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.Screens;
import com.ralranex.jkzx.act.ArticleDetailActivity;
import com.ralranex.jkzx.act.CommentActivity;
import com.ralranex.jkzx.act.HomeActivity;
import com.ralranex.jkzx.api.CommentApi;
import com.ralranex.jkzx.api.SystemApi;
import com.ralranex.jkzx.global.AppState;
import com.ralranex.jkzx.model.CommentItem;
import com.ralranex.jkzx.net.RequestParams;
import com.ralranex.jkzx.util.CacheUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyJPushReceiverTest extends JobTestBase {

    /** 像推送服务那样广播"通知被打开", 返回应用随后要启动的界面 */
    private static Intent openNotification(String extras) {
        // The broadcast carries the app package as its category and the extras as a JSON string.
        // Idling runs the receiver before the started activity is read from the application's
        // shadow.
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_ALERT, "夏季高温来袭")
                .putExtra(JPushInterface.EXTRA_EXTRA, extras);
        app.sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void openedNotificationShowsArticleAndBackGoesHome() throws Exception {
        // Clearing currentActivity makes the push arrive while no screen is recorded as current.
        AppState.currentActivity = null;
        Intent open = openNotification("{\"docId\":101}");
        assertEquals(ArticleDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(101, open.getIntExtra(ArticleDetailActivity.EXTRA_DOC_ID, 0));

        final ArticleDetailActivity detail = Screens.start(ArticleDetailActivity.class, open);
        final WebView web = detail.findViewById(R.id.webview);
        // Waits for the article HTML to reach the WebView before pressing back.
        await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // Back from an article opened by push starts the home screen and finishes the detail.
        detail.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }

    /** App not running: the process starts with the cached config, so the article's comments open from the push. */
    @Test
    public void commentsOpenFromPushInFreshProcess() throws Exception {
        RequestParams comment = new RequestParams();
        comment.put("docId", 105);
        comment.put("content", "推送来的评论");
        // A comment is posted on article 105 first, so the comment list has a known entry to wait
        // for.
        new CommentApi().addComment(comment).toBlocking().first();
        // The config is saved to the cache and then cleared from memory before
        // Application.onCreate runs again, so the screens that follow start without the in-memory
        // config.
        CacheUtil.saveInitBean(new SystemApi().getInitConfig().toBlocking().first());
        AppState.initBean = null;
        AppState.currentActivity = null;
        RuntimeEnvironment.getApplication().onCreate();

        final ArticleDetailActivity detail = Screens.start(ArticleDetailActivity.class, openNotification("{\"docId\":105}"));
        final WebView web = detail.findViewById(R.id.webview);
        await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        detail.findViewById(R.id.iv_comment).performClick();
        // Screens.next gives the activity that the detail screen started from its comment button.
        final CommentActivity comments = (CommentActivity) Screens.next(detail);
        final ListView list = comments.findViewById(R.id.lv_list);
        await(() -> {
            ListAdapter adapter = list.getAdapter();
            return adapter != null && adapter.getCount() > 0
                    && "推送来的评论".equals(((CommentItem) adapter.getItem(0)).getCmtContent());
        });
    }

    @Test
    public void extrasWithoutDocIdOpenTheScreenWithZero() {
        AppState.currentActivity = null;
        // Null, an empty object, an object without docId, and malformed JSON all still open the
        // detail screen with docId 0. The default of -1 shows the extra is really set to 0, not
        // simply missing.
        for (String extras : new String[]{null, "{}", "{\"title\":\"x\"}", "not json"}) {
            assertEquals(0, openNotification(extras).getIntExtra(ArticleDetailActivity.EXTRA_DOC_ID, -1));
        }
    }
}
