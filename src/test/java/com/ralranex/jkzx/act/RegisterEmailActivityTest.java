/*
 * Tests of the email registration screen: a successful sign-up that opens the user centre, and
 * refusals for empty fields and for an email already registered. submit fills both fields, clears
 * the toast record, clicks register and drains the main looper. A toast from the local field check
 * can therefore be read at once, while server replies are polled with await.
 */
package com.ralranex.jkzx.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ralranex.jkzx.JKZXApplaction;
import com.ralranex.jkzx.JobTestBase;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.Screens;
import com.ralranex.jkzx.api.UserApi;
import com.ralranex.jkzx.net.RequestParams;
import com.ralranex.jkzx.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterEmailActivityTest extends JobTestBase {

    private static RegisterEmailActivity open() {
        return Screens.start(RegisterEmailActivity.class, new Intent(JKZXApplaction.getContext(), RegisterEmailActivity.class));
    }

    private static void submit(RegisterEmailActivity a, String email, String pwd) {
        a.et_email.setText(email);
        a.et_pwd.setText(pwd);
        ShadowToast.reset();
        a.findViewById(R.id.btn_register).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emailRegister() throws Exception {
        final RegisterEmailActivity a = open();
        submit(a, "li.na_01@mail.qq.com", "pass01");
        // Registration goes through the server, so this waits until the screen has started the
        // next activity.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(a).peekNextStartedActivity() != null;
            }
        });
        Activity next = Screens.next(a);
        assertTrue(next instanceof UserInfoActivity);
        assertTrue(PreferenceUtils.isLoggedIn());
        final TextView name = next.findViewById(R.id.tv_name);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return name.getText().toString().equals("li.na_01");
            }
        });
    }

    @Test
    public void emptyInputAndKnownEmail() throws Exception {
        RequestParams params = new RequestParams();
        params.put("email", "wang.fang@126.com");
        params.put("pwd", "first1");
        // Registers the address directly through UserApi first, so the screen's later attempt uses
        // an email that is already taken.
        new UserApi().emailRegister(params).toBlocking().first();
        RegisterEmailActivity a = open();
        // An empty email or an empty password is refused locally with user_email_pwd_null.
        submit(a, "", "pass01");
        assertEquals(a.getString(R.string.user_email_pwd_null), ShadowToast.getTextOfLatestToast());
        submit(a, "wang.fang@126.com", "");
        assertEquals(a.getString(R.string.user_email_pwd_null), ShadowToast.getTextOfLatestToast());
        // The same email with a new password is refused by the server as register_fail, and no
        // login is stored.
        submit(a, "wang.fang@126.com", "second2");
        final String refused = a.getString(R.string.register_fail);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return refused.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(PreferenceUtils.isLoggedIn());
    }
}
