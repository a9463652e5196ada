package com.baidu.mobads.sdk.api;

import android.view.KeyEvent;

import com.baidu.mobads.sdk.internal.cp;

class I0_2 implements cp.a_2 {
    final K0_2 b;
    final cp a;
    
    I0_2(K0_2 owner, cp host) {
        this.b = owner;
        this.a = host;
    }

    @Override
    public void a(int state, int currentVolume) {
        // When j is not set, showing fails and the caller is told to load again.
        if (!this.b.j) {
            if (this.b.b != null) {
                this.b.b.g0();
            }
            this.b.x("展现失败，请重新load");
            return;
        }
        if (this.b.b != null) {
            this.b.b.D = false;
            // j is cleared before showing, so a repeated callback reports failure instead of
            // showing twice.
            this.b.j = false;
            this.b.b.e(this.a);
            this.b.b.f();
        } else {
            this.b.x("展现失败，请检查splashAd参数是否正确");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events are never consumed.
        return false;
    }

    /**
     * Window events are forwarded only while b is non-null.
     */
    @Override
    public void onAttachedToWindow() {
        if (this.b.b != null) {
            this.b.b.d0();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (this.b.b != null) {
            this.b.b.e0();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (this.b.b != null) {
            this.b.b.v(hasWindowFocus);
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        if (this.b.b != null) {
            this.b.b.x(visibility);
        }
    }
}
