/*
 * Reads the device's ANDROID_ID from secure settings through the context's content resolver.
 */
package com.tortazo.utils;

import android.content.Context;
import android.provider.Settings;

public class PhoneUtil {
    public static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
