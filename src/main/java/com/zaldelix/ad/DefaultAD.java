/*
 * An ad back end that loads nothing. Each of its five id-taking load methods calls the listener's
 * onError and never calls onSuccess, so callers go straight to their failure path. Its source name
 * is "default".
 */
package com.zaldelix.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * The back end of builds without an ad SDK: every load reports onError.
 */
public class DefaultAD extends AbsAdLoad {
    public DefaultAD(Context context, String appId, String appName) {
        super(context, appId, appName);
    }

    @Override
    public String getSource() {
        return "default";
    }

    @Override
    public void loadBanner(AdLoadListener listener, ViewGroup container, String id, int width, int height, long flush) {
        // The error is reported synchronously, inside this call, before it returns.
        listener.onError();
    }

    @Override
    public void loadSplash(AdLoadListener listener, Activity activity, String id) {
        listener.onError();
    }

    @Override
    public void loadIncentive(AdLoadListener listener, Activity activity, String id) {
        listener.onError();
    }

    @Override
    public void loadNative(AdLoadListener listener, Activity activity, String id, int width, int height) {
        listener.onError();
    }

    @Override
    public void loadInteraction(AdLoadListener listener, Activity activity, String id) {
        listener.onError();
    }
}
