/*
 * Gson mapping for a reply holding a log id and a processed image as one string (image_processed);
 * toString prints both, so the whole image string reaches any log.
 */
package com.zaldelix.deal.baidu.entity.response;

import com.google.gson.annotations.SerializedName;

public class DocCropEnhance {
    @SerializedName("log_id")
    public long logId;
    @SerializedName("image_processed")
    public String imageProcessed;

    @Override
    public String toString() {
        return "DocCropEnhance{" +
                "logId=" + logId +
                ", imageProcessed='" + imageProcessed + '\'' +
                '}';
    }
}
