/*
 * Links one CB26 in the first slot, opens the eight-way control screen and moves its two sticks
 * with touches, checking each frame the device receives. The left stick drives motors A and B. The
 * right stick drives C and D at the gear set on the bar. Expected frames list the motors in the
 * order A, C, D, B.
 */
package com.raldezo.qyxpblocks.modular.cb26;

import static com.raldezo.qyxpblocks.modular.cb26.Cb26Device.stick;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

/** The eight-way screen's directions and gears give their speeds (C set reversed), release stops, the mode button opens the knobs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class ControlCB26Activity2Test {

    @Test
    public void eightDirectionsAndThreeGearsGiveTheirSpeeds() {
        Cb26Device.selectProduct();
        // Stored before the activity is built.
        UserInfoUtils.setReverseCB26("C", true);
        // Slot 0 links through connectDevice rather than one of the extra CB26 slots.
        Cb26Device d0 = new Cb26Device(0);
        ActivityController<ControlCB26Activity2> controller = Robolectric.buildActivity(ControlCB26Activity2.class).setup();
        ControlCB26Activity2 activity = controller.get();
        View a = activity.findViewById(R.id.rockA), b = activity.findViewById(R.id.rockB), bar = activity.findViewById(R.id.seekBar);

        // Expected A and B bytes for 0°, 45°, up to 315°. For example, 90° (up) gives A 51 and B
        // 0, and 180° gives B 51 and A 0.
        int[][] ab = {{0, 216}, {51, 216}, {51, 0}, {51, 51}, {0, 51}, {216, 51}, {216, 0}, {216, 216}};
        stick(a, MotionEvent.ACTION_DOWN, 0, 0.8);
        for (int i = 0; i < 8; i++) {
            stick(a, MotionEvent.ACTION_MOVE, i * 45, 0.8);
            d0.expect(ab[i][0], 0, 0, ab[i][1]);
        }
        stick(a, MotionEvent.ACTION_UP, 315, 0.8);
        d0.expect(0, 0, 0, 0);

        // Touching the bar's middle sets the gear before the right stick moves, and straight up
        // then gives C 71. Moving to the bar's right end and steering left gives D 146.
        Cb26Device.touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() / 2f);
        stick(b, MotionEvent.ACTION_DOWN, 90, 0.8);
        d0.expect(0, 71, 0, 0);
        Cb26Device.touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() - 1, bar.getHeight() / 2f);
        stick(b, MotionEvent.ACTION_MOVE, 180, 0.8);
        d0.expect(0, 0, 146, 0);

        activity.findViewById(R.id.ivMode).performClick();
        assertEquals(ControlCB26Activity3.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Pausing alone sends the all-zero stop frame, before stop or destroy.
        controller.pause();
        d0.expect(0, 0, 0, 0);
        controller.stop().destroy();
        // Advances the main looper 600 ms after teardown, so work the screen left on it runs
        // inside this test.
        Cb26Device.idle(600);
    }
}
