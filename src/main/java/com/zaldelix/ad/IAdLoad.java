/*
 * Declares ad loading for five formats: banner, splash, incentive, native and interaction. Each
 * format has an overload without an id and one with an id, and getSource names the back end.
 * Builder collects the context, app id and app name. build returns a dynamic proxy, so every
 * interface call, getSource included, goes to the invoke method of AdLoadInvocationHandler.
 */
package com.zaldelix.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import java.lang.reflect.Proxy;

/**
 * Loads ads. The forms without an id pick the id through AdLoader.
 */
public interface IAdLoad {
    String getSource();

    void loadBanner(AdLoadListener listener, ViewGroup container, int width, int height, long flush);

    void loadSplash(AdLoadListener listener, Activity activity);

    void loadIncentive(AdLoadListener listener, Activity activity);

    void loadNative(AdLoadListener listener, Activity activity, int width, int height);

    void loadInteraction(AdLoadListener listener, Activity activity);

    void loadBanner(AdLoadListener listener, ViewGroup container, String id, int width, int height, long flush);

    void loadSplash(AdLoadListener listener, Activity activity, String id);

    void loadIncentive(AdLoadListener listener, Activity activity, String id);

    void loadNative(AdLoadListener listener, Activity activity, String id, int width, int height);

    void loadInteraction(AdLoadListener listener, Activity activity, String id);

    class Builder {
        private String appId;
        private String appName;
        private Context context;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * A proxy over AdLoadInvocationHandler, which picks the back end.
         */
        public IAdLoad build() {
            // Setters that were never called leave null, which is passed on as is. Each build
            // makes a new handler and a new proxy.
            AdLoadInvocationHandler handler = new AdLoadInvocationHandler(context, appId, appName);
            // The proxy implements only IAdLoad, so it cannot be cast to AbsAdLoad or to a
            // back-end class.
            return (IAdLoad) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{IAdLoad.class}, handler);
        }
    }
}
