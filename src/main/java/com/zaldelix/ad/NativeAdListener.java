package com.zaldelix.ad;

import android.view.View;

/**
 * The listener of a native ad, handed the rendered view.
 */
public interface NativeAdListener extends AdListener {
    void onSuccess(View view);
}
