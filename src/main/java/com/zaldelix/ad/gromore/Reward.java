/*
 * Adapts a GroMore rewarded video ad to the app's Incentive type. show attaches an interaction
 * listener that maps show, bar click, close and video error onto the given AdListener, then plays
 * the video on the Activity stored at construction. Reward and skip events reach only listeners
 * that are IncentiveAdListener. The two reward callbacks share one flag. eCPM is parsed from the
 * mediation manager's showing eCPM text.
 */
package com.zaldelix.ad.gromore;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zaldelix.ad.AdListener;
import com.zaldelix.ad.Incentive;
import com.zaldelix.ad.IncentiveAdListener;
import com.tortazo.log.Logger;

class Reward extends Incentive {

    TTRewardVideoAd rewardAd;
    Activity activity;
    Reward(TTRewardVideoAd rewardAd, Activity activity) {
        this.rewardAd = rewardAd;
        this.activity = activity;
    }

    @Override
    public double getEcpm() {
        try {
            // A string such as "12.5" gives 12.5, and text that parseDouble rejects with
            // NumberFormatException gives 0.
            return Double.parseDouble(rewardAd.getMediationManager().getShowEcpm().getEcpm());
        } catch (NumberFormatException e) {
            return 0D;
        }
    }

    @Override
    public String getSource() {
        return "GROMPRE";
    }

    @Override
    public void show(AdListener listener) {
        // Each show call creates a new listener object, so the rewarded flag starts false again
        // for every show.
        rewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                if(listener!=null){
                    listener.onSuccess();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                if(listener!=null){
                    listener.onClick();
                }
            }

            @Override
            public void onAdClose() {
                if(listener!=null){
                    listener.onClose();
                }
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
                if(listener!=null){
                    listener.onError();
                }
            }

            // The SDK may report one reward through both callbacks; the listener hears of it once.
            boolean rewarded;

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                Logger.e("Reward","onRewardVerify:{0},{1},{2}",rewardVerify,rewardAmount,rewardName);
                // A callback reporting false verification changes nothing and leaves a later valid
                // callback free to grant the reward.
                if(rewardVerify && !rewarded){
                    rewarded = true;
                    if(listener instanceof IncentiveAdListener) {
                        ((IncentiveAdListener) listener).onIncentive();
                    }
                }
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                Logger.e("Reward","onRewardArrived:{0},{1},{2}",isRewardValid,rewardType);
                if(isRewardValid && !rewarded){
                    rewarded = true;
                    if(listener instanceof IncentiveAdListener) {
                        ((IncentiveAdListener) listener).onIncentive();
                    }
                }
            }

            @Override
            public void onSkippedVideo() {
                // A skip is forwarded as it happens and does not touch the rewarded flag, so a
                // reward may still follow.
                if(listener instanceof IncentiveAdListener) {
                    ((IncentiveAdListener) listener).onSkipped();
                }
            }
        });
        // Playback starts after the interaction listener is set, so the first onAdShow is
        // delivered.
        rewardAd.showRewardVideoAd(activity);
    }
}
