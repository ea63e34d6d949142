/*
 * Null, empty and whitespace-only text count as blank; isNotBlank is the negation.
 */
package com.raldezo.qyxpblocks.utils;

public class StringUtils {

    public static boolean isBlank(CharSequence cs) {
        return cs == null || cs.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(CharSequence cs) {
        return !isBlank(cs);
    }
}
