/*
 * Tests password recovery by email. submit starts a fresh FindEmailPwdActivity, enters the
 * address, clears the toast record and clicks submit. A registered address should reveal
 * tv_pwd_sended together with the sended_pwd toast. An empty address fails at once, and an unknown
 * one fails after the server replies, leaving that label hidden.
 */
package com.ralranex.jkzx.act;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ralranex.jkzx.JKZXApplaction;
import com.ralranex.jkzx.JobTestBase;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.Screens;
import com.ralranex.jkzx.api.UserApi;
import com.ralranex.jkzx.net.RequestParams;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

public class FindEmailPwdActivityTest extends JobTestBase {

    private static FindEmailPwdActivity submit(String email) {
        // Each call starts a new screen, so nothing from an earlier submit carries over.
        FindEmailPwdActivity a = Screens.start(FindEmailPwdActivity.class,
                new Intent(JKZXApplaction.getContext(), FindEmailPwdActivity.class));
        a.et_email.setText(email);
        ShadowToast.reset();
        a.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void findPassword() throws Exception {
        // Registers the address on the server first, so the recovery request has an account to
        // find.
        RequestParams params = new RequestParams();
        params.put("email", "zhao.min@sina.com");
        params.put("pwd", "forgot1");
        new UserApi().emailRegister(params).toBlocking().first();
        final FindEmailPwdActivity a = submit("zhao.min@sina.com");
        await(new Callable<Boolean>() {
            public Boolean call() {
                return a.tv_pwd_sended.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(a.getString(R.string.sended_pwd), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyAndUnknownEmail() throws Exception {
        FindEmailPwdActivity a = submit("");
        // An empty address is refused before any request, so the toast is read without waiting.
        assertEquals(a.getString(R.string.email_null), ShadowToast.getTextOfLatestToast());
        final FindEmailPwdActivity b = submit("nobody@sina.com");
        await(new Callable<Boolean>() {
            public Boolean call() {
                return "找回密码失败，请检查邮箱是否正确~".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // assertNotEquals accepts either INVISIBLE or GONE as hidden.
        assertNotEquals(View.VISIBLE, b.tv_pwd_sended.getVisibility());
    }
}
