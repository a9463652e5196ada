/*
 * Holds three strings mapped from the JSON keys msg, state and signStatus.
 */
package com.zaldelix.scan.models;

import com.google.gson.annotations.SerializedName;

public class SignResult {
    @SerializedName("msg")
    public String msg;
    @SerializedName("state")
    public String state;
    @SerializedName("signStatus")
    public String signStatus;
}
