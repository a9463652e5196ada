/*
 * Hosts a web page whose address comes from the url query parameter of the launching intent, and
 * turns the page's JavaScript calls into native actions: showing a rewarded ad, closing, or
 * starting a payment. A pay call asks PayViewModel to create an order, and the PayInfo it
 * publishes reaches startPay. startPay hands the pay string to PayHandler with a PayCallback, and
 * that callback asks the view model to check the order. SignResult values arrive at
 * handlePayResult, while loadingDialog, payViewModel and payClient are set up during
 * initialisation and shared by these steps and by PayCallback.
 */
package com.zaldelix.scan.ui.activities;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.zaldelix.ad.Ad;
import com.zaldelix.ad.AdLoadListener;
import com.zaldelix.ad.IncentiveAdHelper;
import com.zaldelix.ad.IncentiveAdListener;
import com.zaldelix.pay.PayHandler;
import com.zaldelix.scan.Application;
import com.zaldelix.scan.R;
import com.zaldelix.scan.models.PayInfo;
import com.zaldelix.scan.models.SignResult;
import com.zaldelix.scan.ui.dialogs.AnimatedDialog;
import com.zaldelix.scan.viewmodel.PayViewModel;
import com.tortazo.databinding.ui.BaseFragmentActivity;
import com.tortazo.databinding.widget.WebView;
import com.tortazo.log.Logger;
import com.tortazo.screen.inter.FullScreen;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.AppConfig;
import app.config.UserPrefs;

public class Pay extends BaseFragmentActivity implements FullScreen {

    public ObservableField<String> url = new ObservableField<>();
    /**
     * Bridge called by the page; it dispatches on the function name and silently ignores any name
     * other than showAd, finish and pay.
     */
    public ObservableField<WebView.JsListener> jsListener = new ObservableField<WebView.JsListener>(new WebView.JsListener() {
        // Re-entry point used after hopping to the main thread, so the second pass through jsLoad
        // reaches the dispatch below.
        private void invokeJsLoad(final String functionName, final String[] params) {
            jsLoad(functionName, params);
        }

        @Override
        public void jsLoad(final String functionName, final String... params) {
            Logger.e("jsLoad", "jsLoad----" + functionName + "---" + new Gson().toJson(params));
            // Calls from the page may arrive off the main thread, but dialogs, toasts and finish
            // are UI work, so the call is reposted with the same arguments and this pass returns.
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                runOnUiThread(() -> invokeJsLoad(functionName, params));
                return;
            }

            if ("showAd".equals(functionName)) {
                showRewardAd();
            } else if ("finish".equals(functionName)) {
                finish();
            } else if ("pay".equals(functionName)) {
                // The first parameter must be a non-empty JSON string; a null, empty or blank
                // first parameter shows a payment-error toast and creates no order.
                if (params == null || params.length <= 0 || TextUtils.isEmpty(params[0])) {
                    Toast.makeText(getApplicationContext(), "支付错误", Toast.LENGTH_LONG).show();
                } else {
                    try {
                        JSONObject object = new JSONObject(params[0]);
                        // Missing fields fall back to defaults: {"type":2} yields type 2 with
                        // channel alipay, while {} yields type 0. The entrance value is read from
                        // the launching intent's orderEntrance extra.
                        int type = object.optInt("type", 0);
                        String payChannel = object.optString("pay_channel", "alipay");
                        payViewModel.createOrder(type, payChannel, getIntent().getStringExtra("orderEntrance"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    });
    public WebViewClient webViewClient = new WebView.DefWebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            // Links whose URL starts with activity are handed to the system as ACTION_VIEW intents
            // and kept out of the WebView; all others follow the default client.
            if (url.startsWith("activity")) {
                // 通过Intent跳转
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    PayViewModel payViewModel;

    Dialog loadingDialog;
    private PayHandler payClient;

    @Override
    public int layout() {
        return R.layout.activity_pay;
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    @Override
    protected void initActivityViewModel(ViewModelProvider viewModelProvider) {
        super.initActivityViewModel(viewModelProvider);
        payViewModel = viewModelProvider.get(PayViewModel.class);
        // Both observers are tied to this activity's lifecycle, so LiveData delivers values only
        // while it is started.
        payViewModel.getPayInfo().observe(this, this::startPay);
        payViewModel.getSignResult().observe(this, this::handlePayResult);
    }

    @Override
    protected void initAppViewModel(ViewModelProvider viewModelProvider) {
        super.initAppViewModel(viewModelProvider);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        Intent intent = getIntent();
        // Without an intent or data URI there is no page to load, so the activity closes before
        // payClient and loadingDialog are created.
        if (intent == null) {
            finish();
            return;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            finish();
            return;
        }
        url.set(uri.getQueryParameter("url"));

        payClient = new PayHandler.PayHandlerFactory().create();

        loadingDialog = new AnimatedDialog(this);
    }

    private void startPay(PayInfo payInfo) {
        // A null PayInfo or empty pay string stops here with a failure toast, before the loading
        // dialog opens, so nothing needs dismissing.
        if (payInfo == null || TextUtils.isEmpty(payInfo.payStr)) {
            Toast.makeText(getApplicationContext(), "支付失败", Toast.LENGTH_LONG).show();
            return;
        }
        loadingDialog.show();
        // The loading dialog stays up until PayCallback dismisses it on fail, success or pending.
        payClient.payAsync(this, payInfo.payStr, new PayCallback(this, payInfo));
    }

    private void handlePayResult(SignResult signResult) {
        // Only state "2" counts as paid; a null result or any other state shows the failure toast.
        if (signResult != null && "2".equals(signResult.state)) {
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            // Stores true only when signStatus is "1"; any other value, null included, stores
            // false.
            UserPrefs.getInstance().setPhoneDialogShown(TextUtils.equals("1", signResult.signStatus));
            startActivity(new Intent(this, MainActivity.class));
        } else {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Back presses are ignored, so the screen closes only through the paths that call finish.
     */
    @Override
    public void onBackPressed() {

    }

    private void showRewardAd() {
        // In mode three no ad is loaded and the screen simply closes.
        if (AppConfig.isModeThree()) {
            finish();
            return;
        }
        loadingDialog.show();
        ((Application) getApplication()).adLoader.loadIncentive(new AdLoadListener() {
            @Override
            public void onError() {
                loadingDialog.dismiss();
                finish();
            }

            @Override
            public void onSuccess(Ad ad) {
                loadingDialog.dismiss();
                // The flag is raised as soon as an ad loads, before it is shown, so a later return
                // to this activity closes it through onResume.
                rewarded = true;
                ad.show(new IncentiveAdListener() {
                    @Override
                    public void onClick() {
                    }

                    @Override
                    public void onClose() {
                        finish();
                    }

                    @Override
                    public void onError() {
                        finish();
                    }

                    @Override
                    public void onIncentive() {

                    }

                    @Override
                    public void onSkipped() {
                        // A skip does not close the screen here; the listener itself is passed to
                        // IncentiveAdHelper.handleIncentive.
                        IncentiveAdHelper.handleIncentive(this);
                    }

                    @Override
                    public void onSuccess() {
                        rewarded = true;
                    }
                });
            }

        }, this);
    }

    /**
     * Set once an ad loads or reports success and never cleared, so every resume after that
     * finishes the activity.
     */
    private boolean rewarded = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (rewarded) {
            finish();
        }
    }
}
