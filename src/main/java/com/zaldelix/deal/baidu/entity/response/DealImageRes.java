package com.zaldelix.deal.baidu.entity.response;

/**
 * errorCode starts at 0, so a reply without that key reads the same as an explicit 0.
 */
public class DealImageRes {
    @t.c("error_code")
    public int errorCode = 0;
    @t.c("error_msg")
    public String errorMsg;
    @t.c("log_id")
    public long logId;
    @t.c("timestamp")
    public long timestamp;
    @t.c("cached")
    public int cached;
    @t.c("image")
    public String image;
    @t.c("foreground")
    public String foreground;
    @t.c("result")
    public DealImageResult result;


    /**
     * The text form leaves out image and foreground; only the other fields and result appear.
     */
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
        @t.c("image")
        public String image;
        @t.c("merge_image")
        public String mergeImage;

        /**
         * Only mergeImage is printed; image is left out.
         */
        @Override
        public String toString() {
            return "Result{" +
                    "mergeImage='" + mergeImage + '\'' +
                    '}';
        }
    }
}
