/*
 * Walks the English contact form from an empty send to a delivered message, with
 * TestApp.freshInstall run both before and after the test. Each step taps the form and then awaits
 * the backend's answer or compares the last toast. The test also counts the backend's stored
 * messages so it can find the one it sent.
 */
package com.raldezo.qyxpblocks.modular.home.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.raldezo.qyxpblocks.R;
import com.raldezo.qyxpblocks.TestApp;
import com.raldezo.qyxpblocks.TestBackend;
import com.raldezo.qyxpblocks.model.UserModel;
import com.raldezo.qyxpblocks.utils.UserInfoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The English contact form: country wheel, empty fields refused, refused connection shown, message sent; back closes it. */
@RunWith(RobolectricTestRunner.class)
public class ContactEnActivityTest {

    /**
     * Both annotations sit on one method, so the reset runs on both sides of the test.
     */
    @Before
    @After
    public void freshInstall() {
        TestApp.freshInstall();
    }

    @Test
    public void sendsFullFormToBackend() {
        backend.BackendServer server = TestBackend.get();
        // The stored user id "7" is what later shows up as the message's eid.
        UserInfoUtils.setUserInfo(new UserModel("7", "device-7"));
        ContactEnActivity activity = Robolectric.buildActivity(ContactEnActivity.class).setup().get();
        TestBackend.await(TestApp::answered);
        // Sending with empty fields is refused with the fill_all toast.
        activity.findViewById(R.id.tvSend).performClick();
        assertEquals(activity.getString(R.string.fill_all), TestApp.toast());

        activity.findViewById(R.id.tvCountry).performClick();
        AlertDialog wheels = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup custom = wheels.findViewById(androidx.appcompat.R.id.custom);
        ((NumberPicker) ((ViewGroup) custom.getChildAt(0)).getChildAt(0)).setValue(1);
        wheels.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("United States", ((TextView) activity.findViewById(R.id.tvCountry)).getText().toString());
        ((EditText) activity.findViewById(R.id.etEmail)).setText("user@example.org");
        ((EditText) activity.findViewById(R.id.etContent)).setText("Hello");

        // Counting first makes the index of the new message independent of messages stored by
        // earlier tests.
        int sent = server.messages().size();
        // A send while the backend is stopped produces the net_refused toast and leaves the form
        // open.
        TestBackend.whileStopped(() -> {
            activity.findViewById(R.id.tvSend).performClick();
            TestBackend.await(() -> activity.getString(R.string.net_refused).equals(TestApp.toast()));
        });
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.tvSend).performClick();
        TestBackend.await(activity::isFinishing);
        assertEquals("Message sent", TestApp.toast());
        assertEquals(sent + 1, server.messages().size());
        Map<String, String> message = server.messages().get(sent);
        // Picking wheel value 1 (United States) sends cid "2".
        assertEquals("2", message.get("cid"));
        assertEquals("7", message.get("eid"));
        assertEquals("user@example.org", message.get("email"));
        assertEquals("Hello", message.get("content"));
        // Back is checked on a new instance, because the first one has already finished.
        assertTrue(TestApp.tapBack(Robolectric.buildActivity(ContactEnActivity.class).setup().get()));
    }
}
