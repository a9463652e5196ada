package com.baidu.mobads.sdk.internal;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ad SDK's app downloads (nothing downloads here): it keeps which packages are
 * paused.
 */
public class AppDownloadManager {
    private static AppDownloadManager instance;
    public final Set<String> paused = new HashSet<>();

    public static synchronized AppDownloadManager getInstance(Context context) {
        if (instance == null) instance = new AppDownloadManager();
        return instance;
    }

    public void pause(String packageName) {
        paused.add(packageName);
    }
}
