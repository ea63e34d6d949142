/*
 * Drives the block editor opened from program-list rows, playing the page's side by hand. loaded
 * fires the page-finished callback, export answers the screen's exportXml call with a JSON-quoted
 * string, and save fills in the name dialog. The first test imports a cached program, saves an
 * edited copy under a new name and saves a new program, then checks the backend records and the
 * local cache. The second test runs an exported sample on a linked device and checks the frames,
 * their timing and the order of highlight calls. The main looper is run task by task, since the
 * run's highlight calls pass through it.
 */
package com.raldezo.qyxpblocks.modular.cb26;

import static com.raldezo.qyxpblocks.modular.cb26.ProgramUtilCB26Test.block;
import static com.raldezo.qyxpblocks.modular.cb26.Cb26Device.frame;
import static com.raldezo.qyxpblocks.modular.cb26.ProgramUtilCB26Test.num;
import static com.raldezo.qyxpblocks.modular.cb26.ProgramUtilCB26Test.program;
import static com.raldezo.qyxpblocks.modular.program.ProgramListActivityTest.cached;
import static com.raldezo.qyxpblocks.modular.program.ProgramListActivityTest.dialog;
import static com.raldezo.qyxpblocks.modular.program.ProgramListActivityTest.open;
import static com.raldezo.qyxpblocks.modular.program.ProgramListActivityTest.product;
import static com.raldezo.qyxpblocks.modular.program.ProgramListActivityTest.tap;
import static com.raldezo.qyxpblocks.TestApp.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.kongzue.dialogx.dialogs.InputDialog;
import com.raldezo.qyxpblocks.R;
import com.raldezo.qyxpblocks.TestBackend;
import com.raldezo.qyxpblocks.model.CommandModel;
import com.raldezo.qyxpblocks.modular.connect.BlueConnectActivity;
import com.raldezo.qyxpblocks.modular.program.ParseXmlDataUtilsTest;
import com.raldezo.qyxpblocks.modular.program.ProgramListActivity;
import com.raldezo.qyxpblocks.utils.CacheUtil;

import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The block editor opened from the program list: import, save (new and edited), run on a linked device, stop. */
@RunWith(RobolectricTestRunner.class)
public class ProgramWebCB26ActivityTest {
    /**
     * The page the editor must load, with English locale.
     */
    private static final String PAGE = "file:///android_asset/BC01.html?locales=en";

    private static ActivityController<ProgramWebCB26Activity> editor(ProgramListActivity list, int row) {
        // Row 0 opens a new program and row 1 the first cached one, as the tests use them; tap
        // gives the intent the list would start.
        return Robolectric.buildActivity(ProgramWebCB26Activity.class, tap(list, row)).setup();
    }

    private static ShadowWebView loaded(ProgramWebCB26Activity activity) {
        WebView web = activity.findViewById(R.id.mWebView);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        // Finishing the page by hand is what makes the screen import the opened program, as the
        // last loaded URL shows.
        shadowOf(web).getWebViewClient().onPageFinished(web, PAGE);
        TestBackend.await(() -> true);
        return shadowOf(web);
    }

    private static void export(WebView web, String xml) {
        assertEquals("javascript:exportXml()", shadowOf(web).getLastEvaluatedJavascript());
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("\"" + xml.replace("\"", "\\\"").replace("<", "\\u003C") + "\"");
    }

    private static void save(ProgramWebCB26Activity activity, String xml, String oldName, String name) {
        activity.findViewById(R.id.ivSave).performClick();
        export(activity.findViewById(R.id.mWebView), xml);
        InputDialog input = dialog(InputDialog.class);
        // The dialog starts with the program's current name, which is empty for a new one.
        assertEquals(oldName, input.getDialogImpl().txtInput.getText().toString());
        input.getDialogImpl().txtInput.setText(name);
        input.getDialogImpl().btnSelectPositive.performClick();
    }

    private static Map<String, Object> saved(BackendServer server, String title) {
        // Returns the first program with that title, or null if there is none.
        for (Map<String, Object> p : server.programs()) if (title.equals(p.get("commandTitle"))) return p;
        return null;
    }

