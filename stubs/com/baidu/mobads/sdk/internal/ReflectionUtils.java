/*
 * Matches public methods by name only, ignoring parameters.
 */
package com.baidu.mobads.sdk.internal;

import java.lang.reflect.Method;

/**
 * Stand-in for the ad SDK's reflection helpers.
 */
public class ReflectionUtils {
    public static boolean hasMethod(Class<?> type, String name) {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name)) return true;
        }
        return false;
    }

    public static Class<?> loadClass(String name, ClassLoader loader) throws ClassNotFoundException {
        return Class.forName(name, true, loader);
    }
}
