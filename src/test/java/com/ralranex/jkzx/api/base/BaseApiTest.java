/*
 * Tests of the API layer against the test server. Replies become named beans or a raw payload
 * string, and server refusals and transport failures arrive as Rx errors. The server also rejects
 * bad signatures and reused requests. error subscribes a TestSubscriber, waits for it to end,
 * asserts that nothing was emitted and returns the first error. msg sends a raw OkHttp request
 * through the shared HttpClient and reads the reply's "msg" field.
 */
package com.ralranex.jkzx.api.base;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralranex.jkzx.JobTestBase;
import com.ralranex.jkzx.api.SystemApi;
import com.ralranex.jkzx.api.UserApi;
import com.ralranex.jkzx.model.InitBean;
import com.ralranex.jkzx.net.ApiUrl;
import com.ralranex.jkzx.net.HttpClient;
import com.ralranex.jkzx.net.RequestParams;
import com.squareup.okhttp.Request;

import org.junit.Test;

import java.net.ServerSocket;
import java.util.Arrays;

import rx.Observable;
import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BaseApiTest extends JobTestBase {

    private static Throwable error(Observable<?> call) {
        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        call.subscribe(subscriber);
        subscriber.awaitTerminalEvent();
        subscriber.assertNoValues();
        // get(0) throws if no error was emitted, so a call that completes normally also fails the
        // test.
        return subscriber.getOnErrorEvents().get(0);
    }

    private static String msg(Request request) throws Exception {
        String reply = HttpClient.getInstance().execute(request).body().string();
        return JsonParser.parseString(reply).getAsJsonObject().get("msg").getAsString();
    }

    @Test
    public void replyBecomesTheNamedBeanOrThePayloadString() {
        InitBean init = new SystemApi().getInitConfig().toBlocking().first();
        assertEquals(140, init.getCommentLength());
        assertEquals(5, init.getDocTagArr().size());
        assertEquals("养生", init.getDocTagArr().get(1).getTagName());
        // The hot words must match in content and order.
        assertEquals(Arrays.asList("睡眠", "高血压", "跑步", "饮食", "感冒"), init.getHotWordArr());

        RequestParams params = new RequestParams();
        params.put("content", "字太小");
        // sendFeedback emits the payload as a JSON string, so it is cast and parsed to check the
        // echoed content.
        Object payload = new SystemApi().sendFeedback(params).toBlocking().first();
        JsonObject feedback = JsonParser.parseString((String) payload).getAsJsonObject();
        assertEquals("字太小", feedback.get("content").getAsString());
    }

    @Test
    public void refusalsAndFailedCallsBecomeErrors() throws Exception {
        // With no content, the server's refusal text becomes the error's message.
        assertEquals("反馈内容不能为空", error(new SystemApi().sendFeedback(new RequestParams())).getMessage());

        String base = ApiUrl.getBaseUrl();
        // Binding port 0 takes a free port; closing it leaves an address with nothing listening,
        // for the connection-failure case.
        ServerSocket socket = new ServerSocket(0);
        String dead = "http://127.0.0.1:" + socket.getLocalPort() + "/api.php";
        socket.close();
        try {
            // The jkzx.api.url property changes the base URL. Swapping "/api.php" for "/none"
            // points at a path expected to answer 404, and the finally block restores the base for
            // later tests.
            System.setProperty("jkzx.api.url", base.replace("/api.php", "/none"));
            assertTrue(error(new UserApi().getUserInfo()).getMessage().contains("404"));
            System.setProperty("jkzx.api.url", dead);
            // Only requires that some error is emitted; its message is not checked.
            error(new SystemApi().getInitConfig());
        } finally {
            System.setProperty("jkzx.api.url", base);
        }
    }

    @Test
    public void serverRefusesBadSignatureAndReusedNonce() throws Exception {
        String url = ApiUrl.getBaseUrl() + "/system/init";
        RequestParams params = new RequestParams();
        params.addCommonParams();
        // A fixed 32-character hex signature added to the common parameters does not match, so the
        // server answers "签名错误".
        params.put("signature", "0123456789abcdef0123456789abcdef");
        assertEquals("签名错误", msg(HttpClient.getInstance().buildRequest(url, HttpClient.METHOD_POST, params, false)));

        // Passing true signs the request. Sending the same Request object twice repeats its
        // parameters, so the second send is refused as a repeat.
        Request signed = HttpClient.getInstance().buildRequest(url, HttpClient.METHOD_POST, null, true);
        assertEquals("成功", msg(signed));
        assertEquals("重复的请求", msg(signed));
    }
}
