/*
 * Feeds the same five malformed addresses into the login, register and find-password email screens
 * and expects the email_error toast for each one. Each screen is started once and reused for all
 * five inputs, with the toast record reset before every submit.
 */
package com.ralranex.jkzx.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ralranex.jkzx.JKZXApplaction;
import com.ralranex.jkzx.JobTestBase;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.Screens;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The email pattern of the login, register and find-password screens. */
public class EmailPatternTest extends JobTestBase {

    @Test
    public void malformedEmailsAreRefusedOnEveryScreen() {
        Class<?>[] screens = {LoginEmailActivity.class, RegisterEmailActivity.class, FindEmailPwdActivity.class};
        for (Class<?> screen : screens) {
            Activity a = Screens.start(screen.asSubclass(Activity.class), new Intent(JKZXApplaction.getContext(), screen));
            for (String email : new String[]{"zhangwei", "zhang@", "zhang\\wei@qq.com", "zhang@qqcom", "zhang@qq.com."}) {
                ((EditText) a.findViewById(R.id.et_email)).setText(email);
                EditText pwd = a.findViewById(R.id.et_pwd);
                // Not every screen has a password field, so it is filled only when found; a valid
                // password keeps the rejection down to the email alone.
                if (pwd != null) pwd.setText("pass01");
                ShadowToast.reset();
                // The register screen's button has its own id; the other two screens use
                // btn_submit.
                a.findViewById(screen == RegisterEmailActivity.class ? R.id.btn_register : R.id.btn_submit).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // The message names the screen and the address, so a failure shows which pair was
                // let through.
                assertEquals(screen.getSimpleName() + " " + email, a.getString(R.string.email_error), ShadowToast.getTextOfLatestToast());
            }
        }
    }
}
