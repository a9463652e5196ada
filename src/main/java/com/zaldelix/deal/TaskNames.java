/*
 * Constant task-name strings for the portrait-video task and the face-fusion submit and result
 * tasks.
 */
package com.zaldelix.deal;

public interface TaskNames {
    /**
     * 人像视频
     */
    String portraitEffectTask = "PotraitEffect";
    /**
     * 人脸融合-提交视频
     */
    String faceFusionSubmitTask = "FaceFusionMovieSubmitTask";
    /**
     * 人脸融合-获取视频结果
     */
    String faceFusionResultTask = "FaceFusionMovieGetResult";
}
