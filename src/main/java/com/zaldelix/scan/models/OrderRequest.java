package com.zaldelix.scan.models;

/**
 * All six fields are strings and stay null when not set.
 */
public class OrderRequest {
    @t.c("payChannel")
    public String payChannel;
    @t.c("userId")
    public String userId;
    @t.c("sku")
    public String sku;
    @t.c("deviceId")
    public String deviceId;
    @t.c("appCode")
    public String appCode;
    @t.c("orderEntrance")
    public String orderEntrance;
}
