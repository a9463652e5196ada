package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

/**
 * Stand-in express feed ad: render() makes a placeholder view and reports it rendered and shown.
 */
public class TTFeedAd {
    private final TextView view;
    private final int width;
    private final int height;
    private MediationExpressRenderListener renderListener;

    TTFeedAd(Context context, int width, int height) {
        this.width = width;
        this.height = height;
        view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setOnClickListener(v -> renderListener.onAdClick());
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        // No dislike dialog appears here: a long click picks reason 0 at once, and onShow and
        // onCancel never fire; the SDK shows its dialog first.
        view.setOnLongClickListener(v -> {
            callback.onSelected(0, "不感兴趣", false);
            return true;
        });
    }

    public void render() {
        renderListener.onRenderSuccess(view, width, height, true);
        renderListener.onAdShow();
    }

    public View getAdView() {
        return view;
    }
}
