package com.raldezo.qyxpblocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldezo.qyxpblocks.modular.home.setting.AgreementActivity;
import com.raldezo.qyxpblocks.utils.UserInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import android.text.Spanned;
import android.text.style.ClickableSpan;

/** Job 1: launch, first-launch dialog, device binding, home screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstLaunchAcceptShowsHomeAndBindsDevice() {
        backend.BackendServer server = TestBackend.get();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(content);
        assertEquals(AgreementActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        dialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(UserInfoUtils.isFirstLoad());

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestBackend.await(() -> UserInfoUtils.isLogin() && server.requests().contains("api/Product/ProductSeries"));
        assertTrue(list.getAdapter().getItemCount() > 0);
        assertNotNull(UserInfoUtils.getUid());
        assertTrue(server.users().containsValue(UserInfoUtils.getUid()));
    }
}
