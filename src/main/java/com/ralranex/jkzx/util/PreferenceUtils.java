/*
 * Stores settings and app data in one private SharedPreferences file reached through the
 * application context. Every put uses commit, so the write finishes before the method returns.
 * Read-article IDs and search keywords are each stored as one comma-joined string under their own
 * key. The add methods skip tokens that are already present, and the read methods split that
 * string again. Getters fall back to fixed defaults: "" for strings, false, 0, -1 for floats and
 * null for string sets.
 */
package com.ralranex.jkzx.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ralranex.jkzx.JKZXApplaction;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class PreferenceUtils {
    private static final String PREFS_NAME="sp_jkzx";

    /** 用户ID key */
    public final static String KEY_USER_ID = "userId";
    /** 用户认证Code key */
    public final static String KEY_USER_CODE = "userCode";
    
    /** 已读文章ID key */
    private final static String KEY_READED_ID="readed_id";
    private final static String SEPARATOR = ",";
    
    public static String KEY_NOT_FIRST_START = "not_first_start"; 
    public final static String KEY_SEARCH_KEYWORD = "search_key_word";
    
    public static SharedPreferences getPrefs() {
        return JKZXApplaction.getContext().getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        getPrefs().edit().putString(key, value).commit();
    }

    public static String getString(String key) {
        return getPrefs().getString(key, "");
    }

    public static void putBoolean(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(String key) {
        return getPrefs().getBoolean(key, false);
    }
    
    public static void putInt(String key, int value) {
        getPrefs().edit().putInt(key, value).commit();
    }
    
    public static int getInt(String key) {
        return getPrefs().getInt(key, 0);
    }
    
    public static void putFloat(String key, float value) {
        getPrefs().edit().putFloat(key, value).commit();
    }

    public static float getFloat(String key) {
        return getPrefs().getFloat(key, -1);
    }
    
    public static void putStringSet(String key, Set<String> value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putStringSet(key, value);
        editor.commit();
    }

    /**
     * Returns null when the key is absent. Per the SharedPreferences contract, the returned set
     * must not be modified in place.
     */
    public static Set<String> getStringSet(String key) {
        return getPrefs().getStringSet(key, null);
    }
    
    // ---------------------------------------------------业务相关
    public static void addReadedId(int id) {
        String str = getString(KEY_READED_ID);
        if (TextUtils.isEmpty(str)) {
            putString(KEY_READED_ID, String.valueOf(id));
        } else if(false == Arrays.asList(str.trim().split(SEPARATOR)).contains(String.valueOf(id))) {
            putString(KEY_READED_ID, new StringBuilder(str).append(SEPARATOR).append(String.valueOf(id)).toString());
        }
    }

    public static boolean isReaded(int id) {
        String str = getString(KEY_READED_ID).trim();
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            List<String> list = Arrays.asList(str.trim().split(SEPARATOR));
            // Matching is on whole tokens, so with "3,15" stored, 15 is read and 1 is not.
            return list.contains(String.valueOf(id));
        }
    }
    
    /**
     * The word is stored and compared trimmed. A word containing a comma reads back as several
     * keywords.
     */
    public static void addSearchKeyword(String word) {
        String str = getString(KEY_SEARCH_KEYWORD);
        if (TextUtils.isEmpty(str)) {
            putString(KEY_SEARCH_KEYWORD, word.trim());
        } else if(false == Arrays.asList(str.trim().split(SEPARATOR)).contains(word.trim())) {
            putString(KEY_SEARCH_KEYWORD, new StringBuilder(str).append(SEPARATOR).append(word.trim()).toString());
        }
    }
    
    public static String[] getSearchKeywords() {
        String str = getString(KEY_SEARCH_KEYWORD).trim();
        if (TextUtils.isEmpty(str)) {
            // Null rather than an empty array when nothing is stored. Keywords come back in the
            // order they were first added.
            return null;
        } else {
            return str.split(SEPARATOR);
        }
    }

    // ---------------------------------------------------公共业务相关
    /** 检查当前用户是否已登录 */
    public static boolean isLoggedIn() {
        int userId = getInt(KEY_USER_ID);
        String userCode = getString(KEY_USER_CODE);
        // Both a nonzero user ID and a nonempty auth code are required. Because the getters
        // default to 0 and "", a fresh install reads as logged out.
        if(0 == userId || TextUtils.isEmpty(userCode)) {
            return false;
        }
        
        return true;
    }
}
