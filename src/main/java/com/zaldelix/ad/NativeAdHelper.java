/*
 * Offers a static handler that takes a native ad listener and performs no action.
 */
package com.zaldelix.ad;

public final class NativeAdHelper {
    public static void handleNative(NativeAdListener nativeAdListener) {
    }
}
