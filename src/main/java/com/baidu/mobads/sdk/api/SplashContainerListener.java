package com.baidu.mobads.sdk.api;

import android.view.KeyEvent;

import com.baidu.mobads.sdk.internal.SplashContainer;

class SplashContainerListener implements SplashContainer.Listener {
    final SplashAdLoader splashAd;
    final SplashContainer container;
    
    SplashContainerListener(SplashAdLoader owner, SplashContainer host) {
        this.splashAd = owner;
        this.container = host;
    }

    @Override
    public void onShow(int state, int currentVolume) {
        // When the ad is not loaded, showing fails and the caller is told to load again.
        if (!this.splashAd.loaded) {
            if (this.splashAd.product != null) {
                this.splashAd.product.onShowFailed();
            }
            this.splashAd.onShowFailed("展现失败，请重新load");
            return;
        }
        if (this.splashAd.product != null) {
            this.splashAd.product.D = false;
            // loaded is cleared before showing, so a repeated callback reports failure instead of
            // showing twice.
            this.splashAd.loaded = false;
            this.splashAd.product.setContainer(this.container);
            this.splashAd.product.show();
        } else {
            this.splashAd.onShowFailed("展现失败，请检查splashAd参数是否正确");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events are never consumed.
        return false;
    }

    /**
     * Window events are forwarded only while the ad product is set.
     */
    @Override
    public void onAttachedToWindow() {
        if (this.splashAd.product != null) {
            this.splashAd.product.onAttachedToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (this.splashAd.product != null) {
            this.splashAd.product.onDetachedFromWindow();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (this.splashAd.product != null) {
            this.splashAd.product.onWindowFocusChanged(hasWindowFocus);
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        if (this.splashAd.product != null) {
            this.splashAd.product.onWindowVisibilityChanged(visibility);
        }
    }
}
