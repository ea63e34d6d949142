package com.raldezo.blelibrary.exception;

/**
 * A failed BLE operation: the GATT status, or -1 when nothing was sent, and what went wrong.
 */
public class BleException {
    /**
     * -1 when the request never started; otherwise the GATT status.
     */
    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "BleException { code=" + code + ", description='" + description + "'}";
    }
}
