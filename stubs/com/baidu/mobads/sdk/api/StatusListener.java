package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the ad SDK's status callbacks of a content ad.
 */
public interface StatusListener {
    void onStatusChanged(String action, int status);

    void onNotifyPerformance(String info);
}
