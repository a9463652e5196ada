package com.zaldelix.deal.baidu.entity.response;

import java.util.List;

/**
 * Reply wrapping a single data object; the text form labels itself "GetImg", not the class name.
 */
public class GetImgRes {
    @t.c("log_id")
    public long logId;
    @t.c("data")
    public GetImgData data;

    @Override
    public String toString() {
        return "GetImg{" +
                "logId=" + logId +
                ", data=" + data +
                '}';
    }

    /**
     * taskId is a long here, while Txt2imgData keeps its taskId as a String. waiting and
     * createTime stay text and status is an int.
     */
    public static class GetImgData {
        @t.c("waiting")
        public String waiting;
        @t.c("text")
        public String text;
        @t.c("style")
        public String style;
        @t.c("imgUrls")
        public List<GetImgUrl> imgUrls;
        @t.c("status")
        public int status;
        @t.c("img")
        public String img;
        @t.c("taskId")
        public long taskId;
        @t.c("createTime")
        public String createTime;

        @Override
        public String toString() {
            return "Data{" +
                    "style='" + style + '\'' +
                    ", taskId=" + taskId +
                    ", text='" + text + '\'' +
                    ", status=" + status +
                    ", createTime='" + createTime + '\'' +
                    ", img='" + img + '\'' +
                    ", waiting='" + waiting + '\'' +
                    ", urls=" + imgUrls +
                    '}';
        }
    }

    /**
     * One entry of imgUrls; only the image field is kept.
     */
    public static class GetImgUrl {
        @t.c("image")
        public String image;

        @Override
        public String toString() {
            return "ImageUrl{" +
                    "image='" + image + '\'' +
                    '}';
        }
    }
}
