/*
 * An AdViewHolder that also keeps the AdapterDelegate passed to its constructor, readable within
 * the package through parent.
 */
package com.baidu.mobads.sdk.internal.concrete;

import android.view.View;

import com.baidu.mobads.sdk.api.BridgeHost;

/**
 * 持有创建它的 AdapterDelegate 的视图持有者
 */
class DelegateViewHolder extends AdViewHolder {

    final AdapterDelegate parent;

    DelegateViewHolder(AdapterDelegate parent, BridgeHost ad, View view) {
        super(ad, view);
        this.parent = parent;
    }
}
