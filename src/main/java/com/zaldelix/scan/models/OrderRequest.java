/*
 * Holds order values mapped to JSON keys: payChannel, userId, sku, deviceId, appCode and
 * orderEntrance, all as strings.
 */
package com.zaldelix.scan.models;

import com.google.gson.annotations.SerializedName;

public class OrderRequest {
    @SerializedName("payChannel")
    public String payChannel;
    @SerializedName("userId")
    public String userId;
    @SerializedName("sku")
    public String sku;
    @SerializedName("deviceId")
    public String deviceId;
    @SerializedName("appCode")
    public String appCode;
    @SerializedName("orderEntrance")
    public String orderEntrance;
}
