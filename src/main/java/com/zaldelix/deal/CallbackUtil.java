/*
 * Holds ignore, which takes a TaskListener and does nothing with it.
 */
package com.zaldelix.deal;

/**
 * 回调工具类
 */

public final class CallbackUtil {

    public static void ignore(TaskListener listener) {
    }
}
