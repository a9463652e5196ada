package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the ad SDK (GroMore/Pangle): no ad network here. It starts with an app id and
 * makes loaders whose ads show a plain placeholder view. The system property "ad.fail" set to
 * true makes every load fail, so that the app's retry and error paths run.
 */
public class TTAdSdk {
    private static String appId;

    public static void init(Context context, String appId, String appName) {
        TTAdSdk.appId = appId;
    }

    public static boolean isInitSuccess() {
        return appId != null;
    }

    public static TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
