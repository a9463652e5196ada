/*
 * Carries device and channel values to and from JSON under the keys in each SerializedName: brand,
 * system and app versions, app code, channel and subchannel, identifiers such as androidId, imei,
 * oaid and deviceId, and plan, group, creative and account ids. Every field is a String, so any
 * numeric value travels as text.
 */
package com.zaldelix.scan.models;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {
    @SerializedName("deviceBrand")
    public String deviceBrand;
    @SerializedName("systemVersions")
    public String systemVersions;
    @SerializedName("appCode")
    public String appCode;
    @SerializedName("channelName")
    public String channelName;
    @SerializedName("androidId")
    public String androidId;
    @SerializedName("userType")
    public String userType;
    @SerializedName("subchannel")
    public String subchannel;
    @SerializedName("deviceId")
    public String deviceId;
    @SerializedName("creativeid")
    public String creativeid;
    @SerializedName("groupid")
    public String groupid;
    @SerializedName("imei")
    public String imei;
    @SerializedName("planid")
    public String planid;
    @SerializedName("accountid")
    public String accountid;
    @SerializedName("groupType")
    public String groupType;
    @SerializedName("oaid")
    public String oaid;
    @SerializedName("appVersions")
    public String appVersions; //应用版本号字段
}
