/*
 * Builds the ad loader that sits behind a dynamic proxy: the constructor picks an implementation
 * class by reflection and wraps it, or nothing, in AdLoadProxy, and invoke forwards every proxied
 * call to that wrapper. AdLoadProxy sends id-less calls to AdLoader and id-taking calls to the
 * wrapped loader with a retrying listener, or reports onError at once when there is no loader.
 * RetryAdLoadListener retries failed loads until AppConfig's timeout passes or the activity
 * finishes, then tracks the outcome. The incentive and interaction listeners set the static
 * isIncentive flag that AbsAdLoad reads.
 */
package com.zaldelix.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import tracker.FeatureGate;
import app.config.AppConfig;

import com.zaldelix.ad.gromore.AdLoad;
import com.tortazo.log.Logger;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class AdLoadInvocationHandler implements InvocationHandler {
    IAdLoad adLoad;

    /**
     * Set true when an incentive ad loads and false when an interaction ad loads; other ad types
     * leave it unchanged. Being static, it is shared by all handlers.
     */
    public static boolean isIncentive;

    Class adLoadClass;

    public AdLoadInvocationHandler(Context context, String appId, String appName) {
        try {
            // Looked up by name, so this class only needs to exist at runtime.
            adLoadClass = Class.forName("com.zaldelix.ad.pangle.AdLoad");
        } catch (ClassNotFoundException e) {
            try {
                // In debug builds the exception is thrown on purpose to skip the gromore AdLoad
                // and fall to DefaultAD; with DEBUG false, AdLoad.class is used.
                if (BuildConfig.DEBUG) {
                    throw new ClassNotFoundException();
                }
                adLoadClass = AdLoad.class;
            } catch (ClassNotFoundException e1) {
                e.printStackTrace();
                adLoadClass = DefaultAD.class;
            }
        }
        Logger.e("Logger", "{0}", adLoadClass);
        if (adLoadClass == null) {
            adLoad = new AdLoadProxy(null);
            return;
        }
        try {
            // The class needs a public (Context, String, String) constructor. Any failure,
            // including a missing constructor or an exception inside it, leaves a wrapper with no
            // loader, whose id-taking loads report onError.
            Constructor constructor = adLoadClass.getConstructor(Context.class, String.class, String.class);
            adLoad = new AdLoadProxy((IAdLoad) constructor.newInstance(context, appId, appName));
        } catch (Exception e) {
            e.printStackTrace();
            adLoad = new AdLoadProxy(null);
        }
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Exceptions thrown by the target arrive wrapped in InvocationTargetException; the
        // caller gets the original one.
        try {
            // adLoad always holds the AdLoadProxy wrapper, so every call runs through its methods.
            return method.invoke(adLoad, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * Wraps a loader that may be null. Id-less overloads pass this wrapper to AdLoader, while
     * id-taking ones call the inner loader with a retrying listener.
     */
    private static class AdLoadProxy implements IAdLoad {

        IAdLoad adLoad;

        public AdLoadProxy(IAdLoad adLoad) {
            this.adLoad = adLoad;
        }

        @Override
        public String getSource() {
            if (adLoad != null) {
                return adLoad.getSource();
            } else {
                // With no loader the source is an empty string, and that is what tracked events
                // then record.
                return "";
            }
        }


        @Override
        public void loadBanner(AdLoadListener listener, ViewGroup container, int width, int height, long flush) {
            // The wrapper itself is passed, not the inner loader.
            AdLoader.loadBanner(this, listener, container, width, height, flush);
        }

        @Override
        public void loadSplash(AdLoadListener listener, Activity activity) {
            AdLoader.loadSplash(this, listener, activity);
        }

        @Override
        public void loadIncentive(AdLoadListener listener, Activity activity) {
            AdLoader.loadIncentive(this, listener, activity);
        }

        @Override
        public void loadNative(AdLoadListener listener, Activity activity, int count, int type) {
            AdLoader.loadNative(this, listener, activity, count, type);

        }

        @Override
        public void loadInteraction(AdLoadListener listener, Activity activity) {
            AdLoader.loadInteraction(this, listener, activity);
        }

        @Override
        public void loadBanner(AdLoadListener listener, ViewGroup container, String id, int width, int height, long flush) {
            if (adLoad != null) {
                // Banners get no retry listener; the caller's listener is passed straight through.
                adLoad.loadBanner(listener, container, id, width, height, flush);
            } else {
                if (listener != null) {
                    listener.onError();
                }
            }
        }

        @Override
        public void loadIncentive(AdLoadListener listener, Activity activity, String id) {
            if (adLoad != null) {
                // A fresh listener proxy per request records its start time now; retries reuse
                // this proxy, so the timeout counts from the first attempt.
                adLoad.loadIncentive(new AdLoadIncentiveListenerProxy(listener, adLoad, activity, id), activity, id);
            } else {
                if (listener != null) {
                    listener.onError();
                }
            }
        }

        @Override
        public void loadInteraction(AdLoadListener listener, Activity activity, String id) {
            if (adLoad != null) {
                adLoad.loadInteraction(new AdLoadInteractionListenerProxy(listener, adLoad, activity, id), activity, id);
            } else {
                if (listener != null) {
                    listener.onError();
                }
            }
        }

        @Override
        public void loadNative(AdLoadListener listener, Activity activity, String id, int width, int height) {
            if (adLoad != null) {
                adLoad.loadNative(new AdLoadNativeListenerProxy(listener, adLoad, activity, id, width, height), activity, id, width, height);
            } else {
                if (listener != null) {
                    listener.onError();
                }
            }
        }

        @Override
        public void loadSplash(AdLoadListener listener, Activity activity, String id) {
            if (adLoad != null) {
                adLoad.loadSplash(new AdLoadSplashListenerProxy(listener, adLoad, activity, id), activity, id);
            } else {
                if (listener != null) {
                    listener.onError();
                }
            }
        }

    }


    private static class AdLoadSplashListenerProxy extends RetryAdLoadListener {

        @Override
        public void retry() {
            super.retry();
            // Passes itself again, so every retry shares one start time, retry count and
            // next-retry slot.
            load.loadSplash(this, activity, id);
        }

        private AdLoadSplashListenerProxy(AdLoadListener listener, IAdLoad load, Activity activity, String id) {
            super(listener, load, activity, id, "splash");

        }

    }

    private static class AdLoadIncentiveListenerProxy extends RetryAdLoadListener {

        @Override
        public void onSuccess(Ad ad) {
            // Set before the caller's listener is told of the ad.
            isIncentive = true;
            super.onSuccess(ad);
        }

        @Override
        public void retry() {
            super.retry();
            load.loadIncentive(this, activity, id);
        }

        private AdLoadIncentiveListenerProxy(AdLoadListener listener, IAdLoad load, Activity activity, String id) {
            super(listener, load, activity, id, "incentive");
        }

    }

    private static class AdLoadInteractionListenerProxy extends RetryAdLoadListener {

        @Override
        public void onSuccess(Ad ad) {
            isIncentive = false;
            super.onSuccess(ad);
        }

        @Override
        public void retry() {
            super.retry();
            load.loadInteraction(this, activity, id);
        }

        private AdLoadInteractionListenerProxy(AdLoadListener listener, IAdLoad load, Activity activity, String id) {
            super(listener, load, activity, id, "interaction");
        }
    }

    /**
     * Keeps width and height so a retry asks for the same size.
     */
    private static class AdLoadNativeListenerProxy extends RetryAdLoadListener {

        int width;

        int height;

        @Override
        public void onSuccess(Ad ad) {
            super.onSuccess(ad);
        }

        @Override
        public void retry() {
            super.retry();
            load.loadNative(this, activity, id, width, height);
        }

        private AdLoadNativeListenerProxy(AdLoadListener listener, IAdLoad load, Activity activity, String id, int width, int height) {
            super(listener, load, activity, id, "native");
            this.width = width;
            this.height = height;
        }

    }

    /**
     * Listener handed to the inner loader, holding the state shared across retries of one request:
     * start time, next allowed retry time and retry count.
     */
    private static class RetryAdLoadListener implements AdLoadListener {
        AdLoadListener listener;
        Activity activity;
        String id;
        IAdLoad load;
        /**
         * Uptime at construction; the timeout check and both tracked durations are measured from
         * it.
         */
        private long startTime;

        /**
         * Earliest uptime for the next retry: 5000 ms after start at first, then 5000 ms after
         * each retry.
         */
        private long nextTime;
        private int retryTimes = 0;
        /**
         * Bound to the main looper, so delayed onError calls run on the main thread.
         */
        private Handler handler;
        private String type;

        @Override
        public void onError() {
            // Retrying goes on while the elapsed time is within AppConfig.getTimeoutMillis() and
            // the activity is not finishing. With a 10000 ms timeout, an error at 12000 ms goes to
            // the final branch.
            if (SystemClock.uptimeMillis() - startTime <= (AppConfig.getTimeoutMillis()) && !activity.isFinishing()) {
                // Once the slot has come, retry now. Otherwise wait out the rest: an error
                // 2000 ms after start, with nextTime at start+5000, posts the retry in 3000 ms.
                if (SystemClock.uptimeMillis() >= nextTime) {
                    nextTime = SystemClock.uptimeMillis() + 5000;
                    retry();
                } else {
                    // The posted call checks the timeout and the activity state again before it
                    // retries.
                    handler.postDelayed(this::onError, nextTime - SystemClock.uptimeMillis());
                }
            } else {
                // Giving up is tracked as an ad_request with whole seconds elapsed (4999 ms gives
                // 4) and the number of retries made.
                Map<String, Object> data = new HashMap<>();
                data.put("ad_type", type);
                data.put("ad_id_third", id);
                data.put("ad_source", load.getSource());
                data.put("fill_time", (SystemClock.uptimeMillis() - startTime) / 1000);
                data.put("fill_retry_times", retryTimes);
                FeatureGate.getInstance().track("ad_request", data, null);

                if (listener != null) {
                    // While the activity is alive and AppConfig.isLoaded() holds, the caller gets
                    // a NatureErrorAd as a success instead of onError.
                    if (!activity.isFinishing() && AppConfig.isLoaded()) {
                        listener.onSuccess(new NatureErrorAd(type));
                    } else {
                        listener.onError();
                    }
                }
            }


        }

        @Override
        public void onSuccess(Ad ad) {
            if (listener != null) {
                // The caller gets the ad wrapped in ProxyAd, which reports the requested id.
                listener.onSuccess(new ProxyAd(ad, id));
            }
            Map<String, Object> data = new HashMap<>();
            // Tracking reads the unwrapped ad, so ad_id_third here is ad.getId(), not the
            // requested id.
            data.put("ad_type", ad.getType());
            data.put("ad_id_third", ad.getId());
            data.put("ad_source", ad.getSource());
            data.put("ad_request_time", (SystemClock.uptimeMillis() - startTime) / 1000);
            FeatureGate.getInstance().track("ad_request", data, null);
        }

        public void retry() {
            // Subclasses call this first and then reload; the count is reported as
            // fill_retry_times.
            retryTimes++;
        }

        private RetryAdLoadListener(AdLoadListener listener, IAdLoad load, Activity activity, String id, String type) {
            this.handler = new Handler(Looper.getMainLooper());
            this.listener = listener;
            this.load = load;
            this.activity = activity;
            this.id = id;
            this.startTime = SystemClock.uptimeMillis();
            // The first retry waits until 5000 ms after the request, even if the error comes
            // sooner.
            this.nextTime = startTime + 5000;
            this.type = type;
        }
    }

}
