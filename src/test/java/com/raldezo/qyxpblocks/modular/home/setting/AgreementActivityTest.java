/*
 * Checks that the agreement WebView's last loaded URL is the policy_url string, that the asset it
 * points to contains a title tag, and that back closes the screen.
 */
package com.raldezo.qyxpblocks.modular.home.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.raldezo.qyxpblocks.R;
import com.raldezo.qyxpblocks.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** The agreement page loads policy_url, a page shipped in the app's assets; back closes it. */
@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

    @Test
    public void loadsPolicyPage() throws IOException {
        AgreementActivity activity = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(activity.getString(R.string.policy_url), url);
        try (InputStream page = activity.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<title>"));
        }
        assertTrue(TestApp.tapBack(activity));
    }
}
