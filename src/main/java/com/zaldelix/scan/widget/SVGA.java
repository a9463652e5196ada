/*
 * Wraps SVGAImageView with a static binder that starts an animation from a source name when one is
 * given.
 */
package com.zaldelix.scan.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * Plays an SVGA animation from the app's assets.
 */
public class SVGA extends SVGAImageView {
    public SVGA(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void bindSource(SVGA view, String source) {
        // Null and empty sources are skipped, so the view stays idle until a real source is bound.
        if (!TextUtils.isEmpty(source)) view.startAnimation(source);
    }
}
