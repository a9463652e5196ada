package com.baidu.mobads.sdk.internal;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * Stand-in for the ad SDK's reflector: calls a plugin object's public method by name and
 * argument count; a missing method or a failure answers null.
 */
public class Reflector {
    public static Reflector create(Context context, String sdkName) {
        return new Reflector();
    }

    public Object invokeForResult(Object target, String name, Object... args) {
        if (target == null) return null;
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                try {
                    return method.invoke(target, args);
                } catch (ReflectiveOperationException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public String invokeForString(Object target, String name, Object... args) {
        Object result = invokeForResult(target, name, args);
        return result instanceof String ? (String) result : "";
    }

    public void invokeMethod(Object target, String name, Object... args) {
        invokeForResult(target, name, args);
    }
}
