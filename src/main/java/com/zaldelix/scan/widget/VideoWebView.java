package com.zaldelix.scan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;

import com.tortazo.databinding.widget.WebView;

/**
 * The page view of the pay screen; its videos play inline.
 */
public class VideoWebView extends WebView {
    public VideoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setMediaPlaybackRequiresUserGesture(false);
        setWebChromeClient(new WebChromeClient());
    }
}
