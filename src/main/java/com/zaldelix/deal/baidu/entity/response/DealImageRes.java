/*
 * Gson mapping for an image-processing reply: error code and message, log id, timestamp and cached
 * value, plus result image strings held both at the top level (image, foreground) and inside
 * result (image, mergeImage). A reply without error_code reads as 0. toString leaves out image,
 * foreground and result.image, so logged output never carries those strings.
 */
package com.zaldelix.deal.baidu.entity.response;

import com.google.gson.annotations.SerializedName;

public class DealImageRes {
    @SerializedName("error_code")
    public int errorCode = 0;
    @SerializedName("error_msg")
    public String errorMsg;
    @SerializedName("log_id")
    public long logId;
    @SerializedName("timestamp")
    public long timestamp;
    @SerializedName("cached")
    public int cached;
    @SerializedName("image")
    public String image;
    @SerializedName("foreground")
    public String foreground;
    @SerializedName("result")
    public DealImageResult result;


    @Override
    public String toString() {
        return "DealImageRes{" +
                "errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                ", logId=" + logId +
                ", timestamp=" + timestamp +
                ", cached=" + cached +
                ", result=" + result +
                '}';
    }

    public static class DealImageResult {
        @SerializedName("image")
        public String image;
        @SerializedName("merge_image")
        public String mergeImage;

        @Override
        public String toString() {
            return "Result{" +
                    "mergeImage='" + mergeImage + '\'' +
                    '}';
        }
    }
}
