/*
 * Opens the help screen with a fresh ProductListModel (sid "1" and a chosen pid) and checks its
 * image pager against the shared test backend. Some tests open the screen while holding the server
 * object's monitor, then check the WaitDialog before releasing it. Others run their checks inside
 * TestBackend.whileStopped, where the expected outcome is a refused connection or no further
 * answers. page taps an arrow, runs a second of looper time and checks both the page index and the
 * arrows' visibility.
 */
package com.raldezo.qyxpblocks.modular.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.raldezo.qyxpblocks.R;
import com.raldezo.qyxpblocks.TestApp;
import com.raldezo.qyxpblocks.TestBackend;
import com.raldezo.qyxpblocks.base.AppConfig;
import com.raldezo.qyxpblocks.model.ProductListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/** Help images preloaded then paged (also when they fail to load), the empty program variant, and a network error. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    /**
     * Replaces the static AppConfig.productListModel before building the activity. isProgram is
     * only put when true, so the normal variant has no such extra.
     */
    private static HelpActivity open(String pid, boolean program) {
        ProductListModel model = new ProductListModel();
        model.setSid("1");
        model.setPid(pid);
        AppConfig.productListModel = model;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class);
        if (program) intent.putExtra("isProgram", true);
        return Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
    }

    /**
     * Only dialogs owned by this activity count, so dialogs left running by earlier activities are
     * ignored. Returns the first match or null.
     */
    private static BaseDialog dialog(HelpActivity activity, Class<?> type) {
        return BaseDialog.getRunningDialogList().stream()
                .filter(d -> d.getOwnActivity() == activity && type.isInstance(d)).findFirst().orElse(null);
    }

    /**
     * A click id of 0 means no tap. One second of looper time lets the pager settle before the
     * page index and the two arrow visibilities are compared.
     */
    private static void page(HelpActivity activity, int click, int page, int previous, int next) {
        if (click != 0) activity.findViewById(click).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(page, ((ViewPager2) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(previous, activity.findViewById(R.id.ivPrevious).getVisibility());
        assertEquals(next, activity.findViewById(R.id.ivNext).getVisibility());
    }

    @Test
    public void preloadsImagesThenPagesThrough() {
        BackendServer server = TestBackend.get();
        HelpActivity activity;
        WaitDialog wait;
        synchronized (server) {
            activity = open("32", false);
            wait = (WaitDialog) dialog(activity, WaitDialog.class);
            assertTrue(wait.isShow());
        }
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        // With pid "32" the pager fills to three images. At that point the wait dialog reports
        // progress 1 and is hidden.
        TestBackend.await(() -> pager.getAdapter().getItemCount() == 3);
        assertEquals(1f, wait.getProgress(), 0f);
        assertFalse(wait.isShow());
        page(activity, 0, 0, View.GONE, View.VISIBLE);
        page(activity, R.id.ivNext, 1, View.VISIBLE, View.VISIBLE);
        // Next on the last page (index 2) keeps the pager at 2 with the next arrow gone.
        page(activity, R.id.ivNext, 2, View.VISIBLE, View.GONE);
        page(activity, R.id.ivNext, 2, View.VISIBLE, View.GONE);
        page(activity, R.id.ivPrevious, 1, View.VISIBLE, View.VISIBLE);
        page(activity, R.id.ivPrevious, 0, View.GONE, View.VISIBLE);
    }

    @Test
    public void imagesThatFailToLoadStillEndThePreload() throws Exception {
        BackendServer server = TestBackend.get();
        HelpActivity activity;
        synchronized (server) {
            activity = open("33", false);
        }
        while (!TestApp.answered()) Thread.sleep(10);
        HelpActivity shown = activity;
        TestBackend.whileStopped(() -> {
            ViewPager2 pager = shown.findViewById(R.id.viewPager);
            // With pid "33" the pager still reaches two items and the wait dialog closes, even
            // though those images fail to load.
            TestBackend.await(() -> pager.getAdapter().getItemCount() == 2);
            assertNull(dialog(shown, WaitDialog.class));
        });
    }

    @Test
    public void programVariantWithoutImagesShowsNoticeAndCloses() {
        TestBackend.get();
        HelpActivity activity = open("33", true);
        // The program variant with pid "33" shows a MessageDialog with the zwbc text instead of
        // pages.
        TestBackend.await(() -> dialog(activity, MessageDialog.class) != null);
        assertEquals(activity.getString(R.string.zwbc), ((MessageDialog) dialog(activity, MessageDialog.class)).getMessage().toString());
        assertFalse(activity.isFinishing());
        // The activity only finishes after a second of looper time, not at the moment the notice
        // appears.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void networkErrorToasts() {
        TestBackend.whileStopped(() -> {
            HelpActivity activity = open("32", false);
            TestBackend.await(() -> ShadowToast.getLatestToast() != null);
            // The toast text is read from its view's android.R.id.message, and no wait dialog is
            // left running.
            TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
            assertEquals(activity.getString(R.string.net_refused), message.getText().toString());
            assertNull(dialog(activity, WaitDialog.class));
        });
    }
}
