package com.baidu.mobads.sdk.api;

import com.baidu.mobads.sdk.internal.bridge.BridgeObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's plugin host that bridged objects report to: it keeps the events.
 */
public class BridgeHost {
    public final List<Object[]> events = new ArrayList<>();

    public void onEvent(BridgeObject source, Object event) {
        events.add(new Object[]{source, event});
    }
}
