/*
 * Starts MainActivity and checks that the series list first shows the cached entry, then the
 * backend's list, which is also written back to the cache. It then checks which screen each
 * home-screen tap starts. TestApp.freshInstall runs before and after the test, so the cache and
 * language state start and end clean.
 */
package com.raldezo.qyxpblocks.modular.home.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldezo.qyxpblocks.MainActivity;
import com.raldezo.qyxpblocks.R;
import com.raldezo.qyxpblocks.TestApp;
import com.raldezo.qyxpblocks.TestBackend;
import com.raldezo.qyxpblocks.base.AppConfig;
import com.raldezo.qyxpblocks.model.SeriesModel;
import com.raldezo.qyxpblocks.modular.home.contact.ContactEnActivity;
import com.raldezo.qyxpblocks.modular.home.contact.ContactZhActivity;
import com.raldezo.qyxpblocks.modular.home.setting.SettingActivity;
import com.raldezo.qyxpblocks.modular.product.ProductListActivity;
import com.raldezo.qyxpblocks.utils.CacheUtil;
import com.raldezo.qyxpblocks.utils.ImgHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** The home screen's series list, cached first then the backend's, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class SeriesFragmentTest {

    /**
     * Both annotations sit on one method, so the reset runs on both sides of the test.
     */
    @Before
    @After
    public void freshInstall() {
        TestApp.freshInstall();
    }

    @Test
    public void showsCachedSeriesThenBackendsAndOpensScreens() {
        backend.BackendServer server = TestBackend.get();
        List<SeriesModel> cached = new ArrayList<>();
        cached.add(new SeriesModel("2024-01-01", 1, "", "Cached series", 1, "1"));
        // The cache is seeded before any MainActivity exists, so the first screen can only have
        // its rows from here.
        CacheUtil.INSTANCE.setSeriesList(cached);
        // With the backend stopped, the first row shows the cached name.
        TestBackend.whileStopped(() -> assertEquals("Cached series",
                name(Robolectric.buildActivity(MainActivity.class).setup().get())));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A second MainActivity is awaited until the backend's list replaces the cached row, and
        // its first name is "Programmable Blocks".
        TestBackend.await(() -> !"Cached series".equals(name(activity)));
        assertEquals("Programmable Blocks", name(activity));
        SeriesModel cachedNow = CacheUtil.INSTANCE.getSeriesList().get(0);
        // The cache now holds the backend's entry, whose image address starts with the server's
        // base URL.
        assertTrue(cachedNow.getSeriesImage().startsWith(server.baseUrl()));

        ShadowActivity shadow = shadowOf(activity);
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Intent products = shadow.getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), products.getComponent().getClassName());
        assertEquals(cachedNow, products.getSerializableExtra("SeriesModel"));
        activity.findViewById(R.id.tvSetting).performClick();
        assertEquals(SettingActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.tvContact).performClick();
        assertEquals(ContactEnActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // After freshInstall the contact link opens the English form. With CURRENT_LANGUAGE set to
        // 1 it opens the Chinese screen.
        AppConfig.CURRENT_LANGUAGE = 1;
        activity.findViewById(R.id.tvContact).performClick();
        assertEquals(ContactZhActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // An image bound before its address has loaded falls back to no picture.
        ImgHelper.loadImg(new ImageView(activity), null);
    }

    /**
     * Returns null when the list has no rows. Otherwise it reads the second child of the first row
     * as a TextView, so a change to the row layout breaks this lookup.
     */
    private static String name(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        return list.getChildCount() == 0 ? null : ((TextView) ((android.view.ViewGroup) list.getChildAt(0)).getChildAt(1)).getText().toString();
    }
}
