/*
 * Forwards show callbacks to an optional listener and tracks click, close and error events with
 * the ad's type, id and source. onSuccess records the show time so onClose can report watch time
 * in whole seconds. onIncentive and onSkipped are forwarded only when the listener is an
 * IncentiveAdListener.
 */
package com.zaldelix.ad;

import android.os.SystemClock;

import tracker.FeatureGate;

import java.util.HashMap;
import java.util.Map;

class ProxyIncentiveAdListener implements IncentiveAdListener {
    Ad ad;
    /**
     * Stays 0 until onSuccess runs; onClose subtracts whatever value it holds.
     */
    long showTime;

    AdListener adListener;

    ProxyIncentiveAdListener(AdListener adListener, Ad ad) {
        this.ad = ad;
        this.adListener = adListener;
    }

    @Override
    public void onClick() {
        if (adListener != null) {
            // Each callback forwards to the listener first and tracks afterwards.
            adListener.onClick();
        }
        Map<String, Object> data = new HashMap<>();
        data.put("ad_type", ad.getType());
        data.put("ad_id_third", ad.getId());
        data.put("ad_source", ad.getSource());
        FeatureGate.getInstance().track("ad_click", data, null);
    }

    @Override
    public void onClose() {
        if (adListener != null) {
            adListener.onClose();
        }
        Map<String, Object> data = new HashMap<>();
        data.put("ad_type", ad.getType());
        data.put("ad_id_third", ad.getId());
        data.put("ad_source", ad.getSource());
        data.put("ad_ecpm", ad.getEcpm());
        // E.g. onSuccess at 10000 ms uptime and onClose at 25500 ms give 15.
        data.put("watch_time", (SystemClock.uptimeMillis() - showTime) / 1000);
        FeatureGate.getInstance().track("ad_show", data, null);
    }

    @Override
    public void onError() {
        if (adListener != null) {
            adListener.onError();
        }
        Map<String, Object> data = new HashMap<>();
        data.put("ad_type", ad.getType());
        data.put("ad_id_third", ad.getId());
        data.put("ad_source", ad.getSource());
        data.put("fail_step", "展示失败");
        data.put("fail_reason", "加载广告素材失败");
        FeatureGate.getInstance().track("ad_fail", data, null);
    }


    @Override
    public void onIncentive() {
        // Only these two callbacks need the subtype; other listener types do not receive them.
        if (adListener instanceof IncentiveAdListener) {
            ((IncentiveAdListener) adListener).onIncentive();
        }
    }

    @Override
    public void onSkipped() {
        if (adListener instanceof IncentiveAdListener) {
            ((IncentiveAdListener) adListener).onSkipped();
        }
    }

    @Override
    public void onSuccess() {
        showTime = SystemClock.uptimeMillis();
        if (adListener != null) {
            adListener.onSuccess();
        }
    }
}
