/*
 * Builds each product menu with a chosen product and checks its title, the screen each button
 * opens, and that back finishes it. The CB26 menu and menu 3 use different view ids for control
 * and program and open different control screens.
 */
package com.raldezo.qyxpblocks.modular.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.raldezo.qyxpblocks.R;
import com.raldezo.qyxpblocks.TestBackend;
import com.raldezo.qyxpblocks.base.AppConfig;
import com.raldezo.qyxpblocks.model.ProductListModel;
import com.raldezo.qyxpblocks.modular.cb26.ControlCB26Activity;
import com.raldezo.qyxpblocks.modular.cb26.ControlCB26Activity2;
import com.raldezo.qyxpblocks.modular.help.HelpActivity;
import com.raldezo.qyxpblocks.modular.program.ProgramListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The two product menus open control, program list and help, and go back. */
@RunWith(RobolectricTestRunner.class)
public class SelectActivityTest {

    /**
     * Sets up the test backend and makes the given product current through the static AppConfig
     * field; each menu's title is then expected to show this name.
     */
    private static void product(String pid, String name) {
        TestBackend.get();
        ProductListModel model = new ProductListModel();
        model.setSid("1");
        model.setPid(pid);
        model.setProductName(name);
        AppConfig.productListModel = model;
    }

    /**
     * Clicks the view and expects the next started activity to be exactly the given screen with no
     * extras at all, so getExtras must be null rather than an empty bundle.
     */
    private static void opens(Activity activity, int view, Class<?> screen) {
        activity.findViewById(view).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertNull(intent.getExtras());
    }

    @Test
    public void cb26MenuOpensItsScreens() {
        product("32", "Twin-Stick Block Car");
        Activity activity = Robolectric.buildActivity(SelectActivityCB26.class).setup().get();
        assertEquals("Twin-Stick Block Car", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        opens(activity, R.id.ivControl, ControlCB26Activity.class);
        opens(activity, R.id.ivProgram, ProgramListActivity.class);
        opens(activity, R.id.ivHelp, HelpActivity.class);
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menu3OpensItsScreens() {
        product("33", "Eight-Way Block Car");
        Activity activity = Robolectric.buildActivity(SelectActivity3.class).setup().get();
        assertEquals("Eight-Way Block Car", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        opens(activity, R.id.iv_control, ControlCB26Activity2.class);
        opens(activity, R.id.iv_program, ProgramListActivity.class);
        opens(activity, R.id.ivHelp, HelpActivity.class);
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
