package com.zaldelix.ad;

/**
 * The values an ad reports when its back end gives none: no eCPM, no id of its own (ProxyAd
 * answers the requested id).
 */
public final class AdHelper {
    public static double getEcpm(Ad ad) {
        return 0D;
    }

    public static String getId(Ad ad) {
        return "";
    }
}
