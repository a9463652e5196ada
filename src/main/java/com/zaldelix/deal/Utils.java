/*
 * Holder class; its private constructor stops anyone creating instances.
 */
package com.zaldelix.deal;

/**
 * 工具类
 */

public final class Utils {
    private Utils() {
    }
}
