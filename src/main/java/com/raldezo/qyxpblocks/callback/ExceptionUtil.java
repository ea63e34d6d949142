/*
 * Turns a failed request's Throwable into a message in the app's chosen language, picked by
 * exception class in order.
 */
package com.raldezo.qyxpblocks.callback;

import android.content.Context;
import android.content.res.Configuration;

import com.blankj.utilcode.util.Utils;
import com.raldezo.qyxpblocks.R;
import com.raldezo.qyxpblocks.base.AppConfig;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Locale;

public class ExceptionUtil {

    /**
     * A readable message for a failed request, in the app's language.
     */
    public static String getException(Throwable e) {
        // Copies the configuration so the app's own resources keep their locale; CURRENT_LANGUAGE
        // 1 selects Chinese and any other value English.
        Configuration config = new Configuration(Utils.getApp().getResources().getConfiguration());
        config.setLocale(AppConfig.CURRENT_LANGUAGE == 1 ? Locale.CHINA : Locale.ENGLISH);
        Context context = Utils.getApp().createConfigurationContext(config);
        if (e instanceof SocketTimeoutException) return context.getString(R.string.net_timeout);
        if (e instanceof ConnectException) return context.getString(R.string.net_refused);
        if (e instanceof UnknownHostException) return context.getString(R.string.net_no_network);
        // The AnswerException message, either the backend error_msg or an HTTP code text, fills
        // the net_answer placeholder.
        if (e instanceof JsonCallback.AnswerException) return context.getString(R.string.net_answer, e.getMessage());
        return context.getString(R.string.net_failed);
    }
}
