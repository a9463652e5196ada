/*
 * Holds a long payOrderId and a payStr string mapped from JSON.
 */
package com.zaldelix.scan.models;

import com.google.gson.annotations.SerializedName;

public class PayInfo {
    @SerializedName("payOrderId")
    public long payOrderId;
    @SerializedName("payStr")
    public String payStr;
}
