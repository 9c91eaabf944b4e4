/*
 * Checks that isLoggedIn needs both a nonzero user id and a stored user code.
 */
package com.ralranex.jkzx.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilsTest {

    @Test
    public void loggedInNeedsBothIdAndCode() {
        assertFalse(PreferenceUtils.isLoggedIn());
        PreferenceUtils.putInt(PreferenceUtils.KEY_USER_ID, 1001);
        // An id alone is not enough.
        assertFalse(PreferenceUtils.isLoggedIn());
        PreferenceUtils.putString(PreferenceUtils.KEY_USER_CODE, "c0de");
        assertTrue(PreferenceUtils.isLoggedIn());
        // Setting the id back to 0 logs out even though the code is still stored.
        PreferenceUtils.putInt(PreferenceUtils.KEY_USER_ID, 0);
        assertFalse(PreferenceUtils.isLoggedIn());
    }
}
