/*
 * Receives the outcome of one asynchronous PayHandler payment for a given PayInfo and reports it
 * to the Pay activity that started it, using that activity's package-private loadingDialog and
 * payViewModel. Every outcome first closes the loading dialog.
 */
package com.zaldelix.scan.ui.activities;

import android.widget.Toast;

import com.zaldelix.pay.PayListener;
import com.zaldelix.scan.models.PayInfo;

class PayCallback implements PayListener {
    final Pay activity;
    final PayInfo payInfo;

    PayCallback(Pay activity, PayInfo payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void onFail(String error) {
        activity.loadingDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), "支付失败", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(String message) {
        activity.loadingDialog.dismiss();
        activity.payViewModel.checkOrder(payInfo.payOrderId);
    }

    /**
     * Pending is treated like success: both ask the view model to check the order by payOrderId.
     */
    @Override
    public void onPending(String message) {
        activity.loadingDialog.dismiss();
        activity.payViewModel.checkOrder(payInfo.payOrderId);
    }
}
