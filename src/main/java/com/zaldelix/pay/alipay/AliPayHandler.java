/*
 * Runs PayTask.payV2 on a dedicated background looper thread and turns the result status into a
 * PayListener callback on the main thread. payAsync queues an AliPayTask; the task holds the
 * activity weakly, pays, and posts an AliPayResultCallback, which picks onSuccess, onPending or
 * onFail, the last with a message from errorMessage.
 */
package com.zaldelix.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.zaldelix.pay.PayHandler;
import com.zaldelix.pay.PayListener;

import java.lang.ref.WeakReference;
import java.util.Map;

public class AliPayHandler implements PayHandler {

    /**
     * Bound to the aliPay thread's looper, so every posted task runs there one at a time in
     * posting order.
     */
    Handler handler;
    public AliPayHandler(){
        HandlerThread handlerThread =new HandlerThread("aliPay");
        handlerThread.start();
        // getLooper waits until the started thread has created its looper, so start must come
        // first.
        Looper looper = handlerThread.getLooper();
        handler =new Handler(looper);
    }

    @Override
    public void pay(Activity activity, String info, PayListener payListener) {

    }

    @Override
    public void payAsync(Activity activity, String info, PayListener payListener) {
        // Returns at once; because tasks share one background thread, a second payment waits until
        // the first payV2 call returns.
        handler.post(new AliPayTask(payListener,info,activity));
    }

    private static class AliPayTask implements Runnable {
        /**
         * Built with the main looper, so the result callback runs on the UI thread even though the
         * task itself runs on the background thread.
         */
        Handler mainHandler = new Handler(Looper.getMainLooper());
        PayListener listener;
        String orderInfo;
        WeakReference<Activity> activityRef;

        AliPayTask(PayListener payListener,String info,Activity activity) {
            listener = payListener;
            orderInfo = info;
            // Held weakly so a queued task does not keep a closed activity alive.
            activityRef  =new WeakReference<>(activity);
        }

        @Override
        public void run() {
            Activity activity = activityRef.get();
            // If the activity was collected before the task ran, the payment is skipped and the
            // listener never gets any callback.
            if(activity == null){
                return;
            }
            // 构造PayTask 对象
            PayTask alipay = new PayTask(activity);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(orderInfo, true);
            // Only the status taken from the result map is passed on to the callback; the other
            // entries are dropped.
            AliPayResult aliPayResult = new AliPayResult(result);
            PayListener listener = this.listener;
            if(listener == null){
                return;
            }
            //UI线程执行报告
            mainHandler.post(new AliPayResultCallback(aliPayResult.getResultStatus(), listener, orderInfo));
        }
    }

    private static class AliPayResultCallback implements Runnable {

        PayListener listener;
        String resultStatus;
        String orderInfo;
        AliPayResultCallback(String status, PayListener payListener,String info) {
            listener = payListener;
            resultStatus = status;
            orderInfo = info;
        }

        @Override
        public void run() {
            if(listener == null){
                return;
            }
            // Example: status 6001 matches neither success nor pending and reaches onFail with the
            // cancel message; a null status also lands in onFail, with the generic message.
            if ("9000".equals(resultStatus)) {
                // 判断resultStatus 为9000则代表支付成功
                listener.onSuccess(orderInfo);
            } else {
                // 判断resultStatus 为非“9000”则代表可能支付失败
                if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
                    // “8000”或“6004”：支付结果确认中
                    listener.onPending(orderInfo);
                } else {
                    // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                    listener.onFail(errorMessage(resultStatus));
                }
            }
        }
    }

    /**
     * Maps a failure status to a fixed user-facing message; any code not listed falls through to a
     * generic error text.
     */
    public static String errorMessage(String code){
        String message ="";
        //4000	订单支付失败
        //5000	重复请求
        //6001	用户中途取消
        //6002	网络连接出错
        if("4000".equals(code)){
            message ="订单支付失败";
        }else if("5000".equals(code)){
            message = "重复请求";
        }else if("6001".equals(code)){
            message ="用户中途取消";
        }else if("6002".equals(code)){
            message ="网络连接出错";
        }else{
            message = "其它支付错误";
        }
        return message;
    }
}
