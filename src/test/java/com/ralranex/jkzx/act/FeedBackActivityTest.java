/*
 * Checks the feedback screen against the test server. A valid submit adds one record to
 * server.feedbacks() and closes the screen. Empty content, a bad phone number or an unreachable
 * server each give a toast and leave the screen open. The API address comes from the jkzx.api.url
 * system property, which the failure case points at a closed port and puts back in a finally
 * block.
 */
package com.ralranex.jkzx.act;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.ralranex.jkzx.JobTestBase;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.Screens;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class FeedBackActivityTest extends JobTestBase {

    /** J22: 反馈发到服务器并保存 */
    @Test
    public void feedbackIsStoredOnTheServer() throws Exception {
        // Counting first lets the test ignore records left by other tests; the new record is
        // expected at index before.
        final int before = server.feedbacks().size();
        final FeedBackActivity screen = start();
        screen.et_feedback.setText("字体太小了");
        screen.et_phone.setText("13800138000");
        screen.findViewById(R.id.btn_submit).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        assertEquals("反馈已发送", ShadowToast.getTextOfLatestToast());
        List<JsonObject> feedbacks = server.feedbacks();
        assertEquals(before + 1, feedbacks.size());
        assertEquals("字体太小了", feedbacks.get(before).get("content").getAsString());
        assertEquals("13800138000", feedbacks.get(before).get("contact").getAsString());
    }

    /** 内容为空、手机号不对时提示且不发送；发送失败提示网络异常并留在本页 */
    @Test
    public void inputChecksAndSendFailure() throws Exception {
        int before = server.feedbacks().size();
        final FeedBackActivity screen = start();
        screen.et_phone.setText("13800138000");
        // Content is still empty here, so the content check fires even though the phone number is
        // valid.
        submit(screen);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        screen.et_feedback.setText("字体太小了");
        // With content now filled, a seven-digit number trips the phone check.
        screen.et_phone.setText("1380013");
        submit(screen);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

        String url = System.getProperty("jkzx.api.url");
        // Restored in finally, so later tests reach the test server even if the wait below times
        // out.
        System.setProperty("jkzx.api.url", HomeActivityTest.closedPortUrl());
        try {
            screen.et_phone.setText("13800138000");
            submit(screen);
            await(new Callable<Boolean>() {
                public Boolean call() {
                    return "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast());
                }
            });
        } finally {
            System.setProperty("jkzx.api.url", url);
        }
        assertFalse(screen.isFinishing());
        // The count is unchanged: the one submit that passed the checks never reached the server.
        assertEquals(before, server.feedbacks().size());
    }

    private static FeedBackActivity start() {
        return Screens.start(FeedBackActivity.class, new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class));
    }

    private static void submit(FeedBackActivity screen) {
        // Idling the main looper lets the click's checks show their toast before the caller reads
        // it.
        screen.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
