package com.ralranex.jkzx.net.signing;

import com.ralranex.jkzx.net.RequestParams;

/**
 * 数据请求签名
 *
 */
public interface RequestSigner {

    /**
     * 请求参数签名
     *
     * @param params 参数
     */
    boolean sign(String url, String httpMethod, RequestParams params);
}
