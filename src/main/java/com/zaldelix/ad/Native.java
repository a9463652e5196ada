/*
 * Base for native ads: the type is fixed to "native", ecpm and id come from AdHelper, and ProxyAd
 * checks for this class to choose the native listener path.
 */
package com.zaldelix.ad;

/**
 * 原生广告加载完毕后返回的对象
 */
public abstract class Native implements Ad {

    @Override
    public double getEcpm() {
        return AdHelper.getEcpm(this);
    }



    @Override
    public String getId() {
        return AdHelper.getId(this);
    }

    @Override
    public String getType() {
        return "native";
    }

}
