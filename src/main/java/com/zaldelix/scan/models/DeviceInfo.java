package com.zaldelix.scan.models;

/**
 * All fields are strings and stay null when never set. groupType also appears in AppConfig.
 */
public class DeviceInfo {
    @t.c("deviceBrand")
    public String deviceBrand;
    @t.c("systemVersions")
    public String systemVersions;
    @t.c("appCode")
    public String appCode;
    @t.c("channelName")
    public String channelName;
    @t.c("androidId")
    public String androidId;
    @t.c("userType")
    public String userType;
    @t.c("subchannel")
    public String subchannel;
    @t.c("deviceId")
    public String deviceId;
    @t.c("creativeid")
    public String creativeid;
    @t.c("groupid")
    public String groupid;
    @t.c("imei")
    public String imei;
    @t.c("planid")
    public String planid;
    @t.c("accountid")
    public String accountid;
    @t.c("groupType")
    public String groupType;
    @t.c("oaid")
    public String oaid;
    @t.c("appVersions")
    public String appVersions; //应用版本号字段
}
