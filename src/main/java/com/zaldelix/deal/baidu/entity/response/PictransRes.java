package com.zaldelix.deal.baidu.entity.response;

import java.util.List;

/**
 * The error fields sit beside data; data is read whether or not errorCode is set.
 */
public class PictransRes {
    @t.c("error_code")
    public int errorCode;
    @t.c("error_msg")
    public String errorMsg;
    @t.c("data")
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
        @t.c("from")
        public String from;
        @t.c("to")
        public String to;
        @t.c("content")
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


    /**
     * rect and lineCount arrive as strings and are not parsed here; numeric x/y pairs are in
     * points.
     */
    public static class PictransContent {
        @t.c("src")
        public String src;
        @t.c("dst")
        public String dst;
        @t.c("rect")
        public String rect;
        @t.c("lineCount")
        public String lineCount;
        @t.c("pasteImg")
        public String pasteImg;
        @t.c("points")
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

    /**
     * Coordinates are floats, kept as received.
     */
    public static class PictransPoint {
        @t.c("x")
        public float x;
        @t.c("y")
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
