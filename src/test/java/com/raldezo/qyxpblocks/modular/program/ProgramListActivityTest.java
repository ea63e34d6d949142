/*
 * Walks the CB26 program list the way a user does: the menu opens the list, rows are tapped and
 * long-pressed, and deletes are confirmed in the newest MessageDialog. Each step is checked in
 * three places: the RecyclerView rows, the CacheUtil program cache for command type 1, and the
 * program store of the TestBackend server. The public static helpers set up a product, build
 * cached programs, and open the list, tap rows and find dialogs for other tests.
 */
package com.raldezo.qyxpblocks.modular.program;

import static com.raldezo.qyxpblocks.TestApp.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.raldezo.qyxpblocks.R;
import com.raldezo.qyxpblocks.TestApp;
import com.raldezo.qyxpblocks.TestBackend;
import com.raldezo.qyxpblocks.base.AppConfig;
import com.raldezo.qyxpblocks.model.CommandModel;
import com.raldezo.qyxpblocks.model.ProductListModel;
import com.raldezo.qyxpblocks.model.UserModel;
import com.raldezo.qyxpblocks.modular.cb26.ProgramWebCB26Activity;
import com.raldezo.qyxpblocks.modular.select.SelectActivityCB26;
import com.raldezo.qyxpblocks.utils.CacheUtil;
import com.raldezo.qyxpblocks.utils.UserInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** The program list from the CB26 menu: cached programs, upload, delete (local, and on the backend for downloaded ones), download, add and open. */
@RunWith(RobolectricTestRunner.class)
public class ProgramListActivityTest {

    /**
     * Logs in a user with this eid and selects the CB26 product, sid 1 and pid 32, the same values
     * the seeded server program below uses.
     */
    public static void product(String eid) {
        UserInfoUtils.setUserInfo(new UserModel(eid, "dev-" + eid));
        ProductListModel product = new ProductListModel();
        product.setSid("1");
        product.setPid("32");
        product.setProductName("CB26");
        AppConfig.productListModel = product;
    }

    /**
     * The app command id is derived from the title, so two programs with the same title share an
     * id.
     */
    public static CommandModel cached(String title, String xml, boolean submitted) {
        CommandModel model = new CommandModel();
        model.setCommandTitle(title);
        model.setXmlData(xml);
        model.setAppcommandId("id-" + title);
        model.setSubmit(submitted);
        return model;
    }

    /**
     * Starts the list from the intent the menu's program button sends, so any extras the menu adds
     * reach the list.
     */
    public static ProgramListActivity open() {
        SelectActivityCB26 menu = Robolectric.buildActivity(SelectActivityCB26.class).setup().get();
        menu.findViewById(R.id.ivProgram).performClick();
        return Robolectric.buildActivity(ProgramListActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    /**
     * Clicks the row at that adapter position and returns the intent it started, or null if none;
     * a row not laid out gives a null view holder and a NullPointerException.
     */
    public static Intent tap(ProgramListActivity list, int row) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    /**
     * Lets TestBackend.await run once with a condition that already holds, then scans running
     * dialogs from newest to oldest and returns the newest of the given type, or null.
     */
    public static <T> T dialog(Class<T> type) {
        TestBackend.await(() -> true);
        List<BaseDialog> running = BaseDialog.getRunningDialogList();
        for (int i = running.size() - 1; i >= 0; i--) if (type.isInstance(running.get(i))) return type.cast(running.get(i));
        return null;
    }

    private static boolean has(BackendServer server, String eid, String title) {
        for (Map<String, Object> p : server.programs()) if (eid.equals(p.get("eid")) && title.equals(p.get("commandTitle"))) return true;
        return false;
    }

    @Test
    public void uploadDeleteDownloadAddAndOpen() {
        BackendServer server = TestBackend.get();
        product("list-1");
        // Seeds a server-side program Srv for the same user and product by calling post directly,
        // which also records the request.
        server.post("api/Product/DiyCommandAddSave", Map.of("eid", "list-1", "sid", "1", "pid", "32", "command_type", "1",
                "command_title", "Srv", "xml_file", "<xml/>", "appcommand_id", "s1"));
        CacheUtil.setProgramList(1, List.of(cached("Loc", "<xml/>", false)));
        ProgramListActivity list = open();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        View down = list.findViewById(R.id.ivDownLoad), up = list.findViewById(R.id.ivUpLoad);
        // Two rows are expected: row 0, the add row that opens the editor with no program, and the
        // local program; Srv appears only after a download.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, down.getVisibility());
        assertEquals(View.VISIBLE, up.getVisibility());

        up.performClick();
        TestBackend.await(() -> up.getVisibility() == View.GONE);
        assertTrue(has(server, "list-1", "Loc"));
        assertTrue(CacheUtil.getProgramList(1).get(0).isSubmit());
        assertEquals("Upload complete", toast());

        rv.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        assertEquals(2, rv.getAdapter().getItemCount());
        // Row 1 was uploaded, so confirming its delete empties the cache, leaves only the add row,
        // and shows the download button.
        dialog(MessageDialog.class).getDialogImpl().btnSelectPositive.performClick();
        TestBackend.await(() -> true);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(CacheUtil.getProgramList(1).isEmpty());
        assertEquals(View.VISIBLE, down.getVisibility());

        down.performClick();
        // The download brings back both server programs, Srv and the uploaded Loc, and caches them
        // as submitted.
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, down.getVisibility());
        List<CommandModel> cache = CacheUtil.getProgramList(1);
        assertEquals("Srv", cache.get(0).getCommandTitle());
        assertTrue(cache.get(0).isSubmit() && cache.get(1).isSubmit());

        Intent add = tap(list, 0);
        assertEquals(ProgramWebCB26Activity.class.getName(), add.getComponent().getClassName());
        assertNull(add.getSerializableExtra("CommandModel"));
        CommandModel opened = (CommandModel) tap(list, 2).getSerializableExtra("CommandModel");
        assertEquals("Loc", opened.getCommandTitle());
        // The position is Loc's index in the cache, where Srv comes first.
        assertEquals(1, opened.getPosition());

        // Row 1 is deleted twice because each delete moves the next program up; both came from the
        // server, so each must also leave its store.
        for (String title : List.of("Srv", "Loc")) {
            rv.findViewHolderForAdapterPosition(1).itemView.performLongClick();
            dialog(MessageDialog.class).getDialogImpl().btnSelectPositive.performClick();
            TestBackend.await(TestApp::answered);
            assertFalse(has(server, "list-1", title));
        }
        assertEquals(1, rv.getAdapter().getItemCount());
        // With nothing left on the server, the download is expected to show the ydzw string, keep
        // the list unchanged and leave the screen open.
        down.performClick();
        TestBackend.await(TestApp::answered);
        assertEquals(list.getString(R.string.ydzw), toast());
        assertEquals(1, rv.getAdapter().getItemCount());
        assertFalse(list.isFinishing());
    }
}
