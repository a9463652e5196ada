/*
 * Wraps another AdListener for one Ad, forwarding each callback and sending click, close and error
 * events to the tracker. The two success callbacks store an uptime timestamp, and onClose later
 * uses it to compute the watch time. The View-bearing success reaches the wrapped listener only
 * when that listener is itself a NativeAdListener.
 */
package com.zaldelix.ad;

import android.os.SystemClock;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

class ProxyNativeAdListener implements NativeAdListener{

    AdListener adListener;
    Ad ad;
    /**
     * Uptime in milliseconds, set when either onSuccess runs and read by onClose.
     */
    long showTime;

    ProxyNativeAdListener(AdListener adListener, Ad ad) {
        this.ad = ad;
        this.adListener = adListener;
    }

    @Override
    public void onClick() {
        if(adListener!=null){
            adListener.onClick();
        }

        Map<String, Object> param = new HashMap<>();
        param.put("ad_type",ad.getType());
        param.put("ad_id_third",ad.getId());
        param.put("ad_source",ad.getSource());
        tracker.FeatureGate.getInstance().track("ad_click", param, null);
    }

    @Override
    public void onClose() {
        if(adListener!=null){
            adListener.onClose();
        }

        Map<String, Object> param = new HashMap<>();
        param.put("ad_type",ad.getType());
        param.put("ad_id_third",ad.getId());
        param.put("ad_source",ad.getSource());
        param.put("ad_ecpm",ad.getEcpm());
        // Integer division truncates to whole seconds, so a show at 10000 ms and a close at 15500
        // ms give 5. If no success callback ran, showTime is still 0 and the result is the whole
        // uptime.
        param.put("watch_time",(SystemClock.uptimeMillis()-showTime)/1000);
        // The close is recorded under the event name "ad_show", together with eCPM and watch time.
        tracker.FeatureGate.getInstance().track("ad_show", param, null);
    }

    @Override
    public void onError() {
        if(adListener!=null){
            adListener.onError();
        }

        Map<String, Object> param = new HashMap<>();
        param.put("ad_type",ad.getType());
        param.put("ad_id_third",ad.getId());
        param.put("ad_source",ad.getSource());
        param.put("fail_step","展示失败");
        param.put("fail_reason","加载广告素材失败");
        tracker.FeatureGate.getInstance().track("ad_fail", param, null);
    }

    @Override
    public void onSuccess() {
        showTime = SystemClock.uptimeMillis();
        if(adListener!=null){
            adListener.onSuccess();
        }
    }

    @Override
    public void onSuccess(View nativeAdView) {
        showTime = SystemClock.uptimeMillis();
        // A null listener or a plain AdListener fails this test, so only the timestamp is updated.
        if(adListener instanceof NativeAdListener){
            NativeAdListener listener = (NativeAdListener) adListener;
            listener.onSuccess(nativeAdView);
        }
    }
}
