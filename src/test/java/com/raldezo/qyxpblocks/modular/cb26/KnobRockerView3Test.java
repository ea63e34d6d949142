/*
 * Touches a 200 px KnobRockerView3 along its track at set angles and records what its listener
 * reports: the angle, a side, and a level from 0 to 5. On side 0 the level rises from 0 at 90
 * degrees up to 5. On side 1 it falls from 5 toward 0 at 71 degrees. A move into the arc between
 * 210 and 330 degrees leaves the reported angle at 210.
 */
package com.raldezo.qyxpblocks.modular.cb26;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** KnobRockerView3: the knob's angle gives a side and a level 0-5, with the top arc locked and resets returning it to rest. */
@RunWith(RobolectricTestRunner.class)
public class KnobRockerView3Test {
    /**
     * Holds the last reported angle, side and level; each stays -1 until the listener fires.
     */
    private final int[] last = {-1, -1, -1};

    @Test
    public void angleGivesSideAndLevel() {
        KnobRockerView3 knob = new KnobRockerView3(RuntimeEnvironment.getApplication(), null);
        knob.layout(0, 0, 200, 200);
        float r = 100 - 42 * knob.getResources().getDisplayMetrics().density;
        knob.setOnAngleListener(new KnobRockerView3.OnAngleListener() {
            @Override
            public void angle(float angle) {
                last[0] = (int) angle;
            }

            @Override
            public void onSpeedLevel(int type, int grade) {
                last[1] = type;
                last[2] = grade;
            }
        });
        Cb26Device.touch(knob, MotionEvent.ACTION_DOWN, 100, 100 + r);
        // Each case is angle, side and level. The pairs 350 and 351, and 70 and 71, mark the level
        // edges on side 1.
        int[][] cases = {{90, 0, 0}, {110, 0, 1}, {150, 0, 3}, {190, 0, 5}, {210, 0, 5}, {250, 0, 5}, {330, 1, 5},
                {350, 1, 5}, {351, 1, 4}, {10, 1, 4}, {11, 1, 3}, {50, 1, 2}, {70, 1, 1}, {71, 1, 0}};
        for (int[] c : cases) {
            double rad = Math.toRadians(c[0]);
            Cb26Device.touch(knob, MotionEvent.ACTION_MOVE, (float) (100 + r * Math.cos(rad)), (float) (100 + r * Math.sin(rad)));
            // At 250 degrees the expected angle is 210, the last one reported before entering the
            // locked arc.
            assertArrayEquals("angle " + c[0], new int[]{c[0] == 250 ? 210 : c[0], c[1], c[2]}, last);
        }
        // After resetPoint, a press at 0 degrees reports 71, not 0. A press at the rest point
        // gives 90, with side 0 and level 0.
        knob.resetPoint();
        Cb26Device.touch(knob, MotionEvent.ACTION_DOWN, 100 + r, 100);
        assertEquals(71, last[0]);
        Cb26Device.touch(knob, MotionEvent.ACTION_DOWN, 100, 100 + r);
        assertArrayEquals(new int[]{90, 0, 0}, last);
    }
}
