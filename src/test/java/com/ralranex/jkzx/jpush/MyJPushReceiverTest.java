package com.ralranex.jkzx.jpush;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.ralranex.jkzx.JobTestBase;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.Screens;
import com.ralranex.jkzx.act.ArticleDetailActivity;
import com.ralranex.jkzx.act.HomeActivity;
import com.ralranex.jkzx.global.AppState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyJPushReceiverTest extends JobTestBase {

    /** 像推送服务那样广播"通知被打开", 返回应用随后要启动的界面 */
    private static Intent openNotification(String extras) {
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
        AppState.currentActivity = null;
        Intent open = openNotification("{\"docId\":101}");
        assertEquals(ArticleDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(101, open.getIntExtra(ArticleDetailActivity.EXTRA_DOC_ID, 0));

        final ArticleDetailActivity detail = Screens.start(ArticleDetailActivity.class, open);
        final WebView web = detail.findViewById(R.id.webview);
        await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        detail.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void extrasWithoutDocIdOpenTheScreenWithZero() {
        AppState.currentActivity = null;
        for (String extras : new String[]{null, "{}", "{\"title\":\"x\"}", "not json"}) {
            assertEquals(0, openNotification(extras).getIntExtra(ArticleDetailActivity.EXTRA_DOC_ID, -1));
        }
    }
}
