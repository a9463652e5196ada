package com.zaldelix.ad;

/**
 * The listener of a rewarded ad, told of the reward and of a skip as well.
 */
public interface IncentiveAdListener extends AdListener {
    void onIncentive();

    void onSkipped();
}
