/*
 * Adds the common parameters and then builds a signature. The nonce is joined with SECRET_KEY and
 * passed to SignUtils.sign, and the lower-cased result is stored as "signature". It always returns
 * true.
 */
package com.ralranex.jkzx.net.signing;

import com.ralranex.jkzx.net.RequestParams;
import com.ralranex.jkzx.util.SignUtils;

public class SignatureSigner implements RequestSigner {

    public static final String SECRET_KEY = "YOUR_SIGNATURE_SECRET";

    @Override
    public boolean sign(String url, String httpMethod, RequestParams params) {
        params.addCommonParams();

        // Unboxing needs addCommonParams to have stored a Long under "nonce"; a missing value
        // throws NullPointerException and another type throws ClassCastException.
        long nonce = (Long) params.getParams().get("nonce");
        StringBuilder sb = new StringBuilder();
        sb.append(nonce).append(SECRET_KEY);
        // 签名结果转为小写
        params.put("signature", SignUtils.sign(sb.toString()).toLowerCase());

        return true;
    }
}
