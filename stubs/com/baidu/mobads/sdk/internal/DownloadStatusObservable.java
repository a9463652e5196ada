package com.baidu.mobads.sdk.internal;

import com.baidu.mobads.sdk.api.DownloadMessage;

import java.util.Observable;

/**
 * Stand-in for the ad SDK's download status broadcasts.
 */
public class DownloadStatusObservable extends Observable {
    public void publish(DownloadMessage message) {
        setChanged();
        notifyObservers(message);
    }
}
