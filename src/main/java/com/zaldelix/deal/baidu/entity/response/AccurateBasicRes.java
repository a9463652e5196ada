/*
 * Gson mapping for a text-recognition reply: a log id, the count the reply states in
 * words_result_num, and wordsResult, a list of entries that each carry one words string; toString
 * prints all of it for logging.
 */
package com.zaldelix.deal.baidu.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccurateBasicRes {
    @SerializedName("log_id")
    public long logId;
    /**
     * Read as sent; nothing compares it with wordsResult.size().
     */
    @SerializedName("words_result_num")
    public int wordsResultNum;
    @SerializedName("words_result")
    public List<AccurateWordsResult> wordsResult;

    @Override
    public String toString() {
        return "AccurateBasicRes{" +
                "logId=" + logId +
                ", wordsResultNum=" + wordsResultNum +
                ", wordsResult=" + wordsResult +
                '}';
    }

    public class AccurateWordsResult {
        @SerializedName("words")
        public String words;

        @Override
        public String toString() {
            return "Result{" +
                    "words='" + words + '\'' +
                    '}';
        }
    }
}
