package com.raldezo.qyxpblocks;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.raldezo.qyxpblocks.base.AppConfig;
import com.raldezo.qyxpblocks.base.BaseApplication;

import org.robolectric.shadows.ShadowToast;

/** Fresh app state (utilcode's SPUtils keeps one preferences object for the whole JVM), requests in flight, toast text. */
public final class TestApp {
    private TestApp() {
    }

    /** As just installed: empty preferences, nobody logged in, the device's language (English). */
    public static void freshInstall() {
        SPUtils.getInstance().clear();
        BaseApplication.getInstance().setLoginUser(null);
        AppConfig.CURRENT_LANGUAGE = 2;
    }

    /** True when no request is queued or running: their answers wait on the main looper. */
    public static boolean answered() {
        okhttp3.Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0;
    }

    /** ToastUtils sets its text on its own view, which ShadowToast.getTextOfLatestToast does not read. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
