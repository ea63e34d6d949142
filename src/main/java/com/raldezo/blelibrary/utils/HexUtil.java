/*
 * Formats byte arrays as hex text.
 */
package com.raldezo.blelibrary.utils;

public final class HexUtil {

    /**
     * Lower-case hex, two digits a byte, optionally separated by spaces.
     */
    public static String formatHexString(byte[] data, boolean addSpace) {
        StringBuilder sb = new StringBuilder();
        if (data != null) {
            for (byte b : data) {
                sb.append(String.format("%02x", b & 0xFF));
                if (addSpace) {
                    sb.append(' ');
                }
            }
        }
        // Example: bytes 0x0a and 0xff with spaces give "0a ff"; trim removes the last space, and
        // null data gives an empty string.
        return sb.toString().trim();
    }
}
