/*
 * Forwards only window attach and detach to its listener; its other listener callbacks are never
 * called here.
 */
package com.baidu.mobads.sdk.internal;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ad SDK's splash container: a view that tells its listener of its window.
 */
public class SplashContainer extends RelativeLayout {
    private Listener listener;

    public SplashContainer(Context context) {
        super(context);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) listener.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listener != null) listener.onDetachedFromWindow();
    }

    public interface Listener {
        void onShow(int state, int currentVolume);

        boolean onKeyDown(int keyCode, KeyEvent event);

        void onAttachedToWindow();

        void onDetachedFromWindow();

        void onWindowFocusChanged(boolean hasWindowFocus);

        void onWindowVisibilityChanged(int visibility);
    }
}
