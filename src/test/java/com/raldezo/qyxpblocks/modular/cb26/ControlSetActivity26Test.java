/*
 * Opens the reverse settings from the two-stick screen and clicks A, B and C, then B again. It
 * checks the stored flags, the arrows' rotation, and that a fresh settings screen shows the stored
 * state. The two-stick screen is paused while the settings are open and resumed afterwards. Its
 * next frames must then carry the new flags.
 */
package com.raldezo.qyxpblocks.modular.cb26;

import static com.raldezo.qyxpblocks.modular.cb26.Cb26Device.stick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.raldezo.qyxpblocks.R;
import com.raldezo.qyxpblocks.utils.UserInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The reverse settings, opened from the two-stick screen, store the A-D flags that flip its frames. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class ControlSetActivity26Test {

    @Test
    public void flagsAreStoredAndFlipTheFrames() {
        Cb26Device.selectProduct();
        Cb26Device d0 = new Cb26Device(0);
        ActivityController<ControlCB26Activity> control = Robolectric.buildActivity(ControlCB26Activity.class).setup();
        // The set icon only records an intent to start the settings screen, so the test builds
        // that screen itself from the captured intent.
        control.get().findViewById(R.id.ivSet).performClick();
        Intent intent = shadowOf(control.get()).getNextStartedActivity();
        assertEquals(ControlSetActivity26.class.getName(), intent.getComponent().getClassName());
        // Paused while the settings are in front. The resume below is followed by frames that use
        // the new flags.
        control.pause();

        ActivityController<ControlSetActivity26> set = Robolectric.buildActivity(ControlSetActivity26.class, intent).setup();
        View ivA = set.get().findViewById(R.id.ivA), ivB = set.get().findViewById(R.id.ivB);
        ivA.performClick();
        ivB.performClick();
        set.get().findViewById(R.id.ivC).performClick();
        // The arrow's rotation is read only after the looper has run for a second: a set flag
        // shows 180 degrees and a cleared one 0.
        Cb26Device.idle(1000);
        assertEquals(180f, ivB.getRotation(), 0);
        ivB.performClick();
        Cb26Device.idle(1000);
        assertEquals(0f, ivB.getRotation(), 0);
        // B was clicked twice and so ends cleared; D was never clicked.
        assertTrue(UserInfoUtils.getReverseCB26("A") && UserInfoUtils.getReverseCB26("C"));
        assertFalse(UserInfoUtils.getReverseCB26("B") || UserInfoUtils.getReverseCB26("D"));
        set.get().findViewById(R.id.ivBack).performClick();
        assertTrue(set.get().isFinishing());
        set.pause().stop().destroy();
        // A new settings screen reads the stored flags, so C shows 180 degrees.
        assertEquals(180f, Robolectric.buildActivity(ControlSetActivity26.class).setup().get().findViewById(R.id.ivC).getRotation(), 0);

        control.resume();
        stick(control.get().findViewById(R.id.rockA), MotionEvent.ACTION_DOWN, 90, 0.55);
        stick(control.get().findViewById(R.id.rockB), MotionEvent.ACTION_DOWN, 90, 0.55);
        // Both sticks at 90 degrees give 71 without a flag. With A reversed, the first byte
        // becomes 196 while the second stays 71.
        d0.expect(196, 71, 0, 0);
        control.pause().stop().destroy();
        Cb26Device.idle(600);
    }
}
