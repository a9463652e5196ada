package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in loader of the ad SDK: answers each load on the main thread with a placeholder ad, or
 * with an error while the SDK is not started or the "ad.fail" property is true.
 */
public class TTAdNative {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    private boolean fails() {
        return !TTAdSdk.isInitSuccess() || Boolean.getBoolean("ad.fail");
    }

    /**
     * Each loader ignores codeId and answers one placeholder ad, unlike the SDK, which loads the
     * ad for that slot's code id.
     */
    public void loadSplashAd(String codeId, SplashAdListener listener) {
        main.post(() -> {
            if (fails()) listener.onError(40000, "no ad");
            else listener.onSplashAdLoad(new TTSplashAd(context));
        });
    }

    public void loadRewardVideoAd(String codeId, RewardVideoAdListener listener) {
        main.post(() -> {
            if (fails()) listener.onError(40000, "no ad");
            else listener.onRewardVideoAdLoad(new TTRewardVideoAd());
        });
    }

    public void loadFeedAd(String codeId, int width, int height, FeedAdListener listener) {
        main.post(() -> {
            if (fails()) listener.onError(40000, "no ad");
            else listener.onFeedAdLoad(Collections.singletonList(new TTFeedAd(context, width, height)));
        });
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }
}
