package com.zaldelix.deal;

/**
 * 异步任务状态回调
 */
public interface TaskListener {
    /**
     * 任务开始
     */
    void onStart();

    /**
     * 成功回调
     *
     * @param url 结果
     */
    void onSuccess(String url);

    /**
     * 失败回调
     *
     * @param err 异常信息
     */
    void onError(String err);
}
