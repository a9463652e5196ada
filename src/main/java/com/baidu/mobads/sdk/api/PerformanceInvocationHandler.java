/*
 * Serves as the invocation handler for the listener proxy built in
 * NativeAdWrapper.setStatusListener. It turns onNotifyPerformance calls whose first argument is a
 * String into StatusListener.onNotifyPerformance.
 */
package com.baidu.mobads.sdk.api;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

class PerformanceInvocationHandler implements InvocationHandler {
    final NativeAdWrapper owner;

    PerformanceInvocationHandler(NativeAdWrapper owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Reads the owner's listener on every call, so a later setStatusListener takes effect;
        // every call returns null.
        if (owner.statusListener != null && method != null) {
            if ("onNotifyPerformance".equals(method.getName())) {
                if (args != null && args.length >= 1 && args[0] instanceof String) {
                    owner.statusListener.onNotifyPerformance((String) args[0]);
                }
            }
        }
        return null;
    }
}
