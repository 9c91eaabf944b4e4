/*
 * Checks how HttpClient.buildRequest turns RequestParams into OkHttp requests, without sending
 * them. The url points at port 1, and only the built requests are inspected. GET puts params in
 * the query string, while POST, PUT and DELETE send them as a multipart body, with files as parts
 * whose content type follows the file extension. When signing is requested, user id, user code,
 * platform id, a nonce and a signature are added, written into the given params object itself,
 * which the test reads back.
 */
package com.ralranex.jkzx.net;

import com.ralranex.jkzx.JobTestBase;
import com.ralranex.jkzx.net.signing.SignatureSigner;
import com.ralranex.jkzx.util.PreferenceUtils;
import com.ralranex.jkzx.util.SignUtils;
import com.squareup.okhttp.Request;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HttpClientTest extends JobTestBase {

    private static final String URL = "http://127.0.0.1:1/api.php/x/y";
    private final HttpClient client = HttpClient.getInstance();

    /**
     * Writes the request body into an okio buffer and decodes it as UTF-8 text for substring
     * checks.
     */
    private static String body(Request r) throws Exception {
        Buffer b = new Buffer();
        r.body().writeTo(b);
        return b.readUtf8();
    }

    @Test
    public void signedGetCarriesUserAndSignatureInKeyOrder() {
        PreferenceUtils.putInt(PreferenceUtils.KEY_USER_ID, 42);
        PreferenceUtils.putString(PreferenceUtils.KEY_USER_CODE, "c0de");
        RequestParams params = new RequestParams();
        params.put("z", "x");
        params.put("a", 1);
        // The final true requests signing, which adds fields to params as a side effect.
        Request r = client.buildRequest(URL, HttpClient.METHOD_GET, params, true);

        assertEquals(42, params.getParams().get("userId"));
        long nonce = (Long) params.getParams().get("nonce");
        // The signature is sign(nonce + secret key), so the test recomputes it from the nonce that
        // buildRequest stored.
        String signature = SignUtils.sign(nonce + SignatureSigner.SECRET_KEY);
        assertTrue(signature.matches("[0-9a-f]{32}"));
        // Query parameters come out in key order (a, nonce, platformId, signature, userCode,
        // userId, z) even though z was put before a.
        assertEquals(URL + "?a=1&nonce=" + nonce + "&platformId=2&signature=" + signature
                + "&userCode=c0de&userId=42&z=x", r.urlString());

        // Null params with signing still produce all five signing fields.
        r = client.buildRequest(URL, HttpClient.METHOD_GET, null, true);
        assertEquals(new HashSet<>(Arrays.asList("nonce", "platformId", "signature", "userCode", "userId")),
                r.httpUrl().queryParameterNames());
        // Unsigned empty params leave the url untouched, with no trailing question mark.
        assertEquals(URL, client.buildRequest(URL, HttpClient.METHOD_GET, new RequestParams(), false).urlString());
    }

    @Test
    public void postPutDeleteSendEveryParamAsMultipart() throws Exception {
        File file = File.createTempFile("pic", ".jpg");
        java.nio.file.Files.write(file.toPath(), "JPG".getBytes());
        RequestParams params = new RequestParams();
        params.put("word", "睡眠");
        params.put("picFile", file);

        Request post = client.buildRequest(URL, HttpClient.METHOD_POST, params, false);
        assertEquals("POST", post.method());
        String body = body(post);
        // The file part carries the file name, an image/jpeg type chosen from the .jpg extension,
        // and the file's bytes.
        assertTrue(body, body.contains("name=\"word\"") && body.contains("睡眠"));
        assertTrue(body, body.contains("name=\"picFile\"; filename=\"" + file.getName() + "\"")
                && body.contains("Content-Type: image/jpeg") && body.contains("JPG"));

        Request put = client.buildRequest(URL, HttpClient.METHOD_PUT, params, false);
        assertEquals("PUT", put.method());
        assertTrue(body(put).contains("name=\"word\""));

        Request delete = client.buildRequest(URL, HttpClient.METHOD_DELETE, params, false);
        assertEquals("DELETE", delete.method());
        assertTrue(body(delete).contains("name=\"word\""));
        // A DELETE with no params has an empty body.
        delete = client.buildRequest(URL, HttpClient.METHOD_DELETE, new RequestParams(), false);
        assertEquals("DELETE", delete.method());
        assertEquals("", body(delete));

        // An unknown extension falls back to application/octet-stream.
        File unknown = File.createTempFile("pic", ".unknowntype");
        params = new RequestParams();
        params.put("picFile", unknown);
        body = body(client.buildRequest(URL, HttpClient.METHOD_POST, params, false));
        assertTrue(body, body.contains("filename=\"" + unknown.getName() + "\"")
                && body.contains("Content-Type: application/octet-stream"));

        // Signing a POST with null params sends the five signing fields as multipart parts.
        body = body(client.buildRequest(URL, HttpClient.METHOD_POST, null, true));
        for (String key : new String[]{"nonce", "platformId", "signature", "userCode", "userId"})
            assertTrue(key, body.contains("name=\"" + key + "\""));
    }
}
