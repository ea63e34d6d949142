package com.raldezo.blelibrary.callback;

import com.raldezo.blelibrary.exception.BleException;

/**
 * Data is written in one packet, so current and total are both 1.
 */
public interface BleWriteCallback {
    /**
     * justWrite is the array passed to BleManager.write.
     */
    void onWriteSuccess(int current, int total, byte[] justWrite);

    void onWriteFailure(BleException exception);
}
