package com.zaldelix.deal.baidu.entity.response;

/**
 * Holds the log id and one processed image string; toString prints that string in full.
 */
public class DocCropEnhance {
    @t.c("log_id")
    public long logId;
    @t.c("image_processed")
    public String imageProcessed;

    @Override
    public String toString() {
        return "DocCropEnhance{" +
                "logId=" + logId +
                ", imageProcessed='" + imageProcessed + '\'' +
                '}';
    }
}
