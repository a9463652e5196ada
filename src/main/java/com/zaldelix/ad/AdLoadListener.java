/*
 * Receives the loaded Ad on success, or onError when a load fails.
 */
package com.zaldelix.ad;

public interface AdLoadListener {
    void onSuccess(Ad ad);

    void onError();
}
