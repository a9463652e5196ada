package com.baidu.mobads.sdk.api;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Stand-in for the ad SDK's content-ad interface (the ad service is not here): what a native
 * content ad answers and reports.
 */
public interface NativeCpuAd {
    String getDesc();

    String getIconUrl();

    String getTitle();

    String getImage();

    String getType();

    int getThumbHeight();

    int getThumbWidth();

    String getThumbUrl();

    String getAdLogoUrl();

    String getBaiduLogoUrl();

    int getPlayCounts();

    long getHotId();

    boolean isCanGoLp();

    String getAppPublisher();

    String getAppPrivacyUrl();

    String getAppVersion();

    int getAdHeight();

    int getAdWidth();

    String getLabel();

    int getDuration();

    String getBrandName();

    int getCommentCounts();

    String getVUrl();

    String getAuthor();

    double getScore();

    String getAppPackageName();

    String getUpdateTime();

    int getReadCounts();

    JSONArray getDislikeReasons();

    JSONObject getExtra();

    int getDownloadStatus();

    int getPresentationType();

    int getStyleTypeCpu();

    long getCtime();

    List<String> getSmallImageList();

    int getActionType();

    List<Integer> getContentAttributesList();

    int getAttribute();

    List<String> getImageList();

    String getContentClickUrl();

    String getCatName();

    String getCatId();

    void setStatusListener(StatusListener listener);

    void registerViewForInteraction(View view, List<View> clickableViews, List<View> creativeViews, StatusListener statusListener);

    void clickHotItem(View view);

    String getAppPermissionUrl();

    void markDislike(String[] reasons);

    boolean isTop();

    boolean isAutoplay();

    boolean isDownloadApp();

    String getHotWord();

    void handleCreativeView(View view);

    void onImpression(View view);

    void handleClick(View view, Object... args);

    void handleDislikeClick(View view, int index);

    void pauseAppDownload();
}
