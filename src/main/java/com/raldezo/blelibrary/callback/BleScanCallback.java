package com.raldezo.blelibrary.callback;

import com.raldezo.blelibrary.data.BleDevice;

import java.util.List;

/**
 * Scan events, all on the main thread. onScanning reports each matching device once.
 */
public interface BleScanCallback {
    /**
     * False when no scanner exists or the scan later fails.
     */
    void onScanStarted(boolean success);

    void onScanning(BleDevice bleDevice);

    void onScanFinished(List<BleDevice> scanResultList);
}
