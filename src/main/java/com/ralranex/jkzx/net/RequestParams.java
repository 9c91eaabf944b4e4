/*
 * Ordered parameter map for requests: the TreeMap keeps keys in String natural order, so query
 * strings and form bodies list them sorted. addCommonParams puts nonce, platformId, userId and
 * userCode, replacing any earlier values for those keys.
 */
package com.ralranex.jkzx.net;

import com.ralranex.jkzx.util.PreferenceUtils;

import java.util.Random;
import java.util.TreeMap;

/**
 * 网络请求参数类
 */
public class RequestParams {

    /**
     * 使用TreeMap按键排序
     */
    private TreeMap<String, Object> params = new TreeMap<>();
    private final Random random = new Random();  //随机数

    /**
     * @param key   参数key
     * @param value 值
     */
    public void put(String key, Object value) {
        if (params != null)
            params.put(key, value);
    }

    public void remove(String key) {
        if (params != null)
            params.remove(key);

    }

    public TreeMap<String, Object> getParams() {

        return params;
    }

    public int size() {
        return params != null ? params.size() : 0;
    }

    /**
     * 添加通用参数
     */
    public void addCommonParams() {
        if (params != null) {
            // nonce is the current time in milliseconds, so two calls within the same millisecond
            // give the same value.
            params.put("nonce", System.currentTimeMillis());
            params.put("platformId",2);
            params.put("userId", PreferenceUtils.getInt("userId"));
            params.put("userCode", PreferenceUtils.getString("userCode"));

        }
    }
}
