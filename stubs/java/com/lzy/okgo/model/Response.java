// Stand-in for OkGo's Response (not served by any registry): the converted body or the failure.
package com.lzy.okgo.model;

import androidx.annotation.NonNull;

public class Response<T> {
    private final T body;
    private final Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    /** Non-null in onSuccess, where the app reads it straight through. */
    @NonNull
    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
