package com.raldezo.qyxpblocks.modular.home.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.raldezo.qyxpblocks.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 14: the agreement page loads policy_url; back closes it. */
@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

    @Test
    public void loadsPolicyPage() {
        AgreementActivity activity = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        assertEquals(activity.getString(R.string.policy_url), shadowOf(web).getLastLoadedUrl());
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
