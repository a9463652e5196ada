/*
 * Reports init's result: onSuccess after the token is stored, otherwise onError with a message.
 */
package com.zaldelix.deal.baidu;

public interface InitCallback {
    void onSuccess();

    void onError(String msg);
}
