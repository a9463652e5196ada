/*
 * Wraps a loaded ad together with the id it was requested with. show builds a
 * java.lang.reflect.Proxy listener that logs each callback and forwards it to the caller's
 * listener. It then wraps that proxy in ProxyNativeAdListener or ProxyIncentiveAdListener, and the
 * real ad receives that wrapper.
 */
package com.zaldelix.ad;

import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

class ProxyAd implements Ad {
    private static final String TAG = "ProxyAd";

    Ad ad;
    String id;

    ProxyAd(Ad ad, String id) {
        this.ad = ad;
        this.id = id;
    }

    @Override
    public double getEcpm() {
        return ad.getEcpm();
    }


    @Override
    public String getId() {
        // Returns the requested id, not ad.getId().
        return id;
    }

    @Override
    public String getSource() {
        return ad.getSource();
    }

    @Override
    public String getType() {
        return ad.getType();

    }

    @Override
    public void show(AdListener listener) {
        Log.e(TAG,"show fun invoke");
        // A null inner ad fails at once through onError, with no proxy built.
        if (ad == null) {
            Log.e(TAG,"ad is null");
            if (listener != null) {
                listener.onError();
            }
            return;
        }
        // Native ads get a listener proxy typed as NativeAdListener, all others one typed as
        // IncentiveAdListener. Each call is logged and then forwarded by reflection to listener,
        // when there is one.
        if (ad instanceof Native) {
            AdListener adListener = (AdListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{NativeAdListener.class}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    Log.e(TAG,String.format("广告平台：%s，广告类型：%s,%s fun invoke",getSource(),getType(),method.getName()));
                    // getSource and getType here are ProxyAd's own and read the inner ad. With no
                    // caller listener every callback does nothing and returns null.
                    return listener == null ? null : method.invoke(listener, args);
                }
            });
            // This ProxyAd is passed as the ad, so tracking records the requested id.
            ad.show(new ProxyNativeAdListener(adListener, this));
        } else {
            AdListener adListener = (AdListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{IncentiveAdListener.class}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    Log.e(TAG,String.format("广告平台：%s，广告类型：%s,%s fun invoke",getSource(),getType(),method.getName()));
                    return listener == null ? null : method.invoke(listener, args);
                }
            });
            ad.show(new ProxyIncentiveAdListener(adListener, this));
        }
    }
}
