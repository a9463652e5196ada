/*
 * Adapts a GroMore feed ad to the app's Native ad type by turning render and dislike callbacks
 * into AdListener calls. show needs a NativeAdListener. It installs both callbacks before calling
 * render, so they are in place when render results arrive. Ad show gives the plain onSuccess, and
 * a successful render passes the ad view through the View-bearing onSuccess. eCPM is always 0 and
 * the source is a fixed tag.
 */
package com.zaldelix.ad.gromore;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.zaldelix.ad.AdListener;
import com.zaldelix.ad.NativeAdListener;
import com.tortazo.log.Logger;

public class Native extends com.zaldelix.ad.Native {
    TTFeedAd expressAd;
    Activity activity;
    public Native(Activity context, TTFeedAd expressAd) {
        this.expressAd = expressAd;
        this.activity = context;
    }

    @Override
    public String getId() {
        // The id comes from the base Native class, since this override only delegates.
        return super.getId();
    }

    @Override
    public double getEcpm() {
        return 0D;
    }

    @Override
    public String getSource() {
        return "GROMPRE";
    }

    @Override
    public void show(AdListener listener) {
        Logger.e("GROMPRE","{0}:{1}","Native",listener);
        // Returning here means no callbacks are set and render is never called.
        if(listener==null){
            return;
        }
        // Any other listener type is only logged, and the ad is not rendered.
        if(!(listener instanceof NativeAdListener)){
            Logger.e("GROMPRE","{0}:{1}","Native","listener must is NativeAdListener or NativeAdListener child");
            return;
        }
        expressAd.setExpressRenderListener(new MediationExpressRenderListener() {
            @Override
            public void onAdClick() {
                if(listener!=null){
                    listener.onClick();
                }
            }

            @Override
            public void onAdShow() {
                if(listener!=null){
                    listener.onSuccess();
                }
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                if(listener!=null){
                    listener.onError();
                }
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1, boolean b) {
                // Passes expressAd.getAdView() rather than the view argument the SDK supplies.
                if(listener instanceof NativeAdListener){
                    ((NativeAdListener)listener).onSuccess(expressAd.getAdView());
                }
            }
        });
        // Picking a dislike reason is reported as a close, while cancelling or showing the dislike
        // dialog is ignored.
        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int i, String s, boolean b) {
                if(listener!=null){
                    listener.onClose();
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        });
        // Render starts only after both callbacks are registered, so none of its results are
        // missed.
        expressAd.render();
    }
}
