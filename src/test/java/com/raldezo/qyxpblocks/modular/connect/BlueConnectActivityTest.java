/*
 * Drives the BLE connect screen under Robolectric's shadow Bluetooth stack and plays the radio's
 * side by hand. Each test builds the screen with a "number" slot extra. advertise then pushes fake
 * scan results into whatever scan callbacks the screen has registered, link reports a GATT
 * connection, and confirm presses the positive button of a running MessageDialog. Each helper
 * drains the main looper afterwards, so posted UI work and broadcasts finish before the next
 * assertion. The timed idleFor calls let delayed main-thread work run.
 */
package com.raldezo.qyxpblocks.modular.connect;

import static com.raldezo.qyxpblocks.TestApp.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.raldezo.qyxpblocks.R;
import com.raldezo.qyxpblocks.TestBackend;
import com.raldezo.qyxpblocks.base.AppConfig;
import com.raldezo.qyxpblocks.blueutils.BleSendUtil;
import com.raldezo.qyxpblocks.utils.UserInfoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;
import java.util.UUID;

/** The BLE connect screen, from Bluetooth off to a device connected into the chosen slot. */
@RunWith(RobolectricTestRunner.class)
public class BlueConnectActivityTest {
    /**
     * Both location permissions and both Bluetooth runtime permissions. answerPermissions grants
     * or denies all four together, and the second test grants them before the screen is built.
     */
    private static final String[] PERMS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};
    private BluetoothAdapter adapter;

    @Before
    public void setUp() {
        TestBackend.get();
        // AppConfig.productListModel is static, so this pid stays set for every test in the class.
        AppConfig.productListModel.setPid("32");
        adapter = ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    @Test
    public void bluetoothOffTurnsOnScansSearchesAndConnectsIntoSlot() {
        // Bluetooth starts off here, so the screen must turn the adapter on after the permission
        // answer.
        shadowOf(adapter).setState(BluetoothAdapter.STATE_OFF);
        BlueConnectActivity activity = start(1);
        answerPermissions(activity, true);
        assertTrue(adapter.isEnabled());
        // Enabling alone does not start a scan: no scan callback is registered until the
        // ACTION_STATE_CHANGED broadcast with STATE_ON is delivered below.
        assertTrue(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        idle();
        // Only the two QY_CB26 names are listed. The JIMUEDU name and the nameless device are left
        // out, so shown returns 2.
        BluetoothDevice one = advertise("AA:00:00:00:00:01", "QY_CB26_01");
        advertise("AA:00:00:00:00:02", "QY_CB26_02");
        advertise("AA:00:00:00:00:03", "JIMUEDU_1");
        advertise("AA:00:00:00:00:04", null);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(2, shown(list));
        EditText search = activity.findViewById(R.id.et_search);
        // Typing "01" and sending IME_ACTION_DONE narrows the list to the single matching row.
        search.setText("01");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(1, shown(list));
        assertEquals("QY_CB26_01", ((TextView) list.getChildAt(0).findViewById(R.id.tv_device)).getText().toString());
        // Six seconds of main-looper time pass before the tap, so any delayed work the screen
        // posted has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        // Tapping the row opens a confirmation dialog. Confirming it opens the GATT that link then
        // reports as connected.
        list.getChildAt(0).performClick();
        confirm();
        link(one);
        // Slot extra 1 is stored in myBleDevice2 and isConnecting2; the second test's extra 2 is
        // stored in myBleDevice3.
        assertEquals("AA:00:00:00:00:01", BleSendUtil.getInstance().myBleDevice2.getMac());
        assertTrue(BleSendUtil.getInstance().isConnecting2());
        assertEquals("Connected", toast());
        // Confirming the dialog shown after "Connected" saves the device name as the binding
        // device and finishes the screen.
        confirm();
        assertEquals("QY_CB26_01", UserInfoUtils.getBindingDevice());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void defaultDeviceIsSavedChangedClearedAndConnectedWhenSeen() {
        // Bluetooth is on and permissions are already held, and the binding device is cleared. The
        // screen can therefore scan without any permission round trip.
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        UserInfoUtils.setBindingDevice("");
        BlueConnectActivity activity = start(0);
        BluetoothDevice a = advertise("AA:00:00:00:00:0A", "QY_CB26_A");
        advertise("AA:00:00:00:00:0B", "QY_CB26_B");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(2, shown(list));
        // The binding button toggles. Row 0 saves A, row 1 replaces it with B, row 1 again clears
        // it to "", and row 0 sets A once more.
        bindButton(list, 0);
        assertEquals("QY_CB26_A", UserInfoUtils.getBindingDevice());
        assertTrue(list.getChildAt(0).findViewById(R.id.btnBinding).isSelected());
        bindButton(list, 1);
        assertEquals("QY_CB26_B", UserInfoUtils.getBindingDevice());
        bindButton(list, 1);
        assertEquals("", UserInfoUtils.getBindingDevice());
        // Leaves A as the default device, which the second screen below relies on.
        bindButton(list, 0);

        // A fresh screen for slot 2 starts scanning with A already saved as the default device.
        BlueConnectActivity second = start(2);
        advertise("AA:00:00:00:00:0B", "QY_CB26_B");
        // B is not the default, so its advertisement opens no GATT toward A.
        assertTrue(shadowOf(a).getBluetoothGatts().isEmpty());
        advertise("AA:00:00:00:00:0A", "QY_CB26_A");
        // Seeing the default device stops the scan: no scan callback remains registered.
        assertTrue(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        // Half a second passes so a GATT toward A exists before link reports the connection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        link(a);
        assertEquals("AA:00:00:00:00:0A", BleSendUtil.getInstance().myBleDevice3.getMac());
        assertTrue(second.isFinishing());
    }

    @Test
    public void refusedPermissionShowsToastAndDoesNotScan() {
        // Bluetooth is on but no permissions are held, so the screen asks for them and the test
        // refuses.
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        BlueConnectActivity activity = start(0);
        answerPermissions(activity, false);
        assertEquals("Location permission denied", toast());
        // With the refusal, a toast is shown and no scan callback is ever registered.
        assertTrue(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
    }

    /**
     * Clicks the binding button on the given row and confirms its dialog. It then calls shown only
     * to give the list 100 ms to rebind; the count is ignored.
     */
    private static void bindButton(RecyclerView list, int row) {
        list.getChildAt(row).findViewById(R.id.btnBinding).performClick();
        confirm();
        shown(list);
    }

    /**
     * setup() takes the activity through create, start, resume and visible with the slot number as
     * the "number" extra. The idle that follows runs anything it posted.
     */
    private BlueConnectActivity start(int number) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlueConnectActivity.class).putExtra("number", number);
        BlueConnectActivity activity = Robolectric.buildActivity(BlueConnectActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Requires the activity to have requested permissions already, otherwise request is null.
     * Every requested permission gets the same answer, and the callback is invoked directly with
     * the request's own code and array.
     */
    private void answerPermissions(BlueConnectActivity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The shadow application's permission state is set too, so any later permission check
        // agrees with the results passed to the callback.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMS);
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    /**
     * Names the remote device (null is allowed) and sends one ScanResult, with no scan record,
     * RSSI -50 and timestamp 0, to every registered callback. With no callback registered nothing
     * is delivered, but the device is still returned.
     */
    private BluetoothDevice advertise(String mac, String name) {
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        for (ScanCallback cb : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            cb.onScanResult(CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, null, -50, 0));
        }
        idle();
        return device;
    }

    /**
     * Uses the most recent GATT opened toward the device and fails if none exists. The service
     * with this UUID is made discoverable before the connection is reported.
     */
    private void link(BluetoothDevice device) {
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        BluetoothGatt gatt = gatts.get(gatts.size() - 1);
        shadowOf(gatt).addDiscoverableService(new BluetoothGattService(UUID.fromString("0000ae3a-0000-1000-8000-00805f9b34fb"), 0));
        shadowOf(gatt).notifyConnection(device.getAddress());
        idle();
    }

    /**
     * Returns the number of child views laid out after 100 ms of looper time. This is not the
     * adapter's item count.
     */
    private static int shown(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.getChildCount();
    }

    /**
     * Picks the last MessageDialog in the running list. If none is showing, the click throws a
     * NullPointerException.
     */
    private static void confirm() {
        idle();
        MessageDialog dialog = null;
        for (BaseDialog d : BaseDialog.getRunningDialogList()) if (d instanceof MessageDialog) dialog = (MessageDialog) d;
        dialog.getDialogView().findViewById(com.kongzue.dialogx.R.id.btn_selectPositive).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

}
