/*
 * Feeds crafted notification packets to the BleSendUtil singleton through Robolectric's Bluetooth
 * shadows and checks which reading fields each product id fills. One connection is made first, and
 * only the product id changes between packets, so the current product id decides the parsing.
 * Readings live on the singleton and keep their values across packets. The test uses this to show
 * that some packets change nothing.
 */
package com.raldezo.qyxpblocks.blueutils;

import static android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Looper;

import com.raldezo.blelibrary.data.BleDevice;
import com.raldezo.qyxpblocks.base.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** BleSendUtil's notification parsing: which bytes of a device's packet become which reading, by product. */
@RunWith(RobolectricTestRunner.class)
public class BleSendUtilTest {
    /**
     * This is the shared singleton, so its readings and listener carry over between tests in the
     * same JVM.
     */
    private final BleSendUtil ble = BleSendUtil.getInstance();
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic ntf;

    @Test
    public void notificationsSetReadingsByProduct() {
        List<byte[]> forwarded = new ArrayList<>();
        ble.setListener(new BleStatusCallback() {
            @Override
            public void onCharacteristicChanged(byte[] data) {
                forwarded.add(data);
            }
        });
        connect("5", "RALDEZO_01");
        // Bytes are read unsigned here: 0xC8, stored as byte -56, comes back as ultrasonic 200.
        send("5", 0, 0, 0, 0, 0xC8, 0, 0, 7, 9);
        assertEquals(200, ble.ultrasonic);
        assertEquals(7, ble.infrared2);
        assertEquals(9, ble.infrared);
        // Ultrasonic is unsigned again (0x80 gives 128), while touchSensor keeps its sign (-3).
        send("4", 0, 0, 0, 0, 0x80, -3);
        assertEquals(128, ble.ultrasonic);
        assertEquals(-3, ble.touchSensor);
        // A third byte of 0xA2 instead of 0xA1 leaves every reading untouched, so ultrasonic stays
        // 128.
        send("12", 0xF1, 0xFA, 0xA2, 50, 0, 5, 60, 2);
        assertEquals(128, ble.ultrasonic);
        send("12", 0xF1, 0xFA, 0xA1, 0xFF, 0, 5, 60, 2);
        assertEquals(255, ble.quantity);
        assertEquals(5, ble.check);
        assertEquals(60, ble.ultrasonic);
        assertEquals(2, ble.touchSensor);
        // For pid 8, infrared sits in byte 8 (0xF0 read as 240) and touch in byte 7, unlike pid
        // 12.
        send("8", 0xF1, 0xFA, 0xA1, 0, 0, 0, 0, 4, 0xF0);
        assertEquals(240, ble.infrared);
        assertEquals(4, ble.touchSensor);
        // A pid 32 packet sets none of the readings checked here, so ultrasonic keeps 60.
        send("32", 0, 0, 0, 0, 1, 1, 1, 1, 1);
        assertEquals(60, ble.ultrasonic);
        int[] garden = new int[20];
        garden[0] = 105;
        garden[16] = 77;
        // A 19-byte pid 16 packet is ignored and not forwarded. Only the full 20-byte packet sets
        // infrared from byte 16 and reaches the listener. None of the earlier packets were
        // forwarded either.
        send("16", java.util.Arrays.copyOf(garden, 19));
        assertEquals(0, forwarded.size());
        send("16", garden);
        assertEquals(77, ble.infrared);
        assertEquals(1, forwarded.size());
    }

    /**
     * Turns the adapter on and starts a scan, then answers every registered scan callback with the
     * named device and connects. The first GATT gets a service whose notify characteristic carries
     * the client configuration descriptor (0x2902), and the link is reported as connected.
     */
    private void connect(String pid, String name) {
        AppConfig.productListModel.setPid(pid);
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        ble.scanDevice();
        BluetoothDevice device = adapter.getRemoteDevice("AA:00:00:00:00:05");
        shadowOf(device).setName(name);
        for (ScanCallback cb : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            cb.onScanResult(CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, null, -50, 0));
        }
        ble.connectDevice(new BleDevice(device));
        gatt = shadowOf(device).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000fee0-0000-1000-8000-00805f9b34fb"), 0);
        ntf = new BluetoothGattCharacteristic(UUID.fromString("0000fee1-0000-1000-8000-00805f9b34fb"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        ntf.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(ntf);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(ntf);
        shadowOf(gatt).notifyConnection(device.getAddress());
        // Advances the main looper half a second so the connection steps queued there finish
        // before any packet arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void send(String pid, int... values) {
        // Set before every packet because the parser picks its layout from the current product id.
        AppConfig.productListModel.setPid(pid);
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) bytes[i] = (byte) values[i];
        // Calls the GATT callback directly on the test thread, so the readings are already set
        // when the call returns.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, ntf, bytes);
    }
}