    @Test
    public void importsOpenedProgramAndSavesEditedAndNewOnes() throws Exception {
        BackendServer server = TestBackend.get();
        product("edit-1");
        String sample = ParseXmlDataUtilsTest.sample(), edited = program(block("wedo_motor_operators_a1", num("TIME", "2")));
        // Adds a comment element holding an apostrophe and a newline, so the import call must
        // escape both.
        String commented = sample.replace("y=\"10\">", "y=\"10\"><comment pinned=\"false\" h=\"80\" w=\"160\">Mum's car\nturns</comment>");
        CacheUtil.setProgramList(1, List.of(cached("P1", commented, true)));
        ProgramListActivity list = open();

        ProgramWebCB26Activity activity = editor(list, 1).get();
        String call = loaded(activity).getLastLoadedUrl();
        assertTrue(call, call.startsWith("javascript:importXml(\"") && call.endsWith("\")"));
        // Offset 21 skips "javascript:importXml(" and dropping the last character removes the
        // closing parenthesis. The JSON string left must decode back to the XML exactly.
        assertEquals(commented, new JSONTokener(call.substring(21, call.length() - 1)).nextValue());

        save(activity, edited, "P1", "");
        // An empty name is refused with a toast, and the dialog stays open for another try.
        assertEquals("Please enter a project name", toast());
        assertTrue(dialog(InputDialog.class).isShow());
        dialog(InputDialog.class).getDialogImpl().txtInput.setText("P2");
        dialog(InputDialog.class).getDialogImpl().btnSelectPositive.performClick();
        TestBackend.await(activity::isFinishing);
        // Saving the edited program keeps its id, so the record under the new title carries the
        // opened program's id.
        assertEquals("id-P1", saved(server, "P2").get("appcommandId"));
        assertEquals(edited, saved(server, "P2").get("xmlData"));

        ProgramWebCB26Activity fresh = editor(list, 0).get();
        assertEquals(PAGE, loaded(fresh).getLastLoadedUrl());
        save(fresh, sample, "", "New");
        TestBackend.await(fresh::isFinishing);
        assertEquals(sample, saved(server, "New").get("xmlData"));

        // The cache holds both programs, the edited one first and then the new one, each marked as
        // submitted.
        List<CommandModel> cache = CacheUtil.getProgramList(1);
        assertEquals(2, cache.size());
        assertEquals("P2", cache.get(0).getCommandTitle());
        assertEquals(edited, cache.get(0).getXmlData());
        assertEquals("New", cache.get(1).getCommandTitle());
        assertTrue(cache.get(0).isSubmit() && cache.get(1).isSubmit());
    }

