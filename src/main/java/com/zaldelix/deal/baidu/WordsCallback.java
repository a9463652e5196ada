/*
 * Receives a sorted set of multi-search users on success, or an error message.
 */
package com.zaldelix.deal.baidu;

import com.zaldelix.deal.baidu.entity.response.MultiSearchRes;

import java.util.SortedSet;

public interface WordsCallback {
    void onWords(SortedSet<MultiSearchRes.MultiSearchUser> result);

    void onError(String msg);
}
