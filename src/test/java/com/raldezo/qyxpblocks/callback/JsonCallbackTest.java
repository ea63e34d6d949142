/*
 * Sends real OkGo posts to the shared test backend and checks that JsonCallback reports failing
 * answers through onError. It also checks that ExceptionUtil turns those answers and local network
 * exceptions into user-facing text, in English and, after a language switch, in Chinese.
 */
package com.raldezo.qyxpblocks.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.raldezo.qyxpblocks.TestApp;
import com.raldezo.qyxpblocks.TestBackend;
import com.raldezo.qyxpblocks.base.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/** JsonCallback turns failure answers into onError with the server's message; ExceptionUtil words each failure. */
@RunWith(RobolectricTestRunner.class)
public class JsonCallbackTest {

    /**
     * Runs on both sides because the test switches the static language to 1.
     */
    @Before
    @After
    public void freshInstall() {
        TestApp.freshInstall();
    }

    @Test
    public void failuresBecomeReadableMessages() {
        TestBackend.get();
        // Only cid is sent, so the server rejects the message with its own text, which becomes the
        // exception message.
        Throwable answer = post(AppConfig.ADDMESSAGE);
        assertEquals("cid, email and content are required", answer.getMessage());
        assertEquals("Request failed: cid, email and content are required", ExceptionUtil.getException(answer));
        // An unknown path carries no server message, so the wording falls back to the HTTP status.
        assertEquals("Request failed: HTTP 404", ExceptionUtil.getException(post(AppConfig.HOST + "api/None")));
        assertEquals("No network, please check your connection", ExceptionUtil.getException(new UnknownHostException()));
        assertEquals("Request failed, please try again", ExceptionUtil.getException(new IOException()));
        AppConfig.CURRENT_LANGUAGE = 1;
        assertEquals("请求失败：cid, email and content are required", ExceptionUtil.getException(answer));
        assertEquals("服务器响应超时，请重试", ExceptionUtil.getException(new SocketTimeoutException()));
    }

    /**
     * Collects the error from the callback, failing the test if the post succeeds. It runs the
     * main looper until onError has been delivered and returns the first error.
     */
    private static Throwable post(String url) {
        List<Throwable> errors = new ArrayList<>();
        OkGo.<BaseModel<Object>>post(url).params("cid", "1").execute(new JsonCallback<BaseModel<Object>>() {
            @Override
            public void onSuccess(Response<BaseModel<Object>> response) {
                fail("answered " + response.body());
            }

            @Override
            public void onError(Response<BaseModel<Object>> response) {
                errors.add(response.getException());
            }
        });
        TestBackend.await(() -> !errors.isEmpty());
        return errors.get(0);
    }
}
