/*
 * Runs the two-stick control screen through its mode toggles, lock, slot bar, link button and
 * pause. Sticks are pushed at fixed angles to 0.55 of their radius, and the test checks the frames
 * seen by devices in slots 0 to 2. State carries from step to step: the mode toggles stay changed
 * between blocks, the lock holds the last frame, and the bar moves sending to slot 2 while slots 0
 * and 1 end on a zero frame. Each expected frame therefore depends on every step before it.
 */
package com.raldezo.qyxpblocks.modular.cb26;

import static com.raldezo.qyxpblocks.modular.cb26.Cb26Device.idle;
import static com.raldezo.qyxpblocks.modular.cb26.Cb26Device.stick;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.raldezo.qyxpblocks.R;
import com.raldezo.qyxpblocks.modular.connect.BlueConnectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The two-stick screen drives motors by mode, holds on lock, sends to the bar's slot and stops on leaving. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class ControlCB26ActivityTest {

    @Test
    public void sticksDriveMotorsByModeOnTheChosenSlot() {
        Cb26Device.selectProduct();
        Cb26Device d0 = new Cb26Device(0), d1 = new Cb26Device(1), d2 = new Cb26Device(2);
        ActivityController<ControlCB26Activity> controller = Robolectric.buildActivity(ControlCB26Activity.class).setup();
        ControlCB26Activity activity = controller.get();
        View a = activity.findViewById(R.id.rockA), b = activity.findViewById(R.id.rockB);
        View modeAB = activity.findViewById(R.id.ivModeAB), modeAC = activity.findViewById(R.id.ivModeAC);
        View blue2 = activity.findViewById(R.id.ivBlue2);
        // Both link icons must start selected, before any link step is taken.
        assertTrue(activity.findViewById(R.id.ivBlue1).isSelected() && blue2.isSelected());

        // Stick A pushed at 90 degrees shows 99 on its speed label and sets only the first byte,
        // to 71.
        stick(a, MotionEvent.ACTION_DOWN, 90, 0.55);
        assertEquals("99", ((TextView) activity.findViewById(R.id.tvSpeedA)).getText().toString());
        d0.expect(71, 0, 0, 0);
        // With AB toggled off, stick B at 180 degrees sets the third byte to 196 while A's 71
        // stays.
        modeAB.performClick();
        assertFalse(modeAB.isSelected());
        stick(b, MotionEvent.ACTION_DOWN, 180, 0.55);
        d0.expect(71, 0, 196, 0);
        stick(a, MotionEvent.ACTION_UP, 90, 0.55);
        stick(b, MotionEvent.ACTION_UP, 180, 0.55);
        // Releasing both sticks zeroes every byte.
        d0.expect(0, 0, 0, 0);

        modeAB.performClick();
        // With AB back on, stick A at 270 degrees sets the first and fourth bytes to 196 together.
        stick(a, MotionEvent.ACTION_DOWN, 270, 0.55);
        d0.expect(196, 0, 0, 196);
        stick(a, MotionEvent.ACTION_UP, 270, 0.55);

        // In mode AC, A at 90 and B at 0 give 71, 196, 71, 71. Releasing A leaves only the third
        // byte at 71, so that byte follows stick B here.
        modeAC.performClick();
        stick(a, MotionEvent.ACTION_DOWN, 90, 0.55);
        stick(b, MotionEvent.ACTION_DOWN, 0, 0.55);
        d0.expect(71, 196, 71, 71);
        stick(a, MotionEvent.ACTION_UP, 90, 0.55);
        d0.expect(0, 0, 71, 0);
        stick(b, MotionEvent.ACTION_UP, 0, 0.55);

        modeAB.performClick();
        // After AB is clicked again, the same 180-degree push of A now sets only the fourth byte,
        // to 71.
        stick(a, MotionEvent.ACTION_DOWN, 180, 0.55);
        d0.expect(0, 0, 0, 71);
        stick(a, MotionEvent.ACTION_UP, 180, 0.55);

        stick(a, MotionEvent.ACTION_DOWN, 90, 0.55);
        // A at 90 now gives 71 and 196 in the first two bytes, unlike the first push, which set
        // only the first byte.
        d0.expect(71, 196, 0, 0);
        // Once locked, releasing A and pushing B leave the frame unchanged.
        activity.findViewById(R.id.ivLock).performClick();
        stick(a, MotionEvent.ACTION_UP, 90, 0.55);
        stick(b, MotionEvent.ACTION_DOWN, 0, 0.55);
        d0.expect(71, 196, 0, 0);

        View bar = activity.findViewById(R.id.seekBar);
        // A touch five sixths along the bar picks slot 2, which then receives the held frame.
        Cb26Device.touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() * 5 / 6f, bar.getHeight() / 2f);
        d2.expect(71, 196, 0, 0);
        // The count for slot 0 is taken so the wait below can prove that slot 0 gets nothing more
        // while slot 2 keeps receiving frames. Slots 0 and 1 both end on the zero frame.
        int sent0 = d0.frames.size();
        Cb26Device.sleepUntil(() -> d2.frames.size() > 8);
        assertEquals(sent0, d0.frames.size());
        assertArrayEquals(Cb26Device.frame(0, 0, 0, 0), d0.frames.get(sent0 - 1));
        assertArrayEquals(Cb26Device.frame(0, 0, 0, 0), d1.frames.get(d1.frames.size() - 1));

        // The first click on link icon 2 unselects it once the looper runs. The second click opens
        // the connect screen with number 1.
        blue2.performClick();
        idle(10);
        assertFalse(blue2.isSelected());
        blue2.performClick();
        Intent connect = shadowOf(activity).getNextStartedActivity();
        assertEquals(BlueConnectActivity.class.getName(), connect.getComponent().getClassName());
        assertEquals(1, connect.getIntExtra("number", 0));

        controller.pause();
        // Pausing sends slot 2 a last zero frame. After a settling wait, its frame count must stay
        // fixed for 400 ms, so sending has stopped.
        d2.expect(0, 0, 0, 0);
        idle(300);
        Cb26Device.sleep(50);
        int sent2 = d2.frames.size();
        Cb26Device.sleep(400);
        assertEquals(sent2, d2.frames.size());
        controller.stop().destroy();
        idle(600);
    }
}
