package com.raldezo.qyxpblocks.modular.cb26;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.raldezo.blelibrary.BleManager;
import com.raldezo.blelibrary.data.BleDevice;
import com.raldezo.qyxpblocks.TestBackend;
import com.raldezo.qyxpblocks.base.AppConfig;
import com.raldezo.qyxpblocks.blueutils.BleSendUtil;
import com.raldezo.qyxpblocks.model.ProductListModel;
import com.raldezo.qyxpblocks.utils.UserInfoUtils;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/** A CB26 linked into a BleSendUtil slot through Robolectric's Bluetooth shadows, keeping each frame written to it. */
final class Cb26Device {
    /**
     * Filled from the sender's thread while the test reads, hence copy-on-write lists.
     */
    final List<byte[]> frames = new CopyOnWriteArrayList<>();
    final List<Long> times = new CopyOnWriteArrayList<>();
    final String mac;
    final BluetoothGatt gatt;

    /** Selects the CB26 product and clears what earlier tests left in the shared packet and the stored reverse flags. */
    static void selectProduct() {
        TestBackend.get();
        // Bytes 3..7 of the shared packet are the four motor bytes and their sum; an earlier test
        // may have left speeds there.
        java.util.Arrays.fill(ControlUtil26.Companion.getData(), 3, 8, (byte) 0);
        for (String motor : new String[]{"A", "B", "C", "D"}) UserInfoUtils.setReverseCB26(motor, false);
        ProductListModel model = new ProductListModel();
        model.setPid("32");
        model.setProductName("CB26");
        AppConfig.productListModel = model;
    }

    Cb26Device(int slot) {
        // The slot is one digit, so each slot gets its own valid address.
        mac = "00:11:22:33:44:5" + slot;
        BluetoothDevice device = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter().getRemoteDevice(mac);
        shadowOf(device).setName("QY_CB26_" + slot);
        BleSendUtil ble = BleSendUtil.getInstance();
        // Drops a listener an earlier test may have set on the shared instance.
        ble.setListener(null);
        ble.scanDevice();
        // The scan is stopped at once; the device is connected directly below.
        BleManager.getInstance().cancelScan();
        BleDevice bleDevice = new BleDevice(device);
        if (slot == 1) ble.connectCB26_2(bleDevice);
        else if (slot == 2) ble.connectCB26_3(bleDevice);
        else ble.connectDevice(bleDevice);
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        // The newest gatt is the one this connect opened; the device may hold earlier ones.
        gatt = gatts.get(gatts.size() - 1);
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000ae3a-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("0000ae3b-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE) {
            @Override
            public synchronized boolean setValue(byte[] value) {
                times.add(System.currentTimeMillis());
                // Copied, so a later change to the same array cannot alter a recorded frame.
                frames.add(value.clone());
                return super.setValue(value);
            }
        });
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).notifyConnection(mac);
    }

    /** Waits for two more frames from the 100 ms sender, so the last one was built after the caller's action. */
    byte[] next() {
        int n = frames.size();
        sleepUntil(() -> frames.size() >= n + 2);
        return frames.get(frames.size() - 1);
    }

    /** The index of the first frame equal to f at or after from, or -1. */
    int find(byte[] f, int from) {
        for (int i = Math.max(from, 0); i < frames.size(); i++) if (java.util.Arrays.equals(frames.get(i), f)) return i;
        return -1;
    }

    byte[] last() {
        return frames.get(frames.size() - 1);
    }

    void expect(int a, int c, int d, int b) {
        assertArrayEquals(frame(a, c, d, b), next());
    }

    /** A frame with motor bytes A, C, D, B (as sent, 0..255) and their sum. */
    static byte[] frame(int a, int c, int d, int b) {
        // The sum is truncated to a byte: 216+216 = 432 gives 0xB0.
        return new byte[]{(byte) 0xab, (byte) 0xcd, 1, (byte) a, (byte) c, (byte) d, (byte) b, (byte) (a + b + c + d)};
    }

    static void sleepUntil(java.util.function.BooleanSupplier done) {
        // Real time only: the main looper is not run, since frames come from the sender's thread.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            sleep(20);
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Sends a touch at (x, y) in the view's own coordinates. */
    static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Touches a stick at the given angle (degrees, 0 right, 90 up) and fraction of its travel. */
    static void stick(View view, int action, double degrees, double travel) {
        // The radius is a third of the shorter side; y is subtracted because screen y grows
        // downward. A 300×300 view at 90° and 0.8 gives (150, 70).
        float r = Math.min(view.getWidth(), view.getHeight()) / 3f;
        double rad = Math.toRadians(degrees);
        touch(view, action, (float) (view.getWidth() / 2f + r * travel * Math.cos(rad)), (float) (view.getHeight() / 2f - r * travel * Math.sin(rad)));
    }
}
