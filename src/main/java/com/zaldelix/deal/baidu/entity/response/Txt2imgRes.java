/*
 * Gson mapping for a reply with a log id, an error message and data holding a taskId string.
 */
package com.zaldelix.deal.baidu.entity.response;

import com.google.gson.annotations.SerializedName;

public class Txt2imgRes {
    @SerializedName("log_id")
    public long logId;
    @SerializedName("data")
    public Txt2imgData data;
    @SerializedName("error_msg")
    public String errorMsg;

    @Override
    public String toString() {
        return "Txt2imgRes{" +
                "logId=" + logId +
                ", data=" + data +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }

    /**
     * Has no toString override, so Txt2imgRes.toString shows data in Object's default
     * class-and-hash form.
     */
    public static class Txt2imgData {
        @SerializedName("taskId")
        public String taskId;
    }
}
