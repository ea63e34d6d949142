/*
 * Drives the four-knob control screen in a landscape 800x480 dp configuration with motor A's
 * reverse flag stored beforehand. Each knob is turned by touch, and the frame for slot 0 is
 * checked after each step. The single-knob reset, the all-knob reset and the mode button are then
 * tried in turn, and pausing the finishing screen is expected to leave slot 0 on a zero frame.
 */
package com.raldezo.qyxpblocks.modular.cb26;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** Each knob drives its motor by side and level (A set reversed), the resets stop them, the mode button goes back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class ControlCB26Activity3Test {

    @Test
    public void knobsDriveTheirMotorsAndResetsStopThem() {
        Cb26Device.selectProduct();
        // Set before the screen is built, so knob A's expected byte below is the one produced with
        // this flag in force.
        UserInfoUtils.setReverseCB26("A", true);
        Cb26Device d0 = new Cb26Device(0);
        ActivityController<ControlCB26Activity3> controller = Robolectric.buildActivity(ControlCB26Activity3.class).setup();
        ControlCB26Activity3 activity = controller.get();

        turn(activity.findViewById(R.id.knobA), 150);
        turn(activity.findViewById(R.id.knobB), 40);
        turn(activity.findViewById(R.id.knobC), 200);
        turn(activity.findViewById(R.id.knobD), 340);
        d0.expect(186, 146, 121, 206);
        // Besides the frame, the knob's angle is mirrored onto the flA view as a rotation in
        // degrees.
        assertEquals(150f, activity.findViewById(R.id.flA).getRotation(), 0);

        activity.findViewById(R.id.resetA).performClick();
        // Resetting knob A clears only the first byte; the other three keep their values.
        d0.expect(0, 146, 121, 206);
        activity.findViewById(R.id.btnReset).performClick();
        d0.expect(0, 0, 0, 0);
        turn(activity.findViewById(R.id.knobA), 150);
        // After the full reset, turning A again changes only the first byte, so the reset left the
        // other knobs at rest.
        d0.expect(186, 0, 0, 0);

        activity.findViewById(R.id.ivMode).performClick();
        assertTrue(activity.isFinishing());
        controller.pause();
        // Clicking mode only marks the screen as finishing; the zero frame is expected once it is
        // paused.
        d0.expect(0, 0, 0, 0);
        controller.stop().destroy();
        Cb26Device.idle(600);
    }

    /** Presses the knob where it rests (the bottom of its track) and drags it to the angle, measured clockwise from the right. */
    private static void turn(View knob, int degrees) {
        float dp = knob.getResources().getDisplayMetrics().density;
        // The radius is half the view's height less 42 dp, the same inset KnobRockerView3Test
        // uses, so touches land on the knob's track. For a 200 px tall view at density 1, r = 100
        // - 42 = 58.
        float cx = knob.getWidth() / 2f, cy = knob.getHeight() / 2f, r = cy - 42 * dp;
        // The press starts straight below the centre, where the knob rests, before the drag.
        Cb26Device.touch(knob, MotionEvent.ACTION_DOWN, cx, cy + r);
        double rad = Math.toRadians(degrees);
        // Screen y grows downward, so angles run clockwise: 90 degrees is straight down and 270
        // straight up.
        Cb26Device.touch(knob, MotionEvent.ACTION_MOVE, (float) (cx + r * Math.cos(rad)), (float) (cy + r * Math.sin(rad)));
    }
}
