// Stand-in for OkGo's PostRequest (not served by any registry): a form-encoded POST of the params with the common
// headers through the global okhttp3 client, retried on I/O failure, its callbacks on the main thread unless cancelled.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;

public class PostRequest<T> {
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private Object tag;
    private int retryCount = OkGo.getInstance().getRetryCount();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> params(String key, String value) {
        if (value != null) params.put(key, value);
        return this;
    }

    public PostRequest<T> params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest<T> retryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public void execute(AbsCallback<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        params.forEach(form::add);
        Request.Builder request = new Request.Builder().url(url).post(form.build()).tag(tag);
        OkGo.getInstance().getCommonHeaders().headers.forEach(request::header);
        // This stub goes straight to the network, unlike OkGo, which first hands the request to
        // the callback's onStart on the main thread and applies its cache mode.
        enqueue(OkGo.getInstance().getOkHttpClient().newCall(request.build()), callback, retryCount);
    }

    private void enqueue(Call call, AbsCallback<T> callback, int retriesLeft) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (retriesLeft > 0 && !call.isCanceled()) {
                    enqueue(call.clone(), callback, retriesLeft - 1);
                } else {
                    deliver(call, callback, null, e);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (okhttp3.Response r = response) {
                    deliver(call, callback, callback.convertResponse(r), null);
                } catch (Throwable e) {
                    deliver(call, callback, null, e);
                }
            }
        });
    }

    private void deliver(Call call, AbsCallback<T> callback, T body, Throwable e) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (call.isCanceled()) return;
            if (e == null) {
                callback.onSuccess(new Response<>(body, null));
            } else {
                callback.onError(new Response<>(null, e));
            }
            callback.onFinish();
        });
    }
}
