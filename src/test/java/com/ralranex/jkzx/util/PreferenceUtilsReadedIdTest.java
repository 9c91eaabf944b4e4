/*
 * Checks the list of read article ids kept in preferences: how ids are matched, and how they are
 * stored.
 */
package com.ralranex.jkzx.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilsReadedIdTest {

    @Test
    public void readIdsMatchWholeIdsAndAreStoredOnce() {
        assertFalse(PreferenceUtils.isReaded(12));
        PreferenceUtils.addReadedId(12);
        PreferenceUtils.addReadedId(101);
        PreferenceUtils.addReadedId(12);
        assertTrue(PreferenceUtils.isReaded(12));
        assertTrue(PreferenceUtils.isReaded(101));
        // Ids are matched whole: storing 12 and 101 does not mark 1 or 10 as read, though those
        // digits appear inside them.
        assertFalse(PreferenceUtils.isReaded(1));
        assertFalse(PreferenceUtils.isReaded(10));
        // Each id is stored once, comma-separated in insertion order under readed_id; the second
        // add of 12 changed nothing.
        assertEquals("12,101", PreferenceUtils.getPrefs().getString("readed_id", ""));
        PreferenceUtils.addReadedId(1);
        assertTrue(PreferenceUtils.isReaded(1));
    }
}
