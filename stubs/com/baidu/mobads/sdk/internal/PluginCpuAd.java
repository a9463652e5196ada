/*
 * Answers its getters from the values it was built with or with fixed ones, and only appends a
 * text to calls for each report; of those reports, only onImpression reaches a StatusCallback
 * listener.
 */
package com.baidu.mobads.sdk.internal;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ad SDK plugin's content ad: it answers its getters with the values it was
 * made with, records each report it is sent, and tells its status callback of performance.
 */
public class PluginCpuAd {
    public final List<String> calls = new ArrayList<>();
    private final String adid;
    private final String title;
    private final boolean downloadApp;
    private int downloadStatus;
    private Object statusCallback;

    public PluginCpuAd(String adid, String title, boolean downloadApp) {
        this.adid = adid;
        this.title = title;
        this.downloadApp = downloadApp;
    }

    public interface StatusCallback {
        void onNotifyPerformance(String info);
    }

    public String getAdid() {
        return adid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return title + " 的介绍";
    }

    public String getPackageName() {
        return "com.example." + adid;
    }

    public Integer getDuration() {
        return 15;
    }

    public boolean isDownloadApp() {
        return downloadApp;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int status) {
        downloadStatus = status;
    }

    public void setStatusListener(Object callback) {
        statusCallback = callback;
    }

    public void setConfigParams(Map<String, Object> params) {
        calls.add("config " + params);
    }

    public void onImpression(View view) {
        calls.add("impression");
        if (statusCallback instanceof StatusCallback) {
            ((StatusCallback) statusCallback).onNotifyPerformance("impression " + adid);
        }
    }

    public void monitorVisibleTime(View view) {
        calls.add("visible");
    }

    public void handClickVideo(int type, long playTime) {
        calls.add("video " + type + " " + playTime);
    }

    public void handleClick(View view) {
        calls.add("click");
    }

    public void handleCreativeView(View view) {
        calls.add("creative");
    }

    public void handleCanClickView(View view) {
        calls.add("can click");
    }
}
