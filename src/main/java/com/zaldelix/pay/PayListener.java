package com.zaldelix.pay;

/**
 * The outcome of a payment: paid, still being confirmed, or failed with a message.
 */
public interface PayListener {
    void onSuccess(String message);

    void onPending(String message);

    void onFail(String error);
}
