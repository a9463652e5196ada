package com.baidu.mobads.sdk.internal.bridge;

import com.baidu.mobads.sdk.api.BridgeHost;

import java.util.Map;

/**
 * Stand-in for the ad SDK's bridge between the plugin host and an app-side object.
 */
public interface BridgeObject {
    Object invoke(String name, String param, Object[] context);

    void handleEvent(Object event);

    BridgeHost getHost();

    String getType();

    String getMessage();

    int getCode();

    Object getTarget();

    Map<String, Object> getData();
}
