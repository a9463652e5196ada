/*
 * Data-bound web page screen. It takes its url and title from query parameters of the launching
 * intent's data URI and closes itself when the intent or its data is missing. Links beginning with
 * "activity" are handed to the system as view intents instead of loading in the page. Script calls
 * to jsListener are only logged, and any click closes the screen.
 */
package com.zaldelix.scan.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebViewClient;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.gson.Gson;
import com.zaldelix.scan.R;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.databinding.widget.WebView;
import com.tortazo.log.Logger;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.screen.inter.StatusBarTextColorBlack;

/**
 * 网页
 */
public class Web extends BaseActivity implements StatusBarColor, StatusBarTextColorBlack, BindData.OnClickListener {

    public ObservableField<String> title=new ObservableField<>("这是标题");
    /**
     * Replaced in initOthers by the url query parameter; a data URI without that parameter sets
     * null.
     */
    public ObservableField<String> url=new ObservableField<>("http://203.0.113.10:8081/#/a");
    /**
     * True only when the title parameter is present and non-empty.
     */
    public ObservableBoolean titleVisible=new ObservableBoolean(false);
    public ObservableField<WebView.JsListener> jsListener=new ObservableField<>(new WebView.JsListener() {
        @Override
        public void jsLoad(String action, String... param) {
            // The variable params are serialised with Gson into one log line.
            Logger.e("jsLoad","jsLoad----"+action+"---"+new Gson().toJson(param));
        }
    });

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1,this);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        Intent intent = getIntent();
        if (intent==null){
            finish();
            return;
        }
        Uri data = intent.getData();
        if (data==null){
            finish();
            return;
        }
        url.set(data.getQueryParameter("url"));
        title.set(data.getQueryParameter("title"));
        titleVisible.set(!TextUtils.isEmpty(title.get()));
    }

    public WebViewClient webViewClient = new WebView.DefWebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view,
                                                String url) {
            // Returning true tells the WebView not to load the link itself.
            if (url.startsWith("activity")) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    };

    @Override
    public int statusBarColor() {
        return -1;
    }

    @Override
    public int layout() {
        return R.layout.web;
    }

    @Override
    public void onClick(int actionType) {
        // Any action closes the page, so the layout can bind every button here.
        finish();
    }
}