    @Test
    public void runsTheExportedProgramOnTheLinkedDeviceUntilStopped() throws Exception {
        product("run-1");
        ProgramListActivity list = open();
        ActivityController<ProgramWebCB26Activity> controller = editor(list, 0);
        ProgramWebCB26Activity activity = controller.get();
        WebView web = activity.findViewById(R.id.mWebView);
        View start = activity.findViewById(R.id.ivStart);

        // With no linked device, start shows a toast, stays unselected and sends no JavaScript to
        // the page.
        start.performClick();
        assertEquals("Please connect the device first", toast());
        assertFalse(start.isSelected());
        assertNull(shadowOf(web).getLastEvaluatedJavascript());
        activity.findViewById(R.id.ivBlePeripheral).performClick();
        assertEquals(BlueConnectActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The screen is paused for the connect screen, and 400 ms of looper time passes before the
        // device is linked. On resume, the link icon is selected.
        controller.pause();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(Duration.ofMillis(400));
        Cb26Device sent = ProgramUtilCB26Test.link();
        controller.resume();
        assertTrue(activity.findViewById(R.id.ivBlePeripheral).isSelected());
        Thread.sleep(600);

        // Start selects itself, makes save unclickable, and asks the page for its XML, which
        // export answers with the sample.
        start.performClick();
        assertTrue(start.isSelected());
        assertFalse(activity.findViewById(R.id.ivSave).isClickable());
        export(web, ParseXmlDataUtilsTest.sample());
        List<String> urls = new ArrayList<>();
        // Runs looper tasks until the sample's last glow call appears, then until the third byte
        // shows 51, before stopping the run.
        pump(urls, web, () -> urls.contains("javascript:glowBlock('OcUbO7T2GK56saKqi56K')"), 15000);
        pump(urls, web, () -> sent.find(frame(0, 0, 51, 0), 0) >= 0, 2000);
        // A second click stops the run. Start unselects once the stop has passed through the
        // looper, and 300 ms later the last frame is zero.
        start.performClick();
        pump(urls, web, () -> !start.isSelected(), 3000);
        Thread.sleep(300);
        assertArrayEquals(frame(0, 0, 0, 0), sent.last());

        // Each search starts at the previous hit, fixing this order: the first byte at 51, then
        // cleared, then 51 again. Next, the second and fourth bytes are at 216, the second is
        // cleared, all bytes are zero, and finally the third byte is at 51.
        int a = sent.find(frame(51, 0, 0, 0), 0), aOff = sent.find(frame(0, 0, 0, 0), a), a2 = sent.find(frame(51, 0, 0, 0), aOff);
        int rotate = sent.find(frame(0, 216, 0, 216), a2), cOff = sent.find(frame(0, 0, 0, 216), rotate);
        int bOff = sent.find(frame(0, 0, 0, 0), cOff), d = sent.find(frame(0, 0, 51, 0), bOff);
        assertTrue(a >= 0 && aOff > a && a2 > aOff && rotate > a2 && cOff > rotate && bOff > cOff && d > bOff);
        long aTime = sent.times.get(aOff) - sent.times.get(a), cTime = sent.times.get(cOff) - sent.times.get(rotate);
        long bTime = sent.times.get(bOff) - sent.times.get(rotate);
        // Windows of about 1 s for the first run and for the shorter motor of the rotate, and
        // about 2 s for the longer one; both rotate times count from the rotate frame.
        assertTrue("A ran " + aTime, aTime > 800 && aTime < 1300);
        assertTrue("C ran " + cTime, cTime >= 950 && cTime < 1300);
        assertTrue("B ran " + bTime, bTime >= 1950 && bTime < 2400);

        // Ids from the sample, listed so that each call must appear after the one before it. The
        // outermost block is unglowed last.
        String[] order = {"glowBlock('3JFCZEWG99RA2N1fXtz8')", "glowBlock('5z98Gwgem8nAXtu57Gr9')", "glowBlock('94pJPTCA4GNWewJRQPcn')",
                "unglowBlock('94pJPTCA4GNWewJRQPcn')", "glowBlock('TtBfcAOCGkYa88dtBSBn')", "unglowBlock('TtBfcAOCGkYa88dtBSBn')",
                "glowBlock('rhUmrA47S83h4rmGEiRy')", "glowBlock('OcUbO7T2GK56saKqi56K')", "unglowBlock('3JFCZEWG99RA2N1fXtz8')"};
        int at = -1;
        for (String url : order) {
            // Searches only the URLs after the previous hit and turns the result back into a
            // whole-list index. On a miss, at falls back to the previous hit, or -1 at first, and
            // the check below fails.
            at = urls.subList(at + 1, urls.size()).indexOf("javascript:" + url) + at + 1;
            assertTrue(url + " in " + urls, at >= 0 && urls.get(at).endsWith(url));
        }
        // Save is clickable again once the run has ended.
        assertTrue(activity.findViewById(R.id.ivSave).isClickable());
        controller.pause().stop().destroy();
        // Advances the looper clock 700 ms after teardown so that posted work runs before the next
        // test.
        looper.idleFor(Duration.ofMillis(700));
    }

    private static void pump(List<String> urls, WebView web, BooleanSupplier done, long ms) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean()) {
            assertTrue("timed out, " + urls, System.currentTimeMillis() < end);
            // With nothing queued, it sleeps in real time until the run posts more work.
            if (looper.isIdle()) {
                Thread.sleep(5);
                continue;
            }
            // Runs one task at a time so each loaded URL is seen. A URL is recorded only when it
            // differs from the last one recorded, so repeats in a row count once.
            looper.runOneTask();
            String url = shadowOf(web).getLastLoadedUrl();
            if (urls.isEmpty() || !urls.get(urls.size() - 1).equals(url)) urls.add(url);
        }
    }
}
