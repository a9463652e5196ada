/*
 * Gson mapping for a reply about one image task: log_id plus a data object with the task's id,
 * text, style, status, creation time, waiting value, main img and a list of imgUrls entries whose
 * only field is image. Every value is kept as sent; toString nests Data and ImageUrl output, so
 * printing the top object prints every image string.
 */
package com.zaldelix.deal.baidu.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetImgRes {
    @SerializedName("log_id")
    public long logId;
    @SerializedName("data")
    public GetImgData data;

    @Override
    public String toString() {
        return "GetImg{" +
                "logId=" + logId +
                ", data=" + data +
                '}';
    }

    public static class GetImgData {
        @SerializedName("waiting")
        public String waiting;
        @SerializedName("text")
        public String text;
        @SerializedName("style")
        public String style;
        @SerializedName("imgUrls")
        public List<GetImgUrl> imgUrls;
        /**
         * Kept as the integer the reply sends; no meaning is given to its values here.
         */
        @SerializedName("status")
        public int status;
        @SerializedName("img")
        public String img;
        /**
         * Declared long, so a taskId the JSON sends as non-numeric text makes Gson reject the
         * reply.
         */
        @SerializedName("taskId")
        public long taskId;
        @SerializedName("createTime")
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

    public static class GetImgUrl {
        @SerializedName("image")
        public String image;

        @Override
        public String toString() {
            return "ImageUrl{" +
                    "image='" + image + '\'' +
                    '}';
        }
    }
}
