/*
 * Runs Android BLE work through one shared instance: name-filtered scans with a timeout, one GATT
 * client per MAC address, notification setup and characteristic writes. init must come first,
 * since adapter lookups and connectGatt read the stored Application. Scan hits pass from
 * leScanCallback through onFound into scanResults until cancelScan or the timeout hands out a
 * copy. Each connection is a Link that is both the framework callback and its device state; the
 * links map decides which Link is current, and runOnMain moves framework events to the main thread
 * before they touch shared fields.
 */
package com.raldezo.blelibrary;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.raldezo.blelibrary.callback.BleGattCallback;
import com.raldezo.blelibrary.callback.BleNotifyCallback;
import com.raldezo.blelibrary.callback.BleScanCallback;
import com.raldezo.blelibrary.callback.BleWriteCallback;
import com.raldezo.blelibrary.data.BleDevice;
import com.raldezo.blelibrary.exception.BleException;
import com.raldezo.blelibrary.scan.BleScanRuleConfig;
import com.raldezo.blelibrary.utils.BleLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * One LE scan at a time and one GATT link per MAC address. Every callback runs on the main thread;
 * framework callbacks that arrive elsewhere are posted there.
 */
@SuppressLint("MissingPermission")
public class BleManager {
    /**
     * Client Characteristic Configuration descriptor; writing ENABLE_NOTIFICATION_VALUE to it asks
     * the peripheral to send notifications.
     */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Main-thread handler for the scan timeout and for events posted by runOnMain.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * MAC address to its live Link; Link.current compares by identity, so a removed or replaced
     * Link loses all further events.
     */
    private final Map<String, Link> links = new HashMap<>();
    private final List<BleDevice> scanResults = new ArrayList<>();
    /**
     * One Runnable instance, so removeCallbacks can cancel the pending timeout; when it fires,
     * cancelScan reports onScanFinished.
     */
    private final Runnable scanTimeOut = this::cancelScan;
    private Application context;
    /**
     * The default rule lists no names, so onFound keeps no device until initScanRule supplies
     * some; the timeout is 10000 ms.
     */
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    /**
     * Non-null exactly while a scan runs; stopScan and onFound use it as the scanning flag.
     */
    private BleScanCallback scanCallback;

    private static class Holder {
        private static final BleManager INSTANCE = new BleManager();
    }

    public static BleManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Must run before any other call: until then context is null and adapter() throws
     * NullPointerException.
     */
    public void init(Application app) {
        context = app;
        links.clear();
        scanCallback = null;
    }

    public void enableLog(boolean enable) {
        BleLog.isPrint = enable;
    }

    private BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * From Android 13 apps can't switch Bluetooth on themselves, so the system's request is shown.
     */
    public void enableBluetooth() {
        BluetoothAdapter adapter = adapter();
        // A false result from enable() means the switch was refused, so the system request is
        // started; NEW_TASK is needed because an Application context has no task of its own. A
        // null adapter skips both steps.
        if (adapter != null && !adapter.enable()) {
            context.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * onFound reads scanRule on every result, so new names apply to a running scan at once, while
     * its timeout stays as posted.
     */
    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    private BluetoothLeScanner scanner() {
        BluetoothAdapter adapter = adapter();
        return adapter == null ? null : adapter.getBluetoothLeScanner();
    }

    /**
     * Ends any running scan first, without onScanFinished for it. A null scanner, as when
     * Bluetooth is off, reports onScanStarted(false) and leaves scanCallback null.
     */
    public void scan(BleScanCallback callback) {
        stopScan();
        BluetoothLeScanner scanner = scanner();
        if (scanner == null) {
            callback.onScanStarted(false);
            return;
        }
        scanResults.clear();
        scanCallback = callback;
        callback.onScanStarted(true);
        // No filters, so every advertiser is returned; name matching happens in onFound.
        scanner.startScan(null, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), leScanCallback);
        handler.postDelayed(scanTimeOut, scanRule.getScanTimeOut());
    }

    /**
     * The callback is read before stopScan clears it, and the list is copied so the next scan's
     * clear leaves the caller's list intact. With no scan running nothing is reported.
     */
    public void cancelScan() {
        BleScanCallback callback = scanCallback;
        stopScan();
        if (callback != null) {
            callback.onScanFinished(new ArrayList<>(scanResults));
        }
    }

    /**
     * Removes the timeout in every case; the early return keeps the framework scan from being
     * stopped twice. Clearing scanCallback first makes results still queued on the handler fail
     * onFound's check.
     */
    private void stopScan() {
        handler.removeCallbacks(scanTimeOut);
        if (scanCallback == null) {
            return;
        }
        scanCallback = null;
        BluetoothLeScanner scanner = scanner();
        if (scanner != null) {
            scanner.stopScan(leScanCallback);
        }
    }

    private final ScanCallback leScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BleDevice device = new BleDevice(result.getDevice());
            runOnMain(() -> onFound(device));
        }

