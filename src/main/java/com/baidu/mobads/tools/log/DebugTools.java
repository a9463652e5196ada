/*
 * Holds the debug tools' shared state in one process-wide Manager. Device figures are gathered
 * again on each getDeviceInfo call into a new DeviceInfo. The tracker-log flag, the MobileConfig
 * and the numbered config Bundles stay for the life of the process, and each Bundle is created on
 * first access by its id.
 */
package com.baidu.mobads.tools.log;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;

/**
 * The debug tools' state: the device figures shown on the info tab, the phone-model config,
 * the tracker-log switch and the numbered config stores.
 */
public final class DebugTools {
    public static final String SDK_VERSION = "9.3";
    public static final String SDK_BUILD_VERSION = "9.3.0.1";
    public static final String SDK_VERSION_TIMESTAMP = "2024-01-01";

    /**
     * A snapshot of one device. The SDK fields are copied from the class constants, and only
     * adRequestParams, which starts empty, can change after construction.
     */
    public static final class DeviceInfo {
        private final String device;
        private final String screen;
        private final String appVersion;
        public final String sdkVersion = SDK_VERSION;
        public final String sdkBuildVersion = SDK_BUILD_VERSION;
        public final String sdkVersionTimeStamp = SDK_VERSION_TIMESTAMP;
        public String adRequestParams = "";

        DeviceInfo(String device, String screen, String appVersion) {
            this.device = device;
            this.screen = screen;
            this.appVersion = appVersion;
        }

        public String getDevice() {
            return device;
        }

        public String getScreen() {
            return screen;
        }

        public String getAppVersion() {
            return appVersion;
        }
    }

    public static final class MobileConfig {
        private boolean specificMobile;

        /**
         * Whether this phone model keeps its logs in the storage root.
         */
        public boolean isSpecificMobile() {
            return specificMobile;
        }
    }

    public static final class Manager {
        /**
         * Created when the class loads, so getInstance needs no locking.
         */
        private static final Manager INSTANCE = new Manager();
        private final MobileConfig mobileConfig = new MobileConfig();
        private final SparseArray<Bundle> configs = new SparseArray<>();
        private boolean trackerLogOpen;

        public static Manager getInstance() {
            return INSTANCE;
        }

        public DeviceInfo getDeviceInfo(Context context) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            String appVersion;
            try {
                // versionName can be null even when the package is found, so the result is checked
                // again below.
                appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                appVersion = "";
            }
            // Device is the manufacturer and model joined by a space. Screen is width x height in
            // pixels, for example 1080x2340 on a portrait display.
            return new DeviceInfo(Build.MANUFACTURER + " " + Build.MODEL,
                    metrics.widthPixels + "x" + metrics.heightPixels, appVersion == null ? "" : appVersion);
        }

        public MobileConfig getMobileConfig() {
            return mobileConfig;
        }

        public boolean isTrackerLogOpen() {
            return trackerLogOpen;
        }

        public void setTrackerLogOpen(boolean open) {
            trackerLogOpen = open;
        }

        /**
         * Never returns null: an unknown id gets a new empty Bundle that is stored, so later calls
         * and setConfig share that same instance.
         */
        public synchronized Bundle getConfig(int id) {
            Bundle config = configs.get(id);
            if (config == null) {
                config = new Bundle();
                configs.put(id, config);
            }
            return config;
        }

        /**
         * Synchronized on the same Manager as getConfig, so the nested call reenters the lock
         * instead of blocking.
         */
        public synchronized void setConfig(int id, String key, boolean value) {
            getConfig(id).putBoolean(key, value);
        }
    }
}
