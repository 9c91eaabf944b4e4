/*
 * Tests email login against the test server. Accounts are created with UserApi.emailRegister, and
 * the email screen is reached from LoginPhoneActivity as a user would reach it. submit fills both
 * fields and clicks the submit button. A correct login must lead to UserInfoActivity, store the
 * user's id in PreferenceUtils and show the part of the address before the @ as the name. Empty
 * fields and a wrong password each give their toast and leave the user logged out.
 */
package com.ralranex.jkzx.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ralranex.jkzx.JKZXApplaction;
import com.ralranex.jkzx.JobTestBase;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.Screens;
import com.ralranex.jkzx.api.UserApi;
import com.ralranex.jkzx.model.UserInfo;
import com.ralranex.jkzx.net.RequestParams;
import com.ralranex.jkzx.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginEmailActivityTest extends JobTestBase {

    private static LoginEmailActivity open() throws Exception {
        // Reached through the phone screen's email link, so the email screen gets the intent the
        // app itself builds.
        LoginPhoneActivity phone = Screens.start(LoginPhoneActivity.class,
                new Intent(JKZXApplaction.getContext(), LoginPhoneActivity.class));
        click(phone.findViewById(R.id.tv_email));
        return (LoginEmailActivity) Screens.next(phone);
    }

    private static void click(View v) {
        // Each click clears the toast record first, so a toast read afterwards belongs to this
        // click.
        ShadowToast.reset();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static UserInfo register(String email, String pwd) {
        RequestParams params = new RequestParams();
        params.put("email", email);
        params.put("pwd", pwd);
        // Blocks until the server has created the account and returns it, so the test has the
        // expected user id.
        return new UserApi().emailRegister(params).toBlocking().first();
    }

    private static void submit(LoginEmailActivity a, String email, String pwd) {
        a.et_email.setText(email);
        a.et_pwd.setText(pwd);
        click(a.findViewById(R.id.btn_submit));
    }

    @Test
    public void emailLogin() throws Exception {
        final UserInfo user = register("zhang.wei@mail.qq.com", "secret1");
        final LoginEmailActivity a = open();
        click(a.findViewById(R.id.tv_email_register));
        // getNextStartedActivity consumes each intent, so the register and find-password links are
        // checked in turn and the queue is empty again before login.
        assertEquals(RegisterEmailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a.findViewById(R.id.tv_find_pwd));
        assertEquals(FindEmailPwdActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        submit(a, "zhang.wei@mail.qq.com", "secret1");
        // Login is asynchronous; a started activity marks the server's answer.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(a).peekNextStartedActivity() != null;
            }
        });
        Activity next = Screens.next(a);
        assertTrue(next instanceof UserInfoActivity);
        // The stored id must equal the one the server returned at registration.
        assertEquals(user.getUserId(), PreferenceUtils.getInt(PreferenceUtils.KEY_USER_ID));
        final TextView name = next.findViewById(R.id.tv_name);
        // The user centre fills the name on its own, so the test polls for the address's local
        // part instead of reading it at once.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return name.getText().toString().equals("zhang.wei");
            }
        });
    }

    @Test
    public void emptyInputAndWrongPassword() throws Exception {
        register("li.lei@163.com", "right1");
        LoginEmailActivity a = open();
        submit(a, "", "right1");
        assertEquals(a.getString(R.string.email_pwd_null), ShadowToast.getTextOfLatestToast());
        // A password of one space gets the same email_pwd_null toast as an empty email.
        submit(a, "li.lei@163.com", " ");
        assertEquals(a.getString(R.string.email_pwd_null), ShadowToast.getTextOfLatestToast());
        submit(a, "li.lei@163.com", "wrong1");
        // A wrong password is only refused once the server replies, so this toast is awaited
        // rather than read at once.
        final String refused = a.getString(R.string.email_pwd_error);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return refused.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The refused login leaves no logged-in state behind.
        assertFalse(PreferenceUtils.isLoggedIn());
    }
}
