package com.raldezo.blelibrary.data;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

/**
 * A scanned device: the framework BluetoothDevice with its advertised name and MAC address.
 */
public class BleDevice {
    private final BluetoothDevice device;

    public BleDevice(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    @SuppressLint("MissingPermission")
    public String getName() {
        // Null for devices that advertise no name. The scan skips those.
        return device.getName();
    }

    public String getMac() {
        // Key for the connection map and for duplicate checks during a scan.
        return device.getAddress();
    }
}
