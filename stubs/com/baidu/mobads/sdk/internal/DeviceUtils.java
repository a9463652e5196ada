package com.baidu.mobads.sdk.internal;

import android.content.Context;
import android.os.Build;

/**
 * Stand-in for the ad SDK's device facts.
 */
public class DeviceUtils {
    private static final DeviceUtils INSTANCE = new DeviceUtils();

    public static DeviceUtils getInstance(Context context) {
        return INSTANCE;
    }

    public int getApiLevel() {
        return Build.VERSION.SDK_INT;
    }
}
