/*
 * Reports whether notification setup worked, then each value the characteristic sends.
 */
package com.raldezo.blelibrary.callback;

import com.raldezo.blelibrary.exception.BleException;

public interface BleNotifyCallback {
    void onNotifySuccess();

    void onNotifyFailure(BleException exception);

    void onCharacteristicChanged(byte[] data);
}
