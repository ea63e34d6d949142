package com.raldezo.qyxpblocks.callback;

import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Parses the answer into the T its anonymous subclass names; an HTTP error or a BaseModel whose
 * code is not SUCCESS goes to onError as an AnswerException.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(Response response) throws Throwable {
        // A 404, for example, becomes "HTTP 404".
        if (!response.isSuccessful()) throw new AnswerException("HTTP " + response.code());
        // Needs a direct subclass that fills T, e.g. new JsonCallback<BaseModel<String>>(){};
        // otherwise the cast throws ClassCastException.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // string() reads the body to its end; it can't be read again.
        T body = Convert.fromJson(response.body().string(), type);
        // Only BaseModel answers have their code checked; other types come back as parsed.
        if (body instanceof BaseModel && ((BaseModel<?>) body).code != BaseModel.SUCCESS) {
            throw new AnswerException(((BaseModel<?>) body).error_msg);
        }
        return body;
    }

    public static class AnswerException extends Exception {
        public AnswerException(String message) {
            super(message);
        }
    }
}
