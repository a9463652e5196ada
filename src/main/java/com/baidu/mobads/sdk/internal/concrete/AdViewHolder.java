/*
 * A RecyclerView view holder that also acts as a bridge object: the constructor builds a
 * BridgeDelegate from the host and this holder, and every BridgeObject query except invoke is
 * forwarded to that delegate, so the holder itself keeps no bridge state.
 */
package com.baidu.mobads.sdk.internal.concrete;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.BridgeHost;
import com.baidu.mobads.sdk.internal.bridge.BridgeDelegate;
import com.baidu.mobads.sdk.internal.bridge.BridgeObject;

import java.util.Map;

/**
 * 视图持有者
 */
public class AdViewHolder extends RecyclerView.ViewHolder implements BridgeObject {

    /**
     * Created once per holder; each getter below returns whatever this delegate reports.
     */
    private final BridgeDelegate delegate;

    public AdViewHolder(@NonNull BridgeHost ad, View view) {
        super(view);
        delegate = BridgeDelegate.create(ad, this);
    }

    @Override
    public Object invoke(String name, String param, Object[] context) {
        // No named call is answered here: every name and param yields null.
        return null;
    }

    @Override
    public void handleEvent(Object event) {
        delegate.handleEvent(event);
    }

    @Override
    @NonNull
    public BridgeHost getHost() {
        return delegate.getHost();
    }

    @Override
    public String getType() {
        return delegate.getType();
    }

    @Override
    public String getMessage() {
        return delegate.getMessage();
    }

    @Override
    public int getCode() {
        return delegate.getCode();
    }

    @Override
    public Object getTarget() {
        return delegate.getTarget();
    }

    @Override
    public Map<String, Object> getData() {
        return delegate.getData();
    }
}
