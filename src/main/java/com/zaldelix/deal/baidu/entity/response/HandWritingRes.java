/*
 * Gson mapping with the same shape as AccurateBasicRes: log_id, a stated count in
 * words_result_num, and a list of entries each holding one words string. toString prints the count
 * and the text of every entry.
 */
package com.zaldelix.deal.baidu.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HandWritingRes {

    @SerializedName("log_id")
    public long logId;
    @SerializedName("words_result_num")
    public int wordsResultNum;
    @SerializedName("words_result")
    public List<HandWritingWordsResult> wordsResult;

    @Override
    public String toString() {
        return "HandWritingRes{" +
                "logId=" + logId +
                ", wordsResultNum=" + wordsResultNum +
                ", wordsResult=" + wordsResult +
                '}';
    }

    public static class HandWritingWordsResult {
        @SerializedName("words")
        public String words;

        @Override
        public String toString() {
            return "WordsResult{" +
                    "words='" + words + '\'' +
                    '}';
        }
    }
}
