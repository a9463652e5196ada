/*
 * Holds app settings that Gson maps from the JSON keys named in each SerializedName: three URL
 * strings (payUrl, payUrlA, payUrlB), an ad switch, config, audit, group and membership strings,
 * and an integer maxFreeNum.
 */
package com.zaldelix.scan.models;

import com.google.gson.annotations.SerializedName;

public class AppConfig {
    @SerializedName("payUrl")
    public String payUrl;
    @SerializedName("config")
    public String config;
    @SerializedName("show_ad")
    public boolean showAd;
    @SerializedName("groupType")
    public String groupType;
    @SerializedName("payUrlA")
    public String payUrlA;
    @SerializedName("payUrlB")
    public String payUrlB;
    @SerializedName("auditStatus")
    public String auditStatus;
    @SerializedName("isMember")
    public String isMember;
    @SerializedName("maxFreeNum")
    public int maxFreeNum;
}
