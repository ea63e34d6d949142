package com.raldezo.blelibrary.callback;

import android.bluetooth.BluetoothGatt;

import com.raldezo.blelibrary.data.BleDevice;
import com.raldezo.blelibrary.exception.BleException;

/**
 * Connection events, all on the main thread. Success is reported once the services are discovered;
 * isActiveDisConnected is true when the link was dropped by BleManager.disconnect.
 */
public interface BleGattCallback {
    void onStartConnect();

    /**
     * Also sent when discovery fails or connectGatt returns null.
     */
    void onConnectFail(BleDevice bleDevice, BleException exception);

    void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    /**
     * Only after a prior onConnectSuccess.
     */
    void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
