/*
 * Opens the product list for a fixed series and checks how its rows are filled and what tapping
 * them does. Before resume the rows have empty image fields. After resume they are replaced by the
 * backend's entries, which a later instance reads back from the cache. Taps with location on store
 * the row's pid and open a select screen. Taps with location off show a dialog leading to location
 * settings. A resume also disconnects a BLE device connected through BleManager.
 */
package com.raldezo.qyxpblocks.modular.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldezo.blelibrary.BleManager;
import com.raldezo.blelibrary.callback.BleGattCallback;
import com.raldezo.blelibrary.data.BleDevice;
import com.raldezo.qyxpblocks.R;
import com.raldezo.qyxpblocks.TestBackend;
import com.raldezo.qyxpblocks.base.AppConfig;
import com.raldezo.qyxpblocks.model.SeriesModel;
import com.raldezo.qyxpblocks.modular.select.SelectActivity3;
import com.raldezo.qyxpblocks.modular.select.SelectActivityCB26;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;

import java.lang.reflect.Proxy;
import java.util.UUID;

import backend.BackendServer;

/** Product list from cache or asset then backend, tap by location and pid, BLE links dropped on resume. */
@RunWith(RobolectricTestRunner.class)
public class ProductListActivityTest {
    /**
     * The series passed as the "SeriesModel" extra; its name becomes the screen title.
     */
    private final SeriesModel series = new SeriesModel("2024-01-01", 1, "", "Programmable Blocks", 1, "1");

    /**
     * Only created and started, not resumed, so callers can check the list before resume and
     * choose when to resume.
     */
    private ActivityController<ProductListActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class).putExtra("SeriesModel", series);
        return Robolectric.buildActivity(ProductListActivity.class, intent).create().start();
    }

    private static ProductListAdapter adapter(ProductListActivity activity) {
        return (ProductListAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
    }

    /**
     * Sets the global location switch and both the GPS and network providers to the same value.
     */
    private static void location(boolean on) {
        ShadowLocationManager shadow = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(LocationManager.class));
        shadow.setLocationEnabled(on);
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadow.setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    /**
     * Forces a 2000×800 measure and layout so rows exist as child views. position must be one of
     * the rows that fit.
     */
    private static void tap(ProductListActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 800);
        list.getChildAt(position).performClick();
    }

    @Test
    public void listsFromAssetThenBackendAndCacheAndTapsByLocation() {
        BackendServer server = TestBackend.get();
        ActivityController<ProductListActivity> controller = open();
        ProductListActivity activity = controller.get();
        assertEquals("Programmable Blocks", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        // Before resume there are already two products, and their image field is empty.
        assertEquals(2, adapter(activity).getItemCount());
        assertEquals("", adapter(activity).getList().get(0).getProductNewImage());

        controller.resume().visible();
        // Resuming loads the backend's list. The test waits until the first image address starts
        // with the server's base URL, and the first name is "Twin-Stick Block Car".
        TestBackend.await(() -> adapter(activity).getList().get(0).getProductNewImage().startsWith(server.baseUrl()));
        assertEquals("Twin-Stick Block Car", adapter(activity).getList().get(0).getProductName());

        location(true);
        // With location on, row 0 sets pid "32" and opens SelectActivityCB26, while row 1 opens
        // SelectActivity3.
        tap(activity, 0);
        assertEquals("32", AppConfig.productListModel.getPid());
        assertEquals(SelectActivityCB26.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(activity, 1);
        assertEquals(SelectActivity3.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A new instance that is never resumed already shows backend image addresses, which it can
        // only have from the cache.
        ProductListActivity cached = open().get();
        assertTrue(adapter(cached).getList().get(1).getProductNewImage().startsWith(server.baseUrl()));
    }

    @Test
    public void tapWithLocationOffAsksToOpenLocationSettings() {
        TestBackend.get();
        ProductListActivity activity = open().resume().visible().get();
        location(false);
        tap(activity, 0);
        View decor = activity.getWindow().getDecorView();
        View[] ok = new View[1];
        // A one-element array lets the lambda hand the found button back out. The wait ends once
        // the yes button is shown.
        TestBackend.await(() -> (ok[0] = findText(decor, activity.getString(R.string.yes))) != null);
        assertNotNull(findText(decor, activity.getString(R.string.ndsjwkq)));
        // Nothing is started until the dialog is answered.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ok[0].performClick();
        // The settings intent is read from the application's shadow, not the activity's.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
    }

    @Test
    public void resumeDropsBleLinks() {
        TestBackend.get();
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        BleDevice bleDevice = new BleDevice(device);
        // The callback is a dynamic proxy that returns null for every method, since only the link
        // state matters here.
        BleManager.getInstance().connect(bleDevice, (BleGattCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{BleGattCallback.class}, (proxy, method, args) -> null));
        // The GATT opened by the connect call is given a random primary service before connect,
        // and the manager then reports the device as connected.
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        shadowOf(gatt).addDiscoverableService(new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY));
        gatt.connect();
        assertTrue(BleManager.getInstance().isConnected(bleDevice));

        // Resuming a product list disconnects it at both levels: the manager and the shadow GATT
        // no longer report a connection.
        open().resume();
        assertFalse(BleManager.getInstance().isConnected(bleDevice));
        assertFalse(shadowOf(gatt).isConnected());
    }

    /**
     * Depth-first search for a shown TextView whose text equals the given string exactly. It
     * returns the first one found, or null.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
