package com.zaldelix.deal;

import android.util.Base64;

/**
 * Base64 编解码
 */
public final class Base64Util {
    public static String encode(byte[] data, int flags) {
        return Base64.encodeToString(data, flags);
    }

    /**
     * Null when the text is not Base64.
     */
    public static byte[] decode(String data, int flags) {
        try {
            return Base64.decode(data, flags);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
