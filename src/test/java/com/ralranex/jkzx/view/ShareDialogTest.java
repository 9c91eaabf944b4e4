/*
 * Checks the share dialog from two screens. On the article detail screen each share is reported to
 * the server; on the user centre screen the app itself is shared. The shareTo helper opens the
 * dialog, taps one platform and checks that the dialog closed. For articles, the server's share
 * count is then polled through ArticleApi.
 */
package com.ralranex.jkzx.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.ralranex.jkzx.JobTestBase;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.Screens;
import com.ralranex.jkzx.act.ArticleDetailActivity;
import com.ralranex.jkzx.act.UserInfoActivity;
import com.ralranex.jkzx.api.ArticleApi;
import com.ralranex.jkzx.net.RequestParams;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareDialogTest extends JobTestBase {

    /**
     * All six platform buttons on the share sheet; each test taps every one of them in turn.
     */
    private static final int[] PLATFORMS = {R.id.share_ll_weixin, R.id.share_ll_friend, R.id.share_ll_sina,
            R.id.share_ll_qq, R.id.share_ll_sms, R.id.share_ll_qz};

    /**
     * Reads the article's share count from the server, independent of the screen.
     */
    private static int serverShares(int docId) {
        RequestParams params = new RequestParams();
        params.put("docId", docId);
        return new ArticleApi().getArticleDetail(params).toBlocking().first().getShareNum();
    }

    /** Opens the share sheet with the given button and taps one platform on it. */
    private static void shareTo(Activity screen, int shareButton, int platform) {
        screen.findViewById(shareButton).performClick();
        // Idling lets the dialog show before it is fetched as the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(platform).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping a platform must dismiss the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shareArticleToEachPlatformIsReported() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra(ArticleDetailActivity.EXTRA_DOC_ID, 201);
        final ArticleDetailActivity a = Screens.start(ArticleDetailActivity.class, intent);
        await(() -> a.findViewById(R.id.rl_love) != null);
        for (int i = 0; i < PLATFORMS.length; i++) {
            shareTo(a, R.id.iv_share, PLATFORMS[i]);
            // After the share at index i (counting from 0), the server count must reach i + 1, so
            // every platform adds exactly one. shares is a final copy for the lambda.
            final int shares = i + 1;
            await(() -> serverShares(201) == shares);
        }
    }

    @Test
    public void shareAppFromUserCentre() throws Exception {
        UserInfoActivity a = Screens.start(UserInfoActivity.class, null);
        // Only the dialog opening and closing is checked here.
        for (int platform : PLATFORMS)
            shareTo(a, R.id.ll_share, platform);
    }
}
