/*
 * Robolectric tests of the BleManager singleton, with the test class itself serving as scan,
 * connection and write callback. Each callback appends a short string to events, so every test
 * checks the exact order of reports. advertise feeds a fake scan result to the scanner's
 * registered callbacks. connect opens a link on a shadow device that offers one service with a
 * write and a notify characteristic.
 */
package com.raldezo.blelibrary;

import static android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Looper;

import com.raldezo.blelibrary.callback.BleGattCallback;
import com.raldezo.blelibrary.callback.BleScanCallback;
import com.raldezo.blelibrary.callback.BleWriteCallback;
import com.raldezo.blelibrary.data.BleDevice;
import com.raldezo.blelibrary.exception.BleException;
import com.raldezo.blelibrary.scan.BleScanRuleConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/** BleManager's rules: the scan's name filter and time-out, the write path, and how a link's end is reported. */
@RunWith(RobolectricTestRunner.class)
public class BleManagerTest implements BleScanCallback, BleGattCallback, BleWriteCallback {
    private static final String SERVICE = "0000ae3a-0000-1000-8000-00805f9b34fb";
    private static final String WRITE = "0000ae3b-0000-1000-8000-00805f9b34fb";
    private static final String NOTIFY = "0000ae3c-0000-1000-8000-00805f9b34fb";
    private final BleManager ble = BleManager.getInstance();
    private final List<String> events = new ArrayList<>();
    private BluetoothAdapter adapter;

    @Before
    public void setUp() {
        adapter = ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // The shadow adapter reports Bluetooth as on for every test.
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
    }

    @Test
    public void scanKeepsNamedMatchesOnceAndTimesOutWithTheList() {
        // With false, only the exact name passes: QY_CB26_7 and the nameless device are not
        // reported, and the repeated :01 is reported once.
        ble.initScanRule(new BleScanRuleConfig.Builder().setDeviceName(false, "QY_CB26_").build());
        ble.scan(this);
        advertise("AA:00:00:00:00:01", "QY_CB26_");
        advertise("AA:00:00:00:00:02", "QY_CB26_7");
        advertise("AA:00:00:00:00:03", null);
        advertise("AA:00:00:00:00:01", "QY_CB26_");
        // Cancelling still ends with onScanFinished carrying the kept devices.
        ble.cancelScan();
        assertEquals(Arrays.asList("started true", "found QY_CB26_", "finished [QY_CB26_]"), events);

        events.clear();
        // With true, a name containing either string passes: QY_CB26_7 holds CB26, xQYMAx holds
        // QYMA and JIMUEDU holds neither. The repeat of :02 is dropped.
        ble.initScanRule(new BleScanRuleConfig.Builder().setScanTimeOut(2000).setDeviceName(true, "CB26", "QYMA").build());
        ble.scan(this);
        advertise("AA:00:00:00:00:02", "QY_CB26_7");
        advertise("AA:00:00:00:00:04", "JIMUEDU");
        advertise("AA:00:00:00:00:05", "xQYMAx");
        advertise("AA:00:00:00:00:02", "QY_CB26_7");
        // At 1999 of the 2000 ms no finish has come; one more millisecond ends the scan.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(Arrays.asList("started true", "found QY_CB26_7", "found xQYMAx"), events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // Index 3 follows the started event and the two found events.
        assertEquals("finished [QY_CB26_7, xQYMAx]", events.get(3));
        // No callback is left registered, so the scanner was stopped.
        assertTrue(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
    }

    @Test
    public void writeGoesToTheWriteCharacteristicAndFailuresAreReported() {
        BleDevice device = connect("AA:00:00:00:00:01");
        // The first gatt opened for this device.
        BluetoothGatt gatt = shadowOf(device.getDevice()).getBluetoothGatts().get(0);
        byte[] frame = {1, 2, 3, 4, 5, 6, 7, 8};
        ble.write(device, SERVICE, WRITE, frame, this);
        // The frame reaches the link unchanged and is stored on the write characteristic, while
        // the notify characteristic keeps no value.
        assertArrayEquals(frame, shadowOf(gatt).getLatestWrittenBytes());
        BluetoothGattService service = gatt.getService(UUID.fromString(SERVICE));
        assertArrayEquals(frame, service.getCharacteristic(UUID.fromString(WRITE)).getValue());
        assertNull(service.getCharacteristic(UUID.fromString(NOTIFY)).getValue());
        // A failed completion with GATT_FAILURE, whose value is 257, reaches onWriteFailure with
        // that code.
        shadowOf(gatt).getGattCallback().onCharacteristicWrite(gatt, service.getCharacteristic(UUID.fromString(WRITE)), BluetoothGatt.GATT_FAILURE);
        // From here writeCharacteristic itself fails, so the next write reports code -1, as does a
        // write to :09, which was never connected.
        shadowOf(gatt).setWriteCharacteristicResult(BluetoothGatt.GATT_FAILURE);
        ble.write(device, SERVICE, WRITE, frame, this);
        ble.write(new BleDevice(adapter.getRemoteDevice("AA:00:00:00:00:09")), SERVICE, WRITE, frame, this);
        assertEquals(Arrays.asList("connected AA:00:00:00:00:01", "written 8", "write failed 257", "write failed -1", "write failed -1"), events);
    }

    @Test
    public void droppedLinkIsNotActiveButDisconnectIs() {
        BleDevice device = connect("AA:00:00:00:00:01");
        assertTrue(ble.isConnected(device));
        // A link lost without a disconnect call is reported with isActive false and no longer
        // counts as connected.
        shadowOf(shadowOf(device.getDevice()).getBluetoothGatts().get(0)).notifyDisconnection(device.getMac());
        assertFalse(ble.isConnected(device));
        connect(device.getMac());
        // A disconnect asked through BleManager is reported with isActive true.
        ble.disconnect(device);
        assertFalse(ble.isConnected(device));
        // A null device is simply not connected.
        assertFalse(ble.isConnected(null));
        assertEquals(Arrays.asList("connected AA:00:00:00:00:01", "dropped active=false",
                "connected AA:00:00:00:00:01", "dropped active=true"), events);
    }

    private void advertise(String mac, String name) {
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        // Only callbacks still registered get the result, so once a scan stops, advertising
        // reaches nothing.
        for (ScanCallback cb : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            // No scan record, a signal strength of -50 and a timestamp of 0.
            cb.onScanResult(CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, null, -50, 0));
        }
    }

