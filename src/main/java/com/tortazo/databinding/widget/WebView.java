/*
 * Extends the platform WebView with JavaScript and DOM storage turned on, keeps link navigation
 * inside the view, and bridges page script to a JsListener under the name "app". The bridge offers
 * jsLoad with a name alone or a name plus one parameter, and each form forwards to the listener's
 * varargs method. Passing null to setJsListener removes the bridge.
 */
package com.tortazo.databinding.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebViewClient;

/**
 * A WebView with JavaScript on, whose page calls the screen through window.app.jsLoad(name,
 * params...).
 */
public class WebView extends android.webkit.WebView {
    public interface JsListener {
        void jsLoad(String name, String... params);
    }

    /**
     * Keeps every page in this view.
     */
    public static class DefWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            // Loading the URL here and returning true keeps the navigation in this view instead of
            // passing it to another app.
            view.loadUrl(url);
            return true;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    public static void loadUrl(WebView view, String url) {
        if (!TextUtils.isEmpty(url)) view.loadUrl(url);
    }

    public void setJsListener(JsListener listener) {
        if (listener == null) {
            removeJavascriptInterface("app");
            return;
        }
        addJavascriptInterface(new Object() {
            // Page script can call only methods marked @JavascriptInterface, so each overload
            // needs the annotation.
            @JavascriptInterface
            public void jsLoad(String name) {
                listener.jsLoad(name);
            }

            @JavascriptInterface
            public void jsLoad(String name, String param) {
                listener.jsLoad(name, param);
            }
        }, "app");
    }
}
