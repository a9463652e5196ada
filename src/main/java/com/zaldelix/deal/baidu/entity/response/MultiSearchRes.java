package com.zaldelix.deal.baidu.entity.response;

import java.util.List;

/**
 * Multi-face search reply. faceNum and faceList are read independently; the count is not checked
 * against the list size.
 */
public class MultiSearchRes {
    @t.c("error_code")
    public int errorCode;
    @t.c("error_msg")
    public String errorMsg;
    @t.c("log_id")
    public long logId;
    @t.c("timestamp")
    public long timestamp;
    @t.c("cached")
    public int cached;
    @t.c("result")
    public MultiSearchResult result;


    @Override
    public String toString() {
        return "MultiSearchRes{" +
                "errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                ", logId=" + logId +
                ", timestamp=" + timestamp +
                ", cached=" + cached +
                ", result=" + result +
                '}';
    }

    public static class MultiSearchResult {
        @t.c("face_num")
        public int faceNum;
        @t.c("face_list")
        public List<MultiSearchFace> faceList;

        @Override
        public String toString() {
            return "Result{" +
                    "faceNum=" + faceNum +
                    ", faceList=" + faceList +
                    '}';
        }
    }

    public static class MultiSearchFace {
        @t.c("face_token")
        public String faceToken;
        @t.c("location")
        public MultiSearchLocation location;
        @t.c("user_list")
        public List<MultiSearchUser> userList;

        @Override
        public String toString() {
            return "Face{" +
                    "faceToken='" + faceToken + '\'' +
                    ", location=" + location +
                    ", userList=" + userList +
                    '}';
        }
    }

    /**
     * Users are ordered by score alone; group, user id and info take no part in the order.
     */
    public static class MultiSearchUser implements Comparable<MultiSearchUser> {
        @t.c("group_id")
        public String groupId;
        @t.c("user_id")
        public String userId;
        @t.c("user_info")
        public String userInfo;
        /**
         * -1 stands for a score that was never filled in, so such a user sorts below any
         * non-negative score.
         */
        @t.c("score")
        public float score = -1f;


        /**
         * Ascending by score, so after a sort the highest score is last. A null argument counts as
         * lower than this user.
         */
        @Override
        public int compareTo(MultiSearchUser o) {
            if (o == null) return 1;
            return score >= o.score ? 1 : -1;
        }

        @Override
        public String toString() {
            return "User{" +
                    "groupId='" + groupId + '\'' +
                    ", userId='" + userId + '\'' +
                    ", userInfo='" + userInfo + '\'' +
                    ", score=" + score +
                    '}';
        }
    }

    /**
     * Box values are floats kept exactly as received; nothing here converts or validates them.
     */
    public static class MultiSearchLocation {
        @t.c("left")
        public float left;
        @t.c("top")
        public float top;
        @t.c("width")
        public float width;
        @t.c("height")
        public float height;
        @t.c("rotation")
        public float rotation;


        @Override
        public String toString() {
            return "Location{" +
                    "left=" + left +
                    ", top=" + top +
                    ", width=" + width +
                    ", height=" + height +
                    ", rotation=" + rotation +
                    '}';
        }
    }
}
