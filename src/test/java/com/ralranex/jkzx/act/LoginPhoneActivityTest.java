/*
 * Robolectric tests of the phone login screen, covering SMS code requests, code submission, social
 * logins, input checks and the 60-second countdown on the code button. The helpers build on each
 * other. click clears the toast record, performs the click and drains the main looper, so the
 * latest toast belongs to that click. requestCode and awaitNext then poll with await until the
 * asynchronous reply has changed the button or started a screen. Tests read the saved login
 * through PreferenceUtils and the issued code through the inherited server field.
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
import com.ralranex.jkzx.util.PreferenceUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginPhoneActivityTest extends JobTestBase {

    /**
     * Builds an explicit intent from the application context and starts the screen through
     * Screens.start.
     */
    private static LoginPhoneActivity open() {
        return Screens.start(LoginPhoneActivity.class, new Intent(JKZXApplaction.getContext(), LoginPhoneActivity.class));
    }

    private static void click(View v) {
        // Resetting first means getTextOfLatestToast afterwards reports only a toast raised by
        // this click, or null if the click raised none.
        ShadowToast.reset();
        v.performClick();
        // Idling runs the main-thread work the click queued, such as toasts and handler posts,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void requestCode(final LoginPhoneActivity a, String phone) throws Exception {
        a.et_phone.setText(phone);
        click(a.tv_code);
        // The code button turns unclickable only once the request has gone through, so waiting on
        // it marks the request's end rather than just the click.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !a.tv_code.isClickable();
            }
        });
    }

    private static Activity awaitNext(final Activity a) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                // The next screen starts only after the asynchronous login reply, so this polls
                // until an activity has been started.
                return shadowOf(a).peekNextStartedActivity() != null;
            }
        });
        return Screens.next(a);
    }

    @Test
    public void phoneLogin() throws Exception {
        LoginPhoneActivity a = open();
        requestCode(a, "13812345678");
        // "(60)" is the countdown's first value, shown right after a successful request.
        assertEquals("(60)", a.tv_code.getText().toString());
        // Submits the code the test server recorded for this number, so the login is expected to
        // succeed.
        a.et_code.setText(server.lastCode("13812345678"));
        click(a.findViewById(R.id.btn_submit));
        Activity next = awaitNext(a);
        assertTrue(next instanceof UserInfoActivity);
        assertTrue(a.isFinishing());
        // A positive stored user id shows the login result was saved.
        assertTrue(PreferenceUtils.getInt(PreferenceUtils.KEY_USER_ID) > 0);
        final TextView name = next.findViewById(R.id.tv_name);
        await(new Callable<Boolean>() {
            public Boolean call() {
                // The name is "用户" plus the phone's last four digits: 13812345678 gives "5678". It
                // loads asynchronously, hence the poll.
                return name.getText().toString().equals("用户5678");
            }
        });
    }

    @Test
    public void socialLogin() throws Exception {
        // WeChat is listed twice, so the fourth pass repeats the first provider and the final
        // asserts can compare account ids.
        int[] buttons = {R.id.iv_weixin, R.id.iv_qq, R.id.iv_sina, R.id.iv_weixin};
        final String[] names = {"name_weixin", "name_qq", "name_sina", "name_weixin"};
        int[] ids = new int[buttons.length];
        for (int i = 0; i < buttons.length; i++) {
            // Resetting the stored id before each pass makes every login start logged out, so
            // isLoggedIn and the id read below come from this pass alone.
            PreferenceUtils.putInt(PreferenceUtils.KEY_USER_ID, 0);
            LoginPhoneActivity a = open();
            click(a.findViewById(buttons[i]));
            Activity next = awaitNext(a);
            assertTrue(PreferenceUtils.isLoggedIn());
            ids[i] = PreferenceUtils.getInt(PreferenceUtils.KEY_USER_ID);
            final TextView name = next.findViewById(R.id.tv_name);
            final String expected = names[i];
            await(new Callable<Boolean>() {
                public Boolean call() {
                    return name.getText().toString().equals(expected);
                }
            });
        }
        // Different providers must give different accounts (indexes 0, 1 and 2), while logging in
        // again with the same provider (indexes 0 and 3) must return the same id.
        assertNotEquals(ids[0], ids[1]);
        assertNotEquals(ids[1], ids[2]);
        assertEquals(ids[0], ids[3]);
    }

    /** A profile step that completes with no user info is a failed login on either listener, not a crash. */
    @Test
    public void profileWithoutUserInfoFailsTheLogin() {
        LoginPhoneActivity a = open();
        new LoginPhoneAuthListener(a).onComplete(SHARE_MEDIA.QQ, 2, null);
        assertEquals(a.getString(R.string.auth_fail), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // The SINA path wraps a LoginPhoneSinaAuthListener in LoginPhoneAuthInfoListener, and the
        // toast is reset so this assert sees only the second failure.
        new LoginPhoneAuthInfoListener(new LoginPhoneSinaAuthListener(a)).onComplete(SHARE_MEDIA.SINA, 2, null);
        assertEquals(a.getString(R.string.auth_fail), ShadowToast.getTextOfLatestToast());
        // Neither failure closes the login screen.
        assertFalse(a.isFinishing());
    }

    @Test
    public void phoneAndCodeChecks() throws Exception {
        LoginPhoneActivity a = open();
        // With the phone field empty, the code button only toasts input_phone_num.
        click(a.tv_code);
        assertEquals(a.getString(R.string.input_phone_num), ShadowToast.getTextOfLatestToast());
        // Each number is malformed in one way: ten digits, twelve digits, a leading "12", or a
        // trailing letter.
        for (String phone : new String[]{"1381234567", "138123456789", "12812345678", "1381234567a"}) {
            a.et_phone.setText(phone);
            click(a.tv_code);
            assertEquals(phone, a.getString(R.string.input_phone_num_error), ShadowToast.getTextOfLatestToast());
            // A filled code does not get past the phone check: submit shows the same phone error,
            // so the phone is validated before the code.
            a.et_code.setText("123456");
            click(a.findViewById(R.id.btn_submit));
            assertEquals(phone, a.getString(R.string.input_phone_num_error), ShadowToast.getTextOfLatestToast());
            // The test expects no code to have been issued for any rejected number.
            assertNull(server.lastCode(phone));
        }
        a.et_phone.setText("13912345678");
        // A valid phone with an empty code is refused locally with input_phone_code_null.
        a.et_code.setText("");
        click(a.findViewById(R.id.btn_submit));
        assertEquals(a.getString(R.string.input_phone_code_null), ShadowToast.getTextOfLatestToast());
        requestCode(a, "13912345678");
        // Picks a code certain to differ from the issued one: "000001" if the server sent
        // "000000", otherwise "000000".
        a.et_code.setText(server.lastCode("13912345678").equals("000000") ? "000001" : "000000");
        click(a.findViewById(R.id.btn_submit));
        final String refused = a.getString(R.string.code_error);
        // The server's refusal arrives asynchronously, so the code_error toast is polled for.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return refused.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(PreferenceUtils.isLoggedIn());
    }

    @Test
    public void codeButtonComesBackAfterSixtySeconds() throws Exception {
        LoginPhoneActivity a = open();
        requestCode(a, "15012345678");
        // Simulated time only. Starting from "(60)" at one step per second, 59 seconds leave 60 −
        // 59 = 1, so the label reads "(1)" and the button stays locked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(a.tv_code.isClickable());
        assertEquals("(1)", a.tv_code.getText().toString());
        // One more second ends the countdown: the button is clickable again and shows the code
        // label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.tv_code.isClickable());
        assertEquals(a.getString(R.string.code), a.tv_code.getText().toString());
    }
}
