/*
 * Tests ControlUtil26 directly: the bytes each motor call writes into its shared frame, how the
 * stored reverse flags change them, and which of the three slots each sendData call reaches. The
 * frame is the array returned by the companion, so each test resets it before tearing the util
 * down.
 */
package com.raldezo.qyxpblocks.modular.cb26;

import static com.raldezo.qyxpblocks.modular.cb26.Cb26Device.frame;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.raldezo.qyxpblocks.utils.UserInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ControlUtil26's frames: speed bytes, reverse flags, checksum, and the device each gear sends to. */
@RunWith(RobolectricTestRunner.class)
public class ControlUtil26Test {

    @Test
    public void speedsBecomeBytesThatTheFlagsReverse() {
        Cb26Device.selectProduct();
        ControlUtil26 util = new ControlUtil26();
        // Holds the frame array itself, so each later assertion sees a setter's effect without any
        // send.
        byte[] data = ControlUtil26.Companion.getData();
        util.setMotorABCD(1, -1, 100, -100);
        // Speeds 1, -1, 100 and -100 become 22, 146, 121 and 245.
        assertArrayEquals(frame(22, 146, 121, 245), data);
        util.setMotorA(0);
        assertArrayEquals(frame(0, 146, 121, 245), data);
        for (String motor : new String[]{"A", "B", "C", "D"}) UserInfoUtils.setReverseCB26(motor, true);
        // The flags take effect once updateReverse runs. With all four set, the same speeds give
        // 245, 121, 146 and 22.
        util.updateReverse();
        util.setMotorABCD(1, -1, 100, -100);
        assertArrayEquals(frame(245, 121, 146, 22), data);
        util.resetData();
        assertArrayEquals(frame(0, 0, 0, 0), data);
        util.onDestroy();
    }

    @Test
    public void eachGearSendsToItsDeviceAndStopsTheOthers() {
        Cb26Device.selectProduct();
        Cb26Device[] devices = {new Cb26Device(0), new Cb26Device(1), new Cb26Device(2)};
        ControlUtil26 util = new ControlUtil26();
        util.setMotorA(30);
        for (int target : new int[]{1, 2, 0}) {
            int[] before = sizes(devices);
            // Each send reaches all three slots: the chosen slot gets 51 in the first byte for
            // speed 30, and the other two get a zero frame.
            util.setNumber(target);
            util.sendData();
            int[] after = sizes(devices);
            for (int i = 0; i < 3; i++) {
                assertEquals(before[i] + 1, after[i]);
                assertArrayEquals(i == target ? frame(51, 0, 0, 0) : frame(0, 0, 0, 0), devices[i].frames.get(after[i] - 1));
            }
        }
        int[] before = sizes(devices);
        // For number 3, outside 0 to 2, the send reaches only slot 0, which gets one more frame.
        util.setNumber(3);
        util.sendData();
        int[] after = sizes(devices);
        assertArrayEquals(new int[]{before[0] + 1, before[1], before[2]}, after);
        util.resetData();
        util.onDestroy();
    }

    private static int[] sizes(Cb26Device[] devices) {
        return new int[]{devices[0].frames.size(), devices[1].frames.size(), devices[2].frames.size()};
    }
}
