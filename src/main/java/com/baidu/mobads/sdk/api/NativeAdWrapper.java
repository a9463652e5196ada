/*
 * Adapts a native content ad object, reached only through reflection, to the NativeCpuAd
 * interface. Most getters ask the Reflector to call a named method on adObject and fall back to an
 * empty string, zero, false or null when the result is missing or has another type. The
 * impression, visibility, creative, can-click and handleClick forwarders push configParams (when
 * non-null) before forwarding the view. setStatusListener bridges the ad object's listener
 * interface through a dynamic proxy backed by PerformanceInvocationHandler. When a
 * DownloadStatusObservable notifies this wrapper, update relays the download status to the same
 * StatusListener, filtered by ad id.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobads.sdk.internal.AppDownloadManager;
import com.baidu.mobads.sdk.internal.ClassLoaderHelper;
import com.baidu.mobads.sdk.internal.DownloadStatusObservable;
import com.baidu.mobads.sdk.internal.ReflectionUtils;
import com.baidu.mobads.sdk.internal.Reflector;
import com.baidu.mobads.sdk.internal.SdkConstants;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeAdWrapper implements NativeCpuAd, Observer {

    /**
     * Passed with the context to Reflector.create in the constructor; the same value serves every
     * wrapper.
     */
    private static final String sdkName = SdkConstants.AD_TARGET_NAME;
    /**
     * Loader from ClassLoaderHelper that setStatusListener uses to load the listener interface by
     * name and to define the proxy class. The proxy therefore implements the interface as this
     * loader sees it.
     */
    private final ClassLoader classLoader;
    private final Context context;
    /**
     * Pushed into the ad object via setConfigParams before each impression, visibility and most
     * click forwards; a null map skips that push.
     */
    private final HashMap<String, Object> configParams;
    /**
     * Performs every call on adObject; both fields are public and mutable, so replacing either one
     * redirects all later calls.
     */
    public Reflector reflector;
    public Object adObject;
    /**
     * Package-private so PerformanceInvocationHandler and update read it at call time; while it is
     * null, proxy callbacks and download updates are dropped.
     */
    StatusListener statusListener;

    /**
     * Keeps the ad object and params by reference and builds the reflector and class loader from
     * the context, which pauseAppDownload also uses later.
     */
    public NativeAdWrapper(Context context, Object adObject, HashMap<String, Object> configParams) {
        this.context = context;
        this.adObject = adObject;
        this.configParams = configParams;
        reflector = Reflector
                .create(context, sdkName);
        classLoader = ClassLoaderHelper.getClassLoader(context);
    }

    /**
     * Ad id that update uses to match download messages to this ad; the comparison is an equals
     * call on the message's id, so a null id here matches no message.
     */
    private String getAdId() {
        return reflector.invokeForString(adObject, "getAdid");
    }

    @Override
    public String getDesc() {
        // Calls getContent, not getDesc, on the ad object. A null or non-String result, such as an
        // Integer, yields an empty string, a pattern shared by the String getters below.
        Object invoke = reflector.invokeForResult(adObject, "getContent");
        if (invoke instanceof String) {
            return (String) invoke;
        }
        return "";
    }

    @Override
    public String getIconUrl() {
        // The icon URL comes from the ad object's getAvatar method.
        Object invoke = reflector.invokeForResult(adObject, "getAvatar");
        if (invoke instanceof String) {
            return (String) invoke;
        }
        return "";
    }

    @Override
    public String getTitle() {
        Object invoke = reflector.invokeForResult(adObject, "getTitle");
        if (invoke instanceof String) {
            return (String) invoke;
        }
        return "";
    }

    @Override
    public String getImage() {
        // Unlike getTitle and its siblings, this returns invokeForString's result directly with no
        // local empty-string fallback; the other invokeForString getters behave the same way.
        return reflector.invokeForString(adObject, "getImage");
    }

    @Override
    public String getType() {
        Object invoke = reflector.invokeForResult(adObject, "getType");
        if (invoke instanceof String) {
            return (String) invoke;
        }
        return "";
    }

    @Override
    public int getThumbHeight() {
        // Only a boxed Integer is unwrapped; a null, Long or String result returns 0, as in the
        // other int getters.
        Object invoke = reflector.invokeForResult(adObject, "getThumbHeight");
        if (invoke instanceof Integer) {
            return ((Integer) invoke).intValue();
        }
        return 0;
    }

    @Override
    public int getThumbWidth() {
        Object invoke = reflector.invokeForResult(adObject, "getThumbWidth");
        if (invoke instanceof Integer) {
            return ((Integer) invoke).intValue();
        }
        return 0;
    }

    @Override
    public String getThumbUrl() {
        Object invoke = reflector.invokeForResult(adObject, "getThumbUrl");
        if (invoke instanceof String) {
            return (String) invoke;
        }
        return "";
    }

    @Override
    public String getAdLogoUrl() {
        Object invoke = reflector.invokeForResult(adObject, "getAdLogoUrl");
        if (invoke instanceof String) {
            return (String) invoke;
        }
        return "";
    }

    @Override
    public String getBaiduLogoUrl() {
        Object invoke = reflector.invokeForResult(adObject, "getBaiduLogoUrl");
        if (invoke instanceof String) {
            return (String) invoke;
        }
        return "";
    }

    @Override
    public int getPlayCounts() {
        Object invoke = reflector.invokeForResult(adObject, "getPlayCounts");
        if (invoke instanceof Integer) {
            return ((Integer) invoke).intValue();
        }
        return 0;
    }

    @Override
    public long getHotId() {
        // Requires a Long, so a hot id boxed as Integer, say 42, fails instanceof Long and comes
        // back as 0; getCtime follows the same rule.
        Object invoke = reflector.invokeForResult(adObject, "getHotId");
        if (invoke instanceof Long) {
            return ((Long) invoke).longValue();
        }
        return 0;
    }

    @Override
    public boolean isCanGoLp() {
        // Any non-Boolean result, including the string "true", yields false.
        Object invoke = reflector.invokeForResult(adObject, "isCanGoLp");
        if (invoke instanceof Boolean) {
            return ((Boolean) invoke).booleanValue();
        }
        return false;
    }

    @Override
    public String getAppPublisher() {
        return reflector.invokeForString(adObject, "getAppPublisher");
    }

    @Override
    public String getAppPrivacyUrl() {
        return reflector.invokeForString(adObject, "getAppPrivacyUrl");
    }

    @Override
    public String getAppVersion() {
        return reflector.invokeForString(adObject, "getAppVersion");
    }

    @Override
    public int getAdHeight() {
        Object invoke = reflector.invokeForResult(adObject, "getAdHeight");
        if (invoke instanceof Integer) {
            return ((Integer) invoke).intValue();
        }
        return 0;
    }

    @Override
    public int getAdWidth() {
        Object invoke = reflector.invokeForResult(adObject, "getAdWidth");
        if (invoke instanceof Integer) {
            return ((Integer) invoke).intValue();
        }
        return 0;
    }

    @Override
    public String getLabel() {
        return reflector.invokeForString(adObject, "getLabel");
    }

    @Override
    public int getDuration() {
        Object invoke = reflector.invokeForResult(adObject, "getDuration");
        if (invoke instanceof Integer) {
            return ((Integer) invoke).intValue();
        }
        return 0;
    }

    @Override
    public String getBrandName() {
        Object invoke = reflector.invokeForResult(adObject, "getBrandName");
        if (invoke instanceof String) {
            return (String) invoke;
        }
        return "";
    }

    @Override
    public int getCommentCounts() {
        Object invoke = reflector.invokeForResult(adObject, "getCommentCounts");
        if (invoke instanceof Integer) {
            return ((Integer) invoke).intValue();
        }
        return 0;
    }

    @Override
    public String getVUrl() {
        Object invoke = reflector.invokeForResult(adObject, "getVUrl");
        if (invoke instanceof String) {
            return (String) invoke;
        }
        return "";
    }

    @Override
    public String getAuthor() {
        Object invoke = reflector.invokeForResult(adObject, "getAuthor");
        if (invoke instanceof String) {
            return (String) invoke;
        }
        return "";
    }

    @Override
    public double getScore() {
        // Only a Double is accepted; a Float or an Integer score such as 4 returns 0.0.
        Object invoke = reflector.invokeForResult(adObject, "getScore");
        if (invoke instanceof Double) {
            return ((Double) invoke).doubleValue();
        }
        return 0.0d;
    }

    @Override
    public String getAppPackageName() {
        // Reads the ad object's getPackageName; pauseAppDownload uses this value as the download
        // key.
        Object invoke = reflector.invokeForResult(adObject, "getPackageName");
        if (invoke instanceof String) {
            return (String) invoke;
        }
        return "";
    }

    @Override
    public String getUpdateTime() {
        Object invoke = reflector.invokeForResult(adObject, "getUpdateTime");
        if (invoke instanceof String) {
            return (String) invoke;
        }
        return "";
    }

    @Override
    public int getReadCounts() {
        Object invoke = reflector.invokeForResult(adObject, "getReadCounts");
        if (invoke instanceof Integer) {
            return ((Integer) invoke).intValue();
        }
        return 0;
    }

    @Override
    public JSONArray getDislikeReasons() {
        // Cast without a type check: null passes through, and any other non-JSONArray result
        // throws ClassCastException here; getExtra casts to JSONObject the same way.
        return (JSONArray) reflector.invokeForResult(adObject, "getDislikeReasons");
    }

    @Override
    public JSONObject getExtra() {
        return (JSONObject) reflector.invokeForResult(adObject, "getExtra");
    }

    @Override
    public int getDownloadStatus() {
        // Also read fresh by update each time a matching download message arrives, rather than
        // taken from the message.
        Object invoke = reflector.invokeForResult(adObject, "getDownloadStatus");
        if (invoke instanceof Integer) {
            return ((Integer) invoke).intValue();
        }
        return 0;
    }

    @Override
    public int getPresentationType() {
        Object invoke = reflector.invokeForResult(adObject, "getPresentationType");
        if (invoke instanceof Integer) {
            return ((Integer) invoke).intValue();
        }
        return 0;
    }

    @Override
    public int getStyleTypeCpu() {
        Object invoke = reflector.invokeForResult(adObject, "getStyleTypeCpu");
        if (invoke instanceof Integer) {
            return ((Integer) invoke).intValue();
        }
        return 0;
    }

    @Override
    public long getCtime() {
        Object invoke = reflector.invokeForResult(adObject, "getCtime");
        if (invoke instanceof Long) {
            return ((Long) invoke).longValue();
        }
        return 0;
    }

    @Override
    public List<String> getSmallImageList() {
        // A List is returned as the same reference with unchecked element type, while anything
        // else, including null, gives null rather than an empty list. getContentAttributesList and
        // getImageList follow the same rule.
        Object invoke = reflector.invokeForResult(adObject, "getSmallImageList");
        if (invoke instanceof List) {
            return (List) invoke;
        }
        return null;
    }

    @Override
    public int getActionType() {
        Object invoke = reflector.invokeForResult(adObject, "getActionType");
        if (invoke instanceof Integer) {
            return ((Integer) invoke).intValue();
        }
        return 0;
    }

    @Override
    public List<Integer> getContentAttributesList() {
        Object invoke = reflector.invokeForResult(adObject, "getContentAttributesList");
        if (invoke instanceof List) {
            return (List) invoke;
        }
        return null;
    }

    @Override
    public int getAttribute() {
        Object invoke = reflector.invokeForResult(adObject, "getAttribute");
        if (invoke instanceof Integer) {
            return ((Integer) invoke).intValue();
        }
        return 0;
    }

    @Override
    public List<String> getImageList() {
        Object invoke = reflector.invokeForResult(adObject, "getImageList");
        if (invoke instanceof List) {
            return (List) invoke;
        }
        return null;
    }

    @Override
    public String getContentClickUrl() {
        Object invoke = reflector.invokeForResult(adObject, "getContentClickUrl");
        if (invoke instanceof String) {
            return (String) invoke;
        }
        return "";
    }

    @Override
    public String getCatName() {
        Object invoke = reflector.invokeForResult(adObject, "getCatName");
        if (invoke instanceof String) {
            return (String) invoke;
        }
        return "";
    }

    @Override
    public String getCatId() {
        Object invoke = reflector.invokeForResult(adObject, "getCatId");
        if (invoke instanceof String) {
            return (String) invoke;
        }
        return "";
    }

    /**
     * Stores the listener in the field before trying the proxy, so even if loading the interface
     * or installing the proxy throws, update can still deliver download status to it.
     */
    @Override
    public void setStatusListener(StatusListener listener) {
        this.statusListener = listener;
        try {
            // 通过动态代理实现插件端的监听接口
            Class listenerInterface = ReflectionUtils.loadClass(SdkConstants.STATUS_LISTENER_CLASS_NAME, classLoader);
            // The handler forwards only onNotifyPerformance to the stored listener; any exception
            // in this block is printed and swallowed, so callers never see it.
            Object proxy = Proxy.newProxyInstance(classLoader, new Class[]{listenerInterface}, new PerformanceInvocationHandler(this));
            reflector.invokeMethod(adObject, "setStatusListener", proxy);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Runs in this order: install the listener, report impression and visible time for the
     * container view, then attach click listeners. A view that is in both lists ends up with
     * CreativeViewClickListener, because setOnClickListener keeps only the last listener set.
     */
    @Override
    public void registerViewForInteraction(View view, List<View> clickableViews, List<View> creativeViews, StatusListener statusListener) {
        setStatusListener(statusListener);
        onImpression(view);
        reportVisibleTime(view);

        // Each non-null clickable view gets a ViewClickDebounceListener, which forwards clicks to
        // handleClick and then disables the view for one second; null entries are skipped.
        if (clickableViews != null && clickableViews.size() > 0) {
            for (final View creativeView : clickableViews) {
                if (creativeView != null) {
                    creativeView.setOnClickListener(new ViewClickDebounceListener(this, creativeView));
                }
            }
        }

        // Creative views get a listener that also receives the clickableViews list; a null or
        // empty creativeViews list installs nothing here.
        if (creativeViews != null && creativeViews.size() > 0) {
            for (final View clickView : creativeViews) {
                if (clickView != null) {
                    clickView.setOnClickListener(new CreativeViewClickListener(this, clickView, clickableViews));
                }
            }
        }
    }

    @Override
    public void clickHotItem(View view) {
        // Forwarded unchanged, without the setConfigParams push used by the impression and click
        // paths.
        reflector.invokeMethod(adObject, "clickHotItem", view);
    }

    @Override
    public String getAppPermissionUrl() {
        return reflector.invokeForString(adObject, "getAppPermissionUrl");
    }

    @Override
    public void markDislike(String[] reasons) {
        // The (Object) cast keeps the String array as a single argument; without it Java would
        // take the array itself as the variable-argument list.
        reflector.invokeMethod(adObject, "markDislike", (Object) reasons);
    }

    @Override
    public boolean isTop() {
        Object invoke = reflector.invokeForResult(adObject, "isTop");
        if (invoke instanceof Boolean) {
            return ((Boolean) invoke).booleanValue();
        }
        return false;
    }

    @Override
    public boolean isAutoplay() {
        Object invoke = reflector.invokeForResult(adObject, "isAutoplay");
        if (invoke instanceof Boolean) {
            return ((Boolean) invoke).booleanValue();
        }
        return false;
    }

    @Override
    public boolean isDownloadApp() {
        // Gates both pauseAppDownload and update; a non-Boolean result counts as not a download
        // ad.
        Object invoke = reflector.invokeForResult(adObject, "isDownloadApp");
        if (invoke instanceof Boolean) {
            return ((Boolean) invoke).booleanValue();
        }
        return false;
    }

    @Override
    public String getHotWord() {
        return reflector.invokeForString(adObject, "getHotWord");
    }

    /**
     * Pushes params, then marks the view kind with handClickVideo: 1 for CpuVideoView and 2 for
     * TextView, with play time 0. CpuVideoView is tested first, and any other view skips the
     * marker before handleCreativeView is forwarded.
     */
    @Override
    public void handleCreativeView(View view) {
        if (configParams != null) {
            reflector.invokeMethod(adObject, "setConfigParams", configParams);
        }
        // 如果是视频
        if (view instanceof CpuVideoView) {
            reflector.invokeMethod(adObject, "handClickVideo", 1, 0);
        } else if (view instanceof TextView) {
            reflector.invokeMethod(adObject, "handClickVideo", 2, 0);
        }
        reflector.invokeMethod(adObject, "handleCreativeView", view);
    }

    /**
     * Pushes configParams, when present, before forwarding onImpression;
     * registerViewForInteraction calls this once per registration.
     */
    @Override
    public void onImpression(View view) {
        if (configParams != null) {
            reflector.invokeMethod(adObject, "setConfigParams", configParams);
        }
        reflector.invokeMethod(adObject, "onImpression", view);
    }

    /**
     * Forwards to the ad object's monitorVisibleTime after the same params push; it is public but
     * is not one of the NativeCpuAd overrides.
     */
    public void reportVisibleTime(View view) {
        if (configParams != null) {
            reflector.invokeMethod(adObject, "setConfigParams", configParams);
        }
        reflector.invokeMethod(adObject, "monitorVisibleTime", view);
    }

    /**
     * Mirrors handleCreativeView step for step with the same type codes and play time 0, but ends
     * with handleCanClickView.
     */
    final void reportCanClick(View canClickView) {
        if (configParams != null) {
            reflector.invokeMethod(adObject, "setConfigParams", configParams);
        }
        if (canClickView instanceof CpuVideoView) {
            int type = 1;
            int playTime = 0;
            reflector.invokeMethod(adObject, "handClickVideo", type, playTime);
        } else if (canClickView instanceof TextView) {
            int type = 2;
            int playTime = 0;
            reflector.invokeMethod(adObject, "handClickVideo", type, playTime);
        }
        reflector.invokeMethod(adObject, "handleCanClickView", canClickView);
    }

    /**
     * Takes an optional play time from args[0]. For example, handleClick(videoView, 15000L) sends
     * handClickVideo(1, 15000L) and then handleClick(videoView).
     */
    @Override
    public void handleClick(View view, Object... args) {
        if (configParams != null) {
            reflector.invokeMethod(adObject, "setConfigParams", configParams);
        }

        long playTime = 0;
        // Play time stays 0 when args is null or empty or starts with a non-Long such as an
        // Integer 15000; the debounce listener always calls with no args.
        if (args != null && args.length > 0
                && args[0] instanceof Long) {
            playTime = ((Long) args[0]).longValue();
        }
        // 如果是视频
        if (view instanceof CpuVideoView) {
            int type = 1;
            reflector.invokeMethod(adObject, "handClickVideo", type, playTime);
        } else if (view instanceof TextView) {
            int type = 2;
            reflector.invokeMethod(adObject, "handClickVideo", type, playTime);
        }

        reflector.invokeMethod(adObject, "handleClick", view);
    }

    /**
     * Passed straight through with no params push; the index goes to the ad object as given.
     */
    @Override
    public void handleDislikeClick(View view, int index) {
        reflector.invokeMethod(adObject, "handleDislikeClick", view, index);
    }

    /**
     * Acts only with a non-null context and a download ad. The manager is fetched with the
     * application context and paused by package name, which is an empty string when the ad object
     * gives no String.
     */
    @Override
    public void pauseAppDownload() {
        if (context != null) {
            if (this.isDownloadApp()) {
                AppDownloadManager.getInstance(this.context.getApplicationContext()).pause(getAppPackageName());
            }
        }
    }

    /**
     * Only notifications from a DownloadStatusObservable are handled; other observables return at
     * once.
     */
    @Override
    public void update(Observable observable, Object msgObj) {
        if (!(observable instanceof DownloadStatusObservable)) {
            return;
        }
        // Requires a listener and a download ad. With data {adid: "a1"} on an ad whose id is "a1",
        // it calls onStatusChanged(message text, getDownloadStatus()); an adid of "a2", a missing
        // adid or a null data map drops the message.
        if (statusListener != null && isDownloadApp()) {
            if (msgObj instanceof DownloadMessage) {
                DownloadMessage message = (DownloadMessage) msgObj;
                String action = message.getMessage();
                Map<String, Object> data = message.getData();
                if (data != null) {
                    Object adid = data.get("adid");
                    // 只转发本广告的下载状态
                    if (adid instanceof String && ((String) adid).equals(getAdId())) {
                        int downloadStatus = getDownloadStatus();
                        statusListener.onStatusChanged(action, downloadStatus);
                    }
                }
            }
        }
    }
}
