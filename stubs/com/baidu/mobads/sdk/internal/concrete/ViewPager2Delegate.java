package com.baidu.mobads.sdk.internal.concrete;

import com.baidu.mobads.sdk.api.BridgeHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the ad SDK's pager bridge: pager callbacks reach the host as named events with
 * their arguments.
 */
public class ViewPager2Delegate {
    public final EventBridge eventBridge;

    public ViewPager2Delegate(BridgeHost host) {
        eventBridge = new EventBridge(host);
    }

    public static class EventBridge {
        private final BridgeHost host;

        EventBridge(BridgeHost host) {
            this.host = host;
        }

        public void dispatch(String event) {
            dispatchWithArgs(event);
        }

        public void dispatchWithArgs(String event, Object... args) {
            List<Object> message = new ArrayList<>();
            message.add(event);
            message.addAll(Arrays.asList(args));
            host.onEvent(null, message);
        }
    }
}
