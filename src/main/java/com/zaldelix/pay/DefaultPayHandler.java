/*
 * Fallback PayHandler that never pays: both the blocking and the asynchronous call report failure
 * to the listener at once with a fixed message.
 */
package com.zaldelix.pay;

import android.app.Activity;

class DefaultPayHandler implements PayHandler {

    @Override
    public void pay(Activity activity, String info, PayListener payListener) {
        payListener.onFail("这是默认支付");
    }

    @Override
    public void payAsync(Activity activity, String info, PayListener payListener) {
        payListener.onFail("这是默认支付");
    }
}
