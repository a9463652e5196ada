package com.zaldelix.deal.baidu.entity.response;

public class Txt2imgRes {
    @t.c("log_id")
    public long logId;
    @t.c("data")
    public Txt2imgData data;
    @t.c("error_msg")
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
     * taskId is text here but a long in GetImgData; moving it between them needs a conversion.
     */
    public static class Txt2imgData {
        @t.c("taskId")
        public String taskId;
    }
}
