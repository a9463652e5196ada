/*
 * Callbacks for a screen video ad's load, show, click, skip, close, playback completion and video
 * download results.
 */
package com.baidu.mobads.sdk.api;

public interface ScreenVideoAdListener {
    void onAdFailed(String reason);

    void onAdClick();

    void onAdShow();

    void onAdSkip(float progress);

    void onAdClose(float progress);

    void onAdLoaded();

    void playCompletion();

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();
}
