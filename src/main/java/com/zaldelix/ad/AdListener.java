package com.zaldelix.ad;

/**
 * What a shown ad reports: shown, failed, closed, clicked.
 */
public interface AdListener {
    void onSuccess();

    void onError();

    void onClose();

    void onClick();
}
