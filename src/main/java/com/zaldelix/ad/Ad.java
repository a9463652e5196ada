package com.zaldelix.ad;

/**
 * A loaded ad, shown once through show().
 */
public interface Ad {
    double getEcpm();

    String getId();

    String getSource();

    String getType();

    void show(AdListener listener);
}
