package com.zaldelix.trackingio;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the attribution service that tells which channel installed the app. It answers,
 * on the main thread, the channel that the system property "attribution.channel" names
 * ("organic" when unset).
 */
public class AttributionManager {
    private static final AttributionManager INSTANCE = new AttributionManager();

    public static AttributionManager getInstance() {
        return INSTANCE;
    }

    public void requestChannel(Context context, ChannelCallback callback) {
        String channel = System.getProperty("attribution.channel", "organic");
        new Handler(Looper.getMainLooper()).post(() -> callback.onChannel(0, channel));
    }

    public interface ChannelCallback {
        void onChannel(int code, String channel);
    }
}
