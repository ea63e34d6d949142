/*
 * Base for activities: each one is attached to a context forced to the locale chosen by
 * AppConfig.CURRENT_LANGUAGE and themed with the app theme. It also runs a setObserve hook during
 * onCreate and offers helpers for a DialogX wait dialog and short toasts.
 */
package com.raldezo.qyxpblocks.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.raldezo.qyxpblocks.R;

import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so a subclass override of setObserve fires before any code
        // the subclass places after its own super.onCreate call.
        setObserve();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Locale locale = AppConfig.CURRENT_LANGUAGE == 1 ? Locale.CHINA : Locale.ENGLISH;
        Context contextWrapper = MyContextWrapper.wrap(newBase, locale);
        super.attachBaseContext(new ContextThemeWrapper(contextWrapper, R.style.Theme_QYXPBlocks) {
            @Override
            public void applyOverrideConfiguration(Configuration overrideConfiguration) {
                if (overrideConfiguration != null) {
                    // Copies the locale-wrapped configuration into the override, so the locale set
                    // by wrap is not lost when an override is applied.
                    overrideConfiguration.setTo(contextWrapper.getResources().getConfiguration());
                }
                super.applyOverrideConfiguration(overrideConfiguration);
            }
        });
    }


    /**
     * 开启监听
     */
    public void setObserve() {

    }

    /***************Loading弹窗*****************/
    public void showLoading() {
        // Made cancelable here, which overrides the global DialogX.cancelable false set in
        // BaseApplication.
        WaitDialog.show(this, null).setCancelable(true);
    }

    public void showLoadingNotCancel() {
        WaitDialog.show(this, null).setCancelable(false);
    }


    public void showLoading(String msg) {
        WaitDialog.show(this, msg).setCancelable(true);
    }

    public void showLoading(int resId) {
        showLoading(getString(resId));
    }

    public void hideLoading() {
        WaitDialog.dismiss(this);
    }

    /***************发送Toast信息*****************/
    public void toastMessage(String message) {
        ToastUtils.showShort(message);
    }

    public void toastMessage(int resId) {
        toastMessage(getString(resId));
    }


}
