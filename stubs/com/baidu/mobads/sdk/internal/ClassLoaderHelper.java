package com.baidu.mobads.sdk.internal;

import android.content.Context;

/**
 * Stand-in for the ad SDK's plugin loader: the plugin here is the stand-in itself, in the app's
 * own class loader.
 */
public class ClassLoaderHelper {
    public static ClassLoader getClassLoader(Context context) {
        return ClassLoaderHelper.class.getClassLoader();
    }
}
