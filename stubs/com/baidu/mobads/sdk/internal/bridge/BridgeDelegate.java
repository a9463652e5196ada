package com.baidu.mobads.sdk.internal.bridge;

import com.baidu.mobads.sdk.api.BridgeHost;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK's bridge plumbing: it names a bridged object by its class and hands
 * its events to the host.
 */
public class BridgeDelegate {
    private final BridgeHost host;
    private final BridgeObject target;
    private final Map<String, Object> data = new HashMap<>();

    private BridgeDelegate(BridgeHost host, BridgeObject target) {
        this.host = host;
        this.target = target;
    }

    public static BridgeDelegate create(BridgeHost host, BridgeObject target) {
        return new BridgeDelegate(host, target);
    }

    public void handleEvent(Object event) {
        host.onEvent(target, event);
    }

    public BridgeHost getHost() {
        return host;
    }

    public String getType() {
        return target.getClass().getSimpleName();
    }

    public String getMessage() {
        return "";
    }

    public int getCode() {
        return 0;
    }

    public Object getTarget() {
        return target;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
