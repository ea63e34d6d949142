/*
 * Listener with empty default methods, so a subclass overrides only the events it needs.
 * BleSendUtil reports connection, disconnection per slot, scan failure, scan results and
 * notification frames to its single registered instance.
 */
package com.raldezo.qyxpblocks.blueutils;

import com.raldezo.blelibrary.data.BleDevice;

import java.util.List;

public abstract class BleStatusCallback {
    //连接状态
    public void onConnectSuccess() {
    }

    public void onConnectFail() {
    }

    public void onDisConnected() {
    }

    public void onDisConnected2() {
    }

    public void onDisConnected3() {
    }

    //搜索设备
    public void onScanning(BleDevice bleDevice) {
    }

    public void onScanFinished(List<BleDevice> scanResultList) {
    }

    public void onScanFinished(BleDevice bleDevice) {
    }

    public void onScanStarted(boolean success) {
    }

    public void onScanFail() {
    }

    //数据通知
    public void onCharacteristicChanged(byte[] data) {
    }

}
