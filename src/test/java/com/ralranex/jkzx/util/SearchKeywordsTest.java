/*
 * Checks that saved search keywords are trimmed, kept once each in first-seen order, and read back
 * as null when nothing is stored.
 */
package com.ralranex.jkzx.util;

import com.ralranex.jkzx.JobTestBase;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

public class SearchKeywordsTest extends JobTestBase {

    @Test
    public void keywordsTrimmedNoDuplicateNullWhenEmpty() {
        assertNull(PreferenceUtils.getSearchKeywords());
        PreferenceUtils.addSearchKeyword(" 睡眠 ");
        // After trimming this equals the first keyword, so it is not added again.
        PreferenceUtils.addSearchKeyword("睡眠");
        PreferenceUtils.addSearchKeyword("跑步 ");
        PreferenceUtils.addSearchKeyword(" 跑步");
        assertArrayEquals(new String[]{"睡眠", "跑步"}, PreferenceUtils.getSearchKeywords());
        // An empty stored string also reads as null, not as an array holding one empty keyword.
        PreferenceUtils.putString(PreferenceUtils.KEY_SEARCH_KEYWORD, "");
        assertNull(PreferenceUtils.getSearchKeywords());
    }
}
