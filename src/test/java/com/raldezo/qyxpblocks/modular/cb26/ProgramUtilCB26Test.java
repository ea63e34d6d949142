/*
 * Runs Blockly XML programs through ProgramUtilCB26 against a device linked into slot 0. It checks
 * both the highlight events reported to the view and the frames and timings the device receives.
 * Static helpers build the XML and are reused by other tests: block opens a block, seq nests each
 * block in the previous one's next element, and program puts a green-flag block first. Events
 * arrive from the run while the test thread waits, so tests poll with timeouts and assert time
 * windows rather than exact values.
 */
package com.raldezo.qyxpblocks.modular.cb26;

import static com.raldezo.qyxpblocks.modular.cb26.Cb26Device.frame;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.raldezo.qyxpblocks.blueutils.BleSendUtil;
import com.raldezo.qyxpblocks.modular.program.XmlHandleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** ProgramUtilCB26's run: motor times, speeds and directions in the frames, repeat counts, stop. */
@RunWith(RobolectricTestRunner.class)
public class ProgramUtilCB26Test {

    /** A CB26 linked into slot 0, as the connect screen links it. */
    static Cb26Device link() {
        Cb26Device.selectProduct();
        Cb26Device device = new Cb26Device(0);
        // The main looper is run before the check so the posted link work has already happened.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BleSendUtil.getInstance().isConnecting());
        return device;
    }

    public static String block(String type, String inner) {
        // The block is left open so callers can add a next element or close it. Because the type
        // doubles as the id, events name blocks by type, for example "on control_wait".
        return "<block type=\"" + type + "\" id=\"" + type + "\">" + inner;
    }

    public static String seq(String... open) {
        // Built from the innermost block outward: the last block is closed, then each earlier one
        // wraps it. So seq(x, y) gives x<next>y</block></next></block>.
        StringBuilder s = new StringBuilder(open[open.length - 1] + "</block>");
        for (int i = open.length - 2; i >= 0; i--) s.insert(0, open[i] + "<next>").append("</next></block>");
        return s.toString();
    }

    public static String num(String name, String n) {
        return "<value name=\"" + name + "\"><shadow type=\"math_number\"><field name=\"NUM\">" + n + "</field></shadow></value>";
    }

    public static String sub(String... open) {
        return "<statement name=\"SUBSTACK\">" + seq(open) + "</statement>";
    }

    public static String speed(String s) {
        return "<value name=\"SPEED\"><shadow type=\"wedo_motorspeed_menu\"><field name=\"SPEED\">" + s + "</field></shadow></value>";
    }

    public static String program(String... open) {
        String[] all = new String[open.length + 1];
        all[0] = block("event_whenflagclicked", "");
        System.arraycopy(open, 0, all, 1, open.length);
        return "<xml xmlns=\"https://developers.google.com/blockly/xml\">" + seq(all) + "</xml>";
    }

    /**
     * Synchronized lists, since events are added while the test thread polls them.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private final List<Long> times = Collections.synchronizedList(new ArrayList<>());
    private final XmlHandleView view = new XmlHandleView() {
        public void onLighted(String id) {
            add("on " + id);
        }

        public void onLightOff(String id) {
            add("off " + id);
        }

        public void onRunFinish() {
            add("finish");
        }
    };

    /**
     * Synchronized so that each time is stored at the same index as its event, which at relies on.
     */
    private synchronized void add(String event) {
        times.add(System.currentTimeMillis());
        events.add(event);
    }

    private long at(String event) {
        // Gives the time of the first occurrence only. An event never seen makes indexOf return
        // -1, so get throws.
        return times.get(events.indexOf(event));
    }