    private BleDevice connect(String mac) {
        BleDevice device = new BleDevice(adapter.getRemoteDevice(mac));
        ble.connect(device, this);
        List<BluetoothGatt> gatts = shadowOf(device.getDevice()).getBluetoothGatts();
        // Takes the newest gatt, since a reconnect in the same test opens another.
        BluetoothGatt gatt = gatts.get(gatts.size() - 1);
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(WRITE), BluetoothGattCharacteristic.PROPERTY_WRITE, 0));
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(NOTIFY), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0));
        // The service is registered before the connection is reported, so getService on this gatt
        // finds it afterwards.
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).notifyConnection(mac);
        return device;
    }

    @Override
    public void onScanStarted(boolean success) {
        events.add("started " + success);
    }

    @Override
    public void onScanning(BleDevice device) {
        events.add("found " + device.getName());
    }

    @Override
    public void onScanFinished(List<BleDevice> list) {
        List<String> names = new ArrayList<>();
        for (BleDevice device : list) names.add(device.getName());
        events.add("finished " + names);
    }

    @Override
    public void onStartConnect() {
    }

    @Override
    public void onConnectFail(BleDevice device, BleException exception) {
        events.add("connect failed " + exception);
    }

    @Override
    public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
        events.add("connected " + device.getMac());
    }

    @Override
    public void onDisConnected(boolean isActive, BleDevice device, BluetoothGatt gatt, int status) {
        events.add("dropped active=" + isActive);
    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
        events.add("written " + justWrite.length);
    }

    @Override
    public void onWriteFailure(BleException exception) {
        // Keeps only the number after code= in the exception's text, giving entries such as write
        // failed 257.
        events.add("write failed " + exception.toString().replaceAll(".*code=(-?\\d+).*", "$1"));
    }
}
