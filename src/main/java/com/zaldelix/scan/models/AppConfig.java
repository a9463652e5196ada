package com.zaldelix.scan.models;

/**
 * showAd and maxFreeNum are primitives, so they read false and 0 when never set.
 */
public class AppConfig {
    @t.c("payUrl")
    public String payUrl;
    @t.c("config")
    public String config;
    @t.c("show_ad")
    public boolean showAd;
    @t.c("groupType")
    public String groupType;
    @t.c("payUrlA")
    public String payUrlA;
    @t.c("payUrlB")
    public String payUrlB;
    @t.c("auditStatus")
    public String auditStatus;
    @t.c("isMember")
    public String isMember;
    @t.c("maxFreeNum")
    public int maxFreeNum;
}
