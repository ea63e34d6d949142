package com.raldezo.qyxpblocks.callback;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * The backend's answer: code 200 means success, otherwise error_msg tells why.
 */
public class BaseModel<T> implements Serializable {
    /**
     * Any other code makes JsonCallback throw AnswerException carrying error_msg.
     */
    public static final int SUCCESS = 200;

    public int code;
    public String error_msg;
    // Read straight through by the success callbacks, which only run on a SUCCESS answer.
    @NonNull
    public T result;
}
