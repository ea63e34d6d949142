/*
 * Drives MainActivity through Robolectric against the shared test backend, with one launch per
 * scenario. It checks the first-launch dialog, device binding and login, the version check and the
 * back press by what the screen shows and which requests the server logged. Preferences and the
 * backend outlive a single test, so each test starts and ends from a cleared install. The version
 * test also puts the server's settings back when it is done.
 */
package com.raldezo.qyxpblocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.raldezo.qyxpblocks.base.BaseApplication;
import com.raldezo.qyxpblocks.modular.home.setting.AgreementActivity;
import com.raldezo.qyxpblocks.utils.UserInfoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

/** Launch, first-launch dialog, device binding, version check, back press, home screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs on both sides of each test, so stored values such as the uid or the first-load flag
     * never reach the next test.
     */
    @Before
    @After
    public void freshInstall() {
        TestApp.freshInstall();
    }

    @Test
    public void firstLaunchAcceptShowsHomeAndBindsDevice() {
        backend.BackendServer server = TestBackend.get();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // The agreement text holds exactly one tappable span, and clicking it must open
        // AgreementActivity.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(content);
        assertEquals(AgreementActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        dialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(dialog.isShowing());
        // Accepting stores that the first launch is done.
        assertFalse(UserInfoUtils.isFirstLoad());

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list is read only after both login and the home screen's series request have
        // happened.
        TestBackend.await(() -> UserInfoUtils.isLogin() && server.requests().contains("api/Product/ProductSeries"));
        assertTrue(list.getAdapter().getItemCount() > 0);
        assertNotNull(UserInfoUtils.getUid());
        // The uid kept locally must be one the server handed out for a binding.
        assertTrue(server.users().containsValue(UserInfoUtils.getUid()));
    }

    @Test
    public void declineClosesAndNextLaunchAsksAgainAndReusesTheBoundUser() {
        backend.BackendServer server = TestBackend.get();
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Login completes while the dialog is still up, so the uid and the count of binding
        // requests are taken before declining.
        TestBackend.await(UserInfoUtils::isLogin);
        String uid = UserInfoUtils.getUid();
        int bindings = Collections.frequency(server.requests(), "api/Equipment/EquipmentBinding");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        assertTrue(first.isFinishing());
        // Declining finishes the screen and leaves the first-launch flag set.
        assertTrue(UserInfoUtils.isFirstLoad());

        // Drops only the in-memory user. The uid stays in preferences, and the second launch
        // should reuse it.
        BaseApplication.getInstance().setLoginUser(null);
        // Clears the recorded dialogs so the next getLatestDialog returns only the second launch's
        // dialog.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestBackend.await(TestApp::answered);
        assertEquals(uid, UserInfoUtils.getUid());
        // An unchanged count shows the second launch logged in with the stored uid without binding
        // again.
        assertEquals(bindings, Collections.frequency(server.requests(), "api/Equipment/EquipmentBinding"));
    }

    @Test
    public void newerVersionShowsUpdateDialogWithoutCancelWhenForced() {
        backend.BackendServer server = TestBackend.get();
        UserInfoUtils.setFirstLoad(false);
        // Version 2.0 on the server makes each launch show an update dialog: status 1 lets the
        // user cancel, status 2 forces the update.
        server.setLatestVersion("2.0");
        try {
            server.setUpdateStatus(1);
            MessageDialog optional = updateDialog(server);
            assertTrue(optional.isShow());
            assertEquals(View.VISIBLE, optional.getDialogImpl().btnSelectNegative.getVisibility());
            server.setUpdateStatus(2);
            MessageDialog forced = updateDialog(server);
            assertTrue(forced.isShow());
            assertNull(forced.getCancelButton());
            assertEquals(View.GONE, forced.getDialogImpl().btnSelectNegative.getVisibility());
            forced.getDialogImpl().btnSelectPositive.performClick();
            // The positive button starts an activity whose data is the download link, and a forced
            // dialog stays shown afterwards.
            assertEquals(server.baseUrl() + "download/qyxpblocks.apk",
                    shadowOf(forced.getOwnActivity()).getNextStartedActivity().getDataString());
            assertTrue(forced.isShow());
        } finally {
            server.setLatestVersion("1.0");
            server.setUpdateStatus(1);
        }
    }

    private static MessageDialog updateDialog(backend.BackendServer server) {
        // Earlier settings requests are counted first, so the wait needs a new one from this
        // launch rather than one left over from an earlier launch.
        int asked = Collections.frequency(server.requests(), "api/QySetting/UploadSetting");
        Robolectric.buildActivity(MainActivity.class).setup();
        TestBackend.await(() -> Collections.frequency(server.requests(), "api/QySetting/UploadSetting") > asked
                && TestApp.answered());
        List<BaseDialog> running = BaseDialog.getRunningDialogList();
        // The newest running DialogX dialog is taken as this launch's update dialog.
        return (MessageDialog) running.get(running.size() - 1);
    }

    @Test
    public void firstBackPressToastsBeforeExit() {
        // Skipping the first-launch dialog lets the back press reach the activity itself.
        UserInfoUtils.setFirstLoad(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.zayc), TestApp.toast());
        // The first press only shows the toast, and the screen stays open.
        assertFalse(activity.isFinishing());
    }
}
