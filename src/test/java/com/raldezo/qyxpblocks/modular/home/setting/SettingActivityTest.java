/*
 * Exercises the settings screen in order: the default language and version display, the agreement
 * link, and the contact link resolved through a registered browser. It then checks the language
 * switch that restarts the home screen in Chinese. The test reads each started activity from the
 * shadow's queue, so every tap is checked before the next one. TestApp.freshInstall runs before
 * and after, so the language setting does not leak into other tests.
 */
package com.raldezo.qyxpblocks.modular.home.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import com.raldezo.qyxpblocks.MainActivity;
import com.raldezo.qyxpblocks.R;
import com.raldezo.qyxpblocks.TestApp;
import com.raldezo.qyxpblocks.base.AppConfig;
import com.raldezo.qyxpblocks.utils.UserInfoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;

/** Settings: version, agreement, contact link, language switch restarting the home screen, back. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Both annotations sit on one method, so the reset runs on both sides of the test.
     */
    @Before
    @After
    public void freshInstall() {
        TestApp.freshInstall();
    }

    @Test
    public void opensLinksAndSwitchesLanguage() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // After a fresh install English is selected and the version text reads "1.0".
        assertTrue(activity.findViewById(R.id.flEn).isSelected());
        assertFalse(activity.findViewById(R.id.flZh).isSelected());
        assertEquals("1.0", ((TextView) activity.findViewById(R.id.tvVersion)).getText().toString());

        activity.findViewById(R.id.tvAgreement).performClick();
        assertEquals(AgreementActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Registers an activity with a default-category ACTION_VIEW filter for http, so a web link
        // has something to resolve to.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        packages.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        packages.addIntentFilterForActivity(browser, filter);
        activity.findViewById(R.id.tvContact).performClick();
        // The contact tap starts a chooser wrapping an ACTION_VIEW intent whose data is an http
        // address.
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent link = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString().startsWith("http"));

        // The selection changes at once, but the restart only happens after 300 ms of looper time.
        activity.findViewById(R.id.flZh).performClick();
        assertTrue(activity.findViewById(R.id.flZh).isSelected());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The switch starts MainActivity, finishes the settings screen, stores "zh" and sets
        // CURRENT_LANGUAGE to 1.
        Intent home = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("zh", UserInfoUtils.getLanguage());
        assertEquals(1, AppConfig.CURRENT_LANGUAGE);
        // Relaunching from the started intent shows the tvSetting label in Chinese.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        assertEquals("设置", ((TextView) restarted.findViewById(R.id.tvSetting)).getText().toString());
        assertTrue(TestApp.tapBack(Robolectric.buildActivity(SettingActivity.class).setup().get()));
    }
}
