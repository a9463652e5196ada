/*
 * Gson mapping for a face search reply: error code and message, log id, timestamp and cached
 * value, then result with face_num and a face_list. Each face has a token, a float box (left, top,
 * width, height, rotation) and a user_list of candidates with group id, user id, user info and
 * score. MultiSearchUser is Comparable by score, so a face's candidates can be sorted or the
 * highest picked with Collections.max.
 */
package com.zaldelix.deal.baidu.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MultiSearchRes {
    @SerializedName("error_code")
    public int errorCode;
    @SerializedName("error_msg")
    public String errorMsg;
    @SerializedName("log_id")
    public long logId;
    @SerializedName("timestamp")
    public long timestamp;
    @SerializedName("cached")
    public int cached;
    @SerializedName("result")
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
        /**
         * Stated count from the reply; it is not checked against faceList.
         */
        @SerializedName("face_num")
        public int faceNum;
        @SerializedName("face_list")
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
        @SerializedName("face_token")
        public String faceToken;
        @SerializedName("location")
        public MultiSearchLocation location;
        @SerializedName("user_list")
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
     * Natural order is ascending score, so after Collections.sort the best candidate is the last
     * element.
     */
    public static class MultiSearchUser implements Comparable<MultiSearchUser> {
        @SerializedName("group_id")
        public String groupId;
        @SerializedName("user_id")
        public String userId;
        @SerializedName("user_info")
        public String userInfo;
        /**
         * Starts at -1 so a user whose JSON has no score keeps -1 and ranks below every
         * non-negative score; Gson builds this class through its implicit no-argument constructor,
         * which keeps the initializer.
         */
        @SerializedName("score")
        public float score = -1f;


        @Override
        public int compareTo(MultiSearchUser o) {
            // A null other user ranks below this one.
            if (o == null) return 1;
            // Float.compare orders by value and puts NaN above all; score 0.8 against 0.95 gives a
            // negative result, so an ascending sort puts 0.95 after 0.8.
            return Float.compare(score, o.score);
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

    public static class MultiSearchLocation {
        @SerializedName("left")
        public float left;
        @SerializedName("top")
        public float top;
        @SerializedName("width")
        public float width;
        @SerializedName("height")
        public float height;
        @SerializedName("rotation")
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