        @Override
        public void onScanFailed(int errorCode) {
            BleLog.e("scan failed: " + errorCode);
            // A failed scan ends with onScanStarted(false) rather than onScanFinished.
            runOnMain(() -> {
                BleScanCallback callback = scanCallback;
                stopScan();
                if (callback != null) {
                    callback.onScanStarted(false);
                }
            });
        }
    };

    /**
     * Drops nameless devices, MACs already in scanResults, and names matching no rule; matching is
     * case-sensitive. Example with rule "QY": fuzzy keeps "QY-12" because it contains "QY", while
     * exact keeps only "QY".
     */
    private void onFound(BleDevice device) {
        String name = device.getName();
        if (scanCallback == null || name == null) {
            return;
        }
        for (BleDevice found : scanResults) {
            if (found.getMac().equals(device.getMac())) {
                return;
            }
        }
        for (String rule : scanRule.getDeviceNames()) {
            if (scanRule.isFuzzy() ? name.contains(rule) : name.equals(rule)) {
                scanResults.add(device);
                scanCallback.onScanning(device);
                return;
            }
        }
    }

    /**
     * A previous Link for the same MAC is removed and closed before the new connect, so its late
     * events fail current() and its callback gets no further report.
     */
    public void connect(BleDevice device, BleGattCallback callback) {
        callback.onStartConnect();
        Link link = new Link(device, callback);
        Link old = links.remove(device.getMac());
        if (old != null) {
            old.gatt.close();
        }
        // autoConnect false asks for a direct connection; TRANSPORT_LE keeps dual-mode devices on
        // LE.
        link.gatt = device.getDevice().connectGatt(context, false, link, BluetoothDevice.TRANSPORT_LE);
        if (link.gatt == null) {
            callback.onConnectFail(device, new BleException(-1, "connectGatt refused"));
        } else {
            // Only a started connect is stored, so a refused one leaves no entry behind.
            links.put(device.getMac(), link);
        }
    }

    private Link link(BleDevice device) {
        return device == null ? null : links.get(device.getMac());
    }

    /**
     * connected turns true only after service discovery, so a link still connecting reports false.
     */
    public boolean isConnected(BleDevice device) {
        Link link = link(device);
        return link != null && link.connected;
    }

    public void disconnect(BleDevice device) {
        Link link = link(device);
        if (link != null) {
            // Marks the coming onDisConnected as requested; a connected link leaves the map only
            // when drop handles the disconnect event.
            link.activeDisconnect = true;
            link.gatt.disconnect();
            // A link still connecting gets no disconnect event, so it is closed here.
            if (!link.connected && link.current()) {
                links.remove(device.getMac());
                link.gatt.close();
            }
        }
    }

    public void disconnectAllDevice() {
        // Copies the values because disconnect can remove entries while the loop runs.
        for (Link link : new ArrayList<>(links.values())) {
            disconnect(link.device);
        }
    }

    /**
     * Fails at once when the device is not connected, the service or characteristic is missing, or
     * the framework refuses notification.
     */
    public void notify(BleDevice device, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        Link link = link(device);
        BluetoothGattCharacteristic characteristic = link == null ? null : link.characteristic(serviceUuid, notifyUuid);
        if (characteristic == null || !link.gatt.setCharacteristicNotification(characteristic, true)) {
            callback.onNotifyFailure(new BleException(-1, "notify characteristic unavailable"));
            return;
        }
        // One notify target per link: a later notify replaces the UUID and callback.
        link.notifyUuid = characteristic.getUuid();
        link.notifyCallback = callback;
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CCCD);
        // With no configuration descriptor there is nothing to write, so success is reported now;
        // otherwise it comes from onDescriptorWrite.
        if (descriptor == null) {
            callback.onNotifySuccess();
            return;
        }
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        if (!link.gatt.writeDescriptor(descriptor)) {
            callback.onNotifyFailure(new BleException(-1, "descriptor write not started"));
        }
    }

    public void write(BleDevice device, String serviceUuid, String writeUuid, byte[] data, BleWriteCallback callback) {
        Link link = link(device);
        BluetoothGattCharacteristic characteristic = link == null ? null : link.characteristic(serviceUuid, writeUuid);
        if (characteristic == null) {
            callback.onWriteFailure(new BleException(-1, "write characteristic unavailable"));
            return;
        }
        // The no-response bit wins when both write kinds are offered: properties 0x0C (0x04
        // no-response plus 0x08 write) give 0x0C & 0x04 = 4, so WRITE_TYPE_NO_RESPONSE.
        characteristic.setWriteType((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0
                ? BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE : BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        characteristic.setValue(data);
        // Kept per link for onCharacteristicWrite; a second write before the first answers
        // replaces both.
        link.writeData = data;
        link.writeCallback = callback;
        if (!link.gatt.writeCharacteristic(characteristic)) {
            callback.onWriteFailure(new BleException(-1, "write not started"));
        }
    }

    /**
     * Runs inline on the main thread, keeping call order; otherwise posts to handler.
     */
    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /**
     * One GATT client; it leaves the map when the link drops or fails, and late events of a
     * replaced link are ignored.
     */
    private class Link extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback gattCallback;
        BluetoothGatt gatt;
        /**
         * True only between successful service discovery and drop.
         */
        boolean connected;
        boolean activeDisconnect;
        UUID notifyUuid;
        BleNotifyCallback notifyCallback;
        byte[] writeData;
        BleWriteCallback writeCallback;

        Link(BleDevice device, BleGattCallback gattCallback) {
            this.device = device;
            this.gattCallback = gattCallback;
        }

        boolean current() {
            return links.get(device.getMac()) == this;
        }

        BluetoothGattCharacteristic characteristic(String serviceUuid, String uuid) {
            BluetoothGattService service = connected ? gatt.getService(UUID.fromString(serviceUuid)) : null;
            return service == null ? null : service.getCharacteristic(UUID.fromString(uuid));
        }

        /**
         * Removes and closes first, then reports: onDisConnected if services were discovered,
         * otherwise onConnectFail carrying the status as its code.
         */
        void drop(BluetoothGatt g, int status) {
            links.remove(device.getMac());
            g.close();
            if (connected) {
                connected = false;
                gattCallback.onDisConnected(activeDisconnect, device, g, status);
            } else {
                gattCallback.onConnectFail(device, new BleException(status, "connect failed"));
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            runOnMain(() -> {
                if (!current()) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                    // If discovery cannot start, the link is dropped; connected is still false, so
                    // this reports onConnectFail with code 0, the GATT_SUCCESS status.
                    if (!g.discoverServices()) {
                        drop(g, status);
                    }
                } else if (status != BluetoothGatt.GATT_SUCCESS || newState == BluetoothProfile.STATE_DISCONNECTED) {
                    drop(g, status);
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            runOnMain(() -> {
                // A true connected means onConnectSuccess was already sent, so repeated discovery
                // results are ignored.
                if (!current() || connected) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    connected = true;
                    gattCallback.onConnectSuccess(device, g, status);
                } else {
                    drop(g, status);
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            runOnMain(() -> {
                if (notifyCallback == null || !CCCD.equals(descriptor.getUuid())) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    notifyCallback.onNotifySuccess();
                } else {
                    notifyCallback.onNotifyFailure(new BleException(status, "descriptor write failed"));
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            runOnMain(() -> {
                if (notifyCallback != null && characteristic.getUuid().equals(notifyUuid)) {
                    notifyCallback.onCharacteristicChanged(value);
                }
            });
        }

        /**
         * Before Android 13 the value comes only in the characteristic.
         */
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            // The value is read here and passed on, so the posted callback gets the bytes present
            // when this event arrived.
            onCharacteristicChanged(g, characteristic, characteristic.getValue());
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            runOnMain(() -> {
                // Reports the bytes stored by write rather than reading the characteristic.
                if (writeCallback == null) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    writeCallback.onWriteSuccess(1, 1, writeData);
                } else {
                    writeCallback.onWriteFailure(new BleException(status, "write failed"));
                }
            });
        }
    }
}
