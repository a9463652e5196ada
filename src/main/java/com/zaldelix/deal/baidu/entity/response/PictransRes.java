/*
 * Gson mapping for a reply pairing source and target text: error code and message, then data with
 * from and to values and a content list. Each content entry holds src and dst strings, rect and
 * lineCount kept as strings, a pasteImg string and a list of float x/y points. toString prints the
 * whole tree, including every pasteImg string.
 */
package com.zaldelix.deal.baidu.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PictransRes {
    @SerializedName("error_code")
    public int errorCode;
    @SerializedName("error_msg")
    public String errorMsg;
    @SerializedName("data")
    public PictransData data;

    @Override
    public String toString() {
        return "PictransRes{" +
                "errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                ", data=" + data +
                '}';
    }


    public static class PictransData {
        @SerializedName("from")
        public String from;
        @SerializedName("to")
        public String to;
        @SerializedName("content")
        public List<PictransContent> content;

        @Override
        public String toString() {
            return "Data{" +
                    "from='" + from + '\'' +
                    ", to='" + to + '\'' +
                    ", content=" + content +
                    '}';
        }
    }


    public static class PictransContent {
        @SerializedName("src")
        public String src;
        @SerializedName("dst")
        public String dst;
        /**
         * rect arrives as one string; no coordinates are parsed from it here.
         */
        @SerializedName("rect")
        public String rect;
        /**
         * Declared String, so Gson reads a JSON number here as its text form, e.g. 2 becomes "2".
         */
        @SerializedName("lineCount")
        public String lineCount;
        @SerializedName("pasteImg")
        public String pasteImg;
        /**
         * Float pairs kept in the order and count the reply sends.
         */
        @SerializedName("points")
        public List<PictransPoint> points;


        @Override
        public String toString() {
            return "Content{" +
                    "src='" + src + '\'' +
                    ", dst='" + dst + '\'' +
                    ", rect='" + rect + '\'' +
                    ", lineCount='" + lineCount + '\'' +
                    ", pasteImg='" + pasteImg + '\'' +
                    ", points=" + points +
                    '}';
        }
    }

    public static class PictransPoint {
        @SerializedName("x")
        public float x;
        @SerializedName("y")
        public float y;


        @Override
        public String toString() {
            return "Point{" +
                    "x=" + x +
                    ", y=" + y +
                    '}';
        }
    }
}
