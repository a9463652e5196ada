/*
 * The base for rewarded ads. It fixes the type as "incentive" and takes its id from AdHelper.
 */
package com.zaldelix.ad;

/**
 * 激励广告加载完毕后返回的对象
 */
public abstract class Incentive implements Ad {

    @Override
    public String getId() {
        return AdHelper.getId(this);
    }

    @Override
    public String getType() {
        return "incentive";
    }
}
