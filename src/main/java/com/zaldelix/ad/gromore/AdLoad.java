/*
 * An ad back end on the GroMore SDK (TTAdSdk). The constructor starts the SDK with the app id and
 * name. Each load asks TTAdSdk.createAdNative for a splash, reward-video or feed ad. On success it
 * wraps the result in Splash, Reward or Native for the listener. On failure it logs the code and
 * message and calls onError. Interaction goes through the reward-video path, and banner and native
 * both go through the feed path, so only three SDK loads are ever made. A Splash shows itself by
 * covering the activity's content view.
 */
package com.zaldelix.ad.gromore;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.tortazo.log.Logger;
import com.zaldelix.ad.AbsAdLoad;
import com.zaldelix.ad.Ad;
import com.zaldelix.ad.AdHelper;
import com.zaldelix.ad.AdListener;
import com.zaldelix.ad.AdLoadListener;

import java.util.List;

/**
 * GroMore 广告加载：启动广告SDK，加载开屏、激励、原生、插屏与横幅广告。
 */
public class AdLoad extends AbsAdLoad {
    private final Context context;

    public AdLoad(Context context, String appId, String appName) {
        super(context, appId, appName);
        // The application context outlives any activity, so the SDK init below does not keep hold
        // of the context that was passed in.
        this.context = context.getApplicationContext();
        // This runs on every construction, so each AdLoad instance starts the SDK again with its
        // own app id and name.
        TTAdSdk.init(this.context, appId, appName);
    }

    @Override
    public String getSource() {
        return "GROMPRE";
    }

    @Override
    public void loadSplash(AdLoadListener listener, Activity activity, String id) {
        TTAdSdk.createAdNative(activity).loadSplashAd(id, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // MessageFormat groups numbers by locale, so code 1002 with message "timeout" logs
                // "splash:1,002,timeout" in an English locale.
                Logger.e("GROMPRE", "{0}:{1},{2}", "splash", code, message);
                listener.onError();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // The activity is kept so that show can attach the splash view to that activity's
                // content.
                listener.onSuccess(new Splash(activity, ad));
            }
        });
    }

    @Override
    public void loadIncentive(AdLoadListener listener, Activity activity, String id) {
        TTAdSdk.createAdNative(activity).loadRewardVideoAd(id, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.e("GROMPRE", "{0}:{1},{2}", "incentive", code, message);
                listener.onError();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                listener.onSuccess(new Reward(ad, activity));
            }
        });
    }

    /**
     * 插屏：全屏视频，与激励视频同样展示。
     */
    @Override
    public void loadInteraction(AdLoadListener listener, Activity activity, String id) {
        // The listener therefore gets the same kind of Ad as loadIncentive, a Reward over a reward
        // video.
        loadIncentive(listener, activity, id);
    }

    @Override
    public void loadNative(AdLoadListener listener, Activity activity, String id, int width, int height) {
        loadFeed(listener, activity, id, width, height);
    }

    @Override
    public void loadBanner(AdLoadListener listener, ViewGroup container, String id, int width, int height, long flush) {
        // The container serves only to find the activity. Its context must be an Activity itself,
        // otherwise this cast throws ClassCastException.
        loadFeed(listener, (Activity) container.getContext(), id, width, height);
    }

    private void loadFeed(AdLoadListener listener, Activity activity, String id, int width, int height) {
        TTAdSdk.createAdNative(activity).loadFeedAd(id, width, height, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                // Banner loads also log under "native", because both formats share this feed path.
                Logger.e("GROMPRE", "{0}:{1},{2}", "native", code, message);
                listener.onError();
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // Only the first feed ad is used. The SDK must deliver a non-empty list here, or
                // get(0) throws.
                listener.onSuccess(new Native(activity, ads.get(0)));
            }
        });
    }

    /**
     * 开屏广告：铺满当前页面展示，结束后移除。
     */
    private static class Splash implements Ad {
        final Activity activity;
        final TTSplashAd splashAd;

        Splash(Activity activity, TTSplashAd splashAd) {
            this.activity = activity;
            this.splashAd = splashAd;
        }

        @Override
        public double getEcpm() {
            // AdHelper gives 0 here, since no eCPM is read from the splash.
            return AdHelper.getEcpm(this);
        }

        @Override
        public String getId() {
            return AdHelper.getId(this);
        }

        @Override
        public String getSource() {
            return "GROMPRE";
        }

        @Override
        public String getType() {
            return "splash";
        }

        @Override
        public void show(AdListener listener) {
            View view = splashAd.getSplashView();
            // android.R.id.content holds the activity's layout, and a MATCH_PARENT child added to
            // it covers the whole screen.
            ViewGroup content = activity.findViewById(android.R.id.content);
            // The listener is set before the view is added, so events from the moment the view
            // appears reach it.
            splashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    listener.onClick();
                }

                @Override
                public void onAdShow(View view, int type) {
                    listener.onSuccess();
                }

                @Override
                public void onAdSkip() {
                    // Skip and time-over both remove the view and report onClose. A click does
                    // neither, so the splash stays up after onClick.
                    content.removeView(view);
                    listener.onClose();
                }

                @Override
                public void onAdTimeOver() {
                    content.removeView(view);
                    listener.onClose();
                }
            });
            content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