    private void awaitEvent(String event, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        // Polls every 10 ms and fails, listing the events so far, once ms has passed.
        while (!events.contains(event)) {
            assertTrue("waiting for " + event + " in " + events, System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    @Test
    public void rotateRunsEachMotorForItsTimeAtTheSetSpeed() throws Exception {
        Cb26Device sent = link();
        ProgramUtilCB26 util = new ProgramUtilCB26(RuntimeEnvironment.getApplication(), view);
        // The program waits 0.1 s three times and sets medium speed. It then rotates A for 0.5 s
        // and D for 1.5 s together, sets fast speed, rotates C for 0.2 s, and finally runs B alone
        // for 0.5 s.
        util.startSendData(program(
                block("control_repeat", num("TIMES", "3") + sub(block("control_wait", num("DURATION", "0.1")))),
                block("wedo_motorspeed", speed("medium")),
                block("motion_abcd_rotate", sub(block("wedo_motor_operators_a1", num("TIME", "0.5")),
                        block("wedo_motor_operators_d2", num("TIME", "1.5")))),
                block("wedo_motorspeed", speed("fast")),
                block("motion_abcd_rotate", sub(block("wedo_motor_operators_c1", num("TIME", "0.2")))),
                block("wedo_motor_operators_b1", num("TIME", "0.5"))));
        awaitEvent("finish", 6000);
        assertFalse(util.isRunning());
        assertEquals(3, Collections.frequency(events, "on control_wait"));
        assertTrue(events.contains("on motion_abcd_rotate"));
        // at takes the first control_wait, so the gap spans all three 0.1 s waits and must be at
        // least 300 ms.
        assertTrue(at("on wedo_motorspeed") - at("on control_wait") >= 300);
        long b = at("off wedo_motor_operators_b1") - at("on wedo_motor_operators_b1");
        assertTrue("B ran " + b, b >= 450 && b < 800);

        // Each search starts at the previous hit, so these frames must come in order. First the
        // first and third bytes are at 71, then only the first is cleared, then all are zero.
        // After fast speed, 146 appears alone in the second byte, and finally all are zero again.
        int start = sent.find(frame(71, 0, 71, 0), 0);
        int aStop = sent.find(frame(0, 0, 71, 0), start);
        int dStop = sent.find(frame(0, 0, 0, 0), aStop);
        int fast = sent.find(frame(0, 146, 0, 0), dStop);
        int cStop = sent.find(frame(0, 0, 0, 0), fast);
        assertTrue(start >= 0 && aStop > start && dStop > aStop && fast > dStop && cStop > fast);
        // A and D are both timed from the same start frame, so D's 1.5 s window counts from when
        // both began.
        long a = sent.times.get(aStop) - sent.times.get(start), d = sent.times.get(dStop) - sent.times.get(start);
        long c = sent.times.get(cStop) - sent.times.get(fast);
        assertTrue("A ran " + a, a >= 450 && a < 800);
        assertTrue("D ran " + d, d >= 1450 && d < 1900);
        // C is timed from the fast frame; the window allows 180 to 500 ms for a 0.2 s block.
        assertTrue("C ran " + c, c >= 180 && c < 500);
    }

    @Test
    public void scriptsThatAreNotFlagScriptsLeaveTheFlagScriptRunning() throws Exception {
        link();
        ProgramUtilCB26 util = new ProgramUtilCB26(RuntimeEnvironment.getApplication(), view);
        // Thirty closed touch-event scripts are placed before the flag script. The run must still
        // light only the flag script's blocks, in order, and then finish.
        String touch = (block("event_touch", "") + "</block>").repeat(30);
        util.startSendData(program(block("control_wait", num("DURATION", "0.2"))).replace("xml\">", "xml\">" + touch));
        awaitEvent("finish", 3000);
        assertEquals(List.of("on event_whenflagclicked", "on control_wait", "off control_wait", "off event_whenflagclicked", "finish"), events);
    }

    @Test
    public void stopEndsTheRunAndStopsTheMotors() throws Exception {
        Cb26Device sent = link();
        ProgramUtilCB26 util = new ProgramUtilCB26(RuntimeEnvironment.getApplication(), view);
        // An empty program reports finish before startSendData returns and never counts as
        // running.
        util.startSendData("<xml xmlns=\"https://developers.google.com/blockly/xml\"></xml>");
        assertEquals(List.of("finish"), events);
        assertFalse(util.isRunning());
        events.clear();

        util.controlUtil.startSend();
        // A forever loop running A for 5 s would never finish on its own, so only stopThread can
        // end this run.
        util.startSendData(program(block("wedo_motorspeed", speed("slow")),
                block("control_forever", sub(block("wedo_motor_operators_a2", num("TIME", "5"))))));
        awaitEvent("on wedo_motor_operators_a2", 2000);
        assertTrue(util.isRunning());
        Thread.sleep(700);
        // Slow speed shows as 216 in the first byte within 700 ms of the block lighting.
        assertTrue(sent.find(frame(216, 0, 0, 0), 0) >= 0);
        long stop = System.currentTimeMillis();
        // Stopping must end the run within 1.2 s, well inside the 5 s block, and close the open
        // highlights. 300 ms later the last frame must be all zero.
        util.stopThread();
        awaitEvent("finish", 1500);
        assertTrue(System.currentTimeMillis() - stop < 1200);
        assertFalse(util.isRunning());
        assertTrue(events.containsAll(List.of("off wedo_motor_operators_a2", "off event_whenflagclicked")));
        Thread.sleep(300);
        assertArrayEquals(frame(0, 0, 0, 0), sent.last());
        util.controlUtil.onDestroy();
    }
}
