/*
 * Builds a context whose resources resolve strings and layouts in a requested locale; BaseActivity
 * uses it when attaching its base context.
 */
package com.raldezo.qyxpblocks.base;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public class MyContextWrapper extends ContextWrapper {
    public MyContextWrapper(Context base) {
        super(base);
    }
    public static ContextWrapper wrap(Context context, Locale desiredLocale) {
        Configuration config = context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(desiredLocale);
            LocaleList localeList = new LocaleList(desiredLocale);
            // From Android N on, this also replaces the process-wide default locale list, which
            // affects code beyond this context.
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
            context = context.createConfigurationContext(config);
        } else {
            config.setLocale(desiredLocale); // 使用 setLocale() 方法
            context = context.createConfigurationContext(config);
        }
        // Returns a plain ContextWrapper, not a MyContextWrapper.
        return new ContextWrapper(context);
    }
}
