package com.raldezo.qyxpblocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.raldezo.qyxpblocks.base.AppConfig;
import com.raldezo.qyxpblocks.base.BaseApplication;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Fresh app state (utilcode's SPUtils keeps one preferences object for the whole JVM), requests in flight, toast text, a tap on back. */
public final class TestApp {
    private TestApp() {
    }

    /** As just installed: empty preferences, nobody logged in, the device's language (English). */
    public static void freshInstall() {
        SPUtils.getInstance().clear();
        BaseApplication.getInstance().setLoginUser(null);
        // Tests that change the language, such as JsonCallbackTest setting 1, rely on this reset.
        AppConfig.CURRENT_LANGUAGE = 2;
    }

    /** True when no request is queued or running: their answers wait on the main looper. */
    public static boolean answered() {
        okhttp3.Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        // Zero in both leaves answers waiting at most on the main looper, so callers still idle
        // it.
        return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0;
    }

    /** ToastUtils sets its text on its own view, which ShadowToast.getTextOfLatestToast does not read. */
    public static String toast() {
        // Idles first so a toast posted to the main looper has been shown; null when none was.
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps the one shown word "back" where the screen shows it, as a finger does; true when that closed the screen. */
    public static boolean tapBack(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        ArrayList<View> words = new ArrayList<>();
        root.findViewsWithText(words, activity.getString(R.string.product_back), View.FIND_VIEWS_WITH_TEXT);
        // Exactly one shown view must carry the text, or the tap could land on the wrong one.
        assertEquals(1, words.size());
        View word = words.get(0);
        assertTrue(word.isShown());
        int[] at = new int[2];
        word.getLocationInWindow(at);
        // The centre in window coordinates, dispatched to the decor view, so hit-testing picks
        // whatever lies on top there.
        float x = at[0] + word.getWidth() / 2f, y = at[1] + word.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // A view posts its click on ACTION_UP, so the looper runs before finishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.isFinishing();
    }
}
