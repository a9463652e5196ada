/*
 * Payment contract taking an activity, an order string and a listener, plus a factory that returns
 * a dynamic proxy adding logging in front of an AliPayHandler.
 */
package com.zaldelix.pay;

import android.app.Activity;

import com.zaldelix.pay.alipay.AliPayHandler;

import java.lang.reflect.Proxy;

public interface PayHandler {
    public void pay(Activity activity,String info ,PayListener payListener);
    public void payAsync(Activity activity, String info, PayListener payListener);

    public static class PayHandlerFactory{
        public PayHandler create(){
            // Each create() call builds a new AliPayHandler, which starts its own background
            // thread.
            PayInvocationHandler handler = new PayInvocationHandler(new AliPayHandler());
            return (PayHandler) Proxy.newProxyInstance(this.getClass().getClassLoader(), new Class[]{PayHandler.class}, handler);
        }
    }
}
