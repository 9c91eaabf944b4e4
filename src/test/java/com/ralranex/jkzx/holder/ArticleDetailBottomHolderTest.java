/*
 * Checks the love and collect buttons in the article detail bottom bar against the test server.
 * Each test opens ArticleDetailActivity for its own article id, waits until the bar exists, clicks
 * a button and waits for the matching toast. Server state is read back through ArticleApi and
 * CollectApi with blocking calls, so the assertions cover what was stored as well as what is
 * shown.
 */
package com.ralranex.jkzx.holder;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ralranex.jkzx.JobTestBase;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.Screens;
import com.ralranex.jkzx.act.ArticleDetailActivity;
import com.ralranex.jkzx.act.LoginPhoneActivity;
import com.ralranex.jkzx.api.ArticleApi;
import com.ralranex.jkzx.api.CollectApi;
import com.ralranex.jkzx.model.Article;
import com.ralranex.jkzx.net.RequestParams;
import com.ralranex.jkzx.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ArticleDetailBottomHolderTest extends JobTestBase {

    /**
     * Waits until rl_love can be found, because the bottom bar is not there right after the screen
     * starts.
     */
    private static ArticleDetailActivity open(int docId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra(ArticleDetailActivity.EXTRA_DOC_ID, docId);
        final ArticleDetailActivity a = Screens.start(ArticleDetailActivity.class, intent);
        await(() -> a.findViewById(R.id.rl_love) != null);
        return a;
    }

    /**
     * Asks the server directly for the article's love count, independent of the screen.
     */
    private static int serverLoves(int docId) {
        RequestParams params = new RequestParams();
        params.put("docId", docId);
        return new ArticleApi().getArticleDetail(params).toBlocking().first().getLoveNum();
    }

    private static void clickAndAwaitToast(ArticleDetailActivity a, int id, final String toast) throws Exception {
        // Resetting first stops a toast from an earlier click from satisfying the wait.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loveThenUnlove() throws Exception {
        ArticleDetailActivity a = open(103);
        TextView count = a.findViewById(R.id.tv_love_num);
        assertEquals("0", count.getText().toString());

        // The same button toggles. The first click loves and moves the count from 0 to 1 on both
        // screen and server; the second takes it back to 0.
        clickAndAwaitToast(a, R.id.rl_love, a.getString(R.string.love_ok));
        assertEquals("1", count.getText().toString());
        assertEquals(1, serverLoves(103));

        clickAndAwaitToast(a, R.id.rl_love, a.getString(R.string.un_love));
        assertEquals("0", count.getText().toString());
        assertEquals(0, serverLoves(103));
    }

    @Test
    public void collectWhenLoggedIn() throws Exception {
        // Logs in through the test base with this phone number so that collecting is allowed.
        login("13800000008");
        ArticleDetailActivity a = open(104);
        clickAndAwaitToast(a, R.id.iv_collect, a.getString(R.string.collect_success));

        RequestParams params = new RequestParams();
        params.put("page", 1);
        List<Integer> ids = new ArrayList<>();
        // Page 1 of the collect list must contain exactly the one collected article.
        for (Article article : new CollectApi().getCollectList(params).toBlocking().first().getListArr())
            ids.add(article.getNewsId());
        assertEquals(List.of(104), ids);
    }

    @Test
    public void collectWhenLoggedOutOpensLogin() throws Exception {
        ArticleDetailActivity a = open(105);
        // When logged out, tapping collect starts the phone login screen.
        a.findViewById(R.id.iv_collect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginPhoneActivity.class.getName(), next.getComponent().getClassName());
    }
}
