/*
 * Tests of the user centre. They cover the header and rows for a logged-in user, the push switch,
 * cache clearing, store rating, and logout with its confirm dialog. click drains the main looper
 * after a click. open reads the component of the next started activity. tap sends a down and up
 * touch pair. confirm checks the latest alert dialog's message before pressing one of its buttons.
 * pushStopped reads a static field of JPushInterface by reflection.
 */
package com.ralranex.jkzx.act;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralranex.jkzx.JobTestBase;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.Screens;
import com.ralranex.jkzx.model.UserInfo;
import com.ralranex.jkzx.util.CacheUtil;
import com.ralranex.jkzx.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserInfoActivityTest extends JobTestBase {

    /** J19: header, rows behind login, push switch, feedback, about, clear cache, rate app, log out. */
    @Test
    public void userCentre() throws Exception {
        final UserInfo user = login("13800138019");
        final UserInfoActivity a = Screens.start(UserInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class));
        await(new Callable<Boolean>() {
            public Boolean call() {
                // The header name appears once the user info loads, so the test polls for it.
                return user.getUserName().equals(text(a, R.id.tv_name));
            }
        });
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_new).getVisibility());
        // While logged in, each row opens its own screen rather than the login screen.
        assertEquals(CollectActivity.class.getName(), open(a, R.id.rl_collect));
        assertEquals(MessageActivity.class.getName(), open(a, R.id.rl_message));
        assertEquals(FeedBackActivity.class.getName(), open(a, R.id.ll_feedback));
        assertEquals(AboutUsActivity.class.getName(), open(a, R.id.ll_about));

        // tap rather than click: the switch is driven by touch events.
        tap(a.findViewById(R.id.sb_switch));
        assertEquals(a.getString(R.string.close_push), ShadowToast.getTextOfLatestToast());
        // Switching off shows close_push and sets the push library's stopped flag; switching back
        // on undoes both.
        assertTrue(pushStopped());
        tap(a.findViewById(R.id.sb_switch));
        assertEquals(a.getString(R.string.open_push), ShadowToast.getTextOfLatestToast());
        assertFalse(pushStopped());

        // A file placed in the image cache directory lets the test observe the clearing.
        final File cached = new File(CacheUtil.getImageCacheDir(), "cached.jpg");
        assertTrue(cached.createNewFile());
        click(a.findViewById(R.id.ll_clear_cache));
        confirm(a.getString(R.string.setting_clean_sure), AlertDialog.BUTTON_POSITIVE);
        assertEquals(a.getString(R.string.setting_clean_done), ShadowToast.getTextOfLatestToast());
        // Deletion can finish after the toast, so the file's absence is polled.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !cached.exists();
            }
        });

        click(a.findViewById(R.id.ll_app_star));
        // With no app able to handle market links, the row only shows not_app_store.
        assertEquals(a.getString(R.string.not_app_store), ShadowToast.getTextOfLatestToast());
        ComponentName store = new ComponentName("com.example.store", "com.example.store.Details");
        // Registers a placeholder activity with a VIEW filter for the market scheme, so the
        // package manager can now resolve the rating intent.
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(store, filter);
        click(a.findViewById(R.id.ll_app_star));
        // The second tap starts a market details link for this app's own package.
        assertEquals("market://details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());

        click(a.findViewById(R.id.btn_logout));
        confirm(a.getString(R.string.is_logout), AlertDialog.BUTTON_POSITIVE);
        // Confirmed logout stores id 0 and an empty userCode, resets the header to regist_or_login
        // and hides the logout row.
        assertEquals(0, PreferenceUtils.getInt(PreferenceUtils.KEY_USER_ID));
        assertEquals("", PreferenceUtils.getString(PreferenceUtils.KEY_USER_CODE));
        assertEquals(a.getString(R.string.regist_or_login), text(a, R.id.tv_name));
        assertEquals(View.GONE, a.findViewById(R.id.rl_logout).getVisibility());
    }

    /** Log out: cancel keeps the user; OK clears it, and the rows behind login then open the login screen. */
    @Test
    public void logoutClearsTheUser() throws Exception {
        final UserInfo user = login("13800138020");
        final UserInfoActivity a = Screens.start(UserInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class));
        await(new Callable<Boolean>() {
            public Boolean call() {
                return user.getUserName().equals(text(a, R.id.tv_name));
            }
        });
        click(a.findViewById(R.id.btn_logout));
        // Pressing the negative button cancels, so the user stays logged in and the name stays.
        confirm(a.getString(R.string.is_logout), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(PreferenceUtils.isLoggedIn());
        assertEquals(user.getUserName(), text(a, R.id.tv_name));

        click(a.findViewById(R.id.btn_logout));
        confirm(a.getString(R.string.is_logout), AlertDialog.BUTTON_POSITIVE);
        assertFalse(PreferenceUtils.isLoggedIn());
        // After logout, every row behind login opens LoginPhoneActivity instead.
        assertEquals(LoginPhoneActivity.class.getName(), open(a, R.id.rl_collect));
        assertEquals(LoginPhoneActivity.class.getName(), open(a, R.id.rl_message));
        assertEquals(LoginPhoneActivity.class.getName(), open(a, R.id.rl_user_info));

        // A new instance also starts logged out, which shows the cleared state was saved.
        UserInfoActivity again = Screens.start(UserInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class));
        assertEquals(a.getString(R.string.regist_or_login), text(again, R.id.tv_name));
        assertEquals(View.GONE, again.findViewById(R.id.rl_logout).getVisibility());
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row and returns the class of the screen it opened. */
    private static String open(android.app.Activity a, int id) {
        click(a.findViewById(id));
        // getNextStartedActivity removes the intent it returns, so successive calls each read the
        // screen their own tap started.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** A finger tap: SwitchButton only takes clicks that began with a touch. */
    private static void tap(View v) {
        // Both events share the down time t; the up comes 50 ms later at the same point (1, 1)
        // inside the view.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm(String message, int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Matching the message makes sure the intended dialog is the one pressed.
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(button));
    }

    private static boolean pushStopped() throws Exception {
        java.lang.reflect.Field f = JPushInterface.class.getDeclaredField("pushStopped");
        f.setAccessible(true);
        // A null receiver works because the field is static.
        return f.getBoolean(null);
    }
}
