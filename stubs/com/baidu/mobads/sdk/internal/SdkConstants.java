package com.baidu.mobads.sdk.internal;

/**
 * Stand-in for the ad SDK's names: the plugin and its status-listener interface.
 */
public class SdkConstants {
    public static final String AD_TARGET_NAME = "stub";
    public static final String STATUS_LISTENER_CLASS_NAME = "com.baidu.mobads.sdk.internal.PluginCpuAd$StatusCallback";
}
