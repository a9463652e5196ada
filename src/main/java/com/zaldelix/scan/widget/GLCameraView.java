package com.zaldelix.scan.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.atech.glcamera.interfaces.FilteredBitmapCallback;

/**
 * The camera preview of the scan screens. Its two counters start at -1: each step of the
 * capture counter takes a picture for the screen, each step of the save counter starts the
 * preview again once the picture is saved.
 */
public class GLCameraView extends com.atech.glcamera.views.GLCameraView {
    public GLCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setSaveCount(GLCameraView view, int count) {
        if (count >= 0) view.startPreview();
    }

    public static void setCaptureClicks(GLCameraView view, FilteredBitmapCallback callback, int clicks) {
        if (clicks >= 0) view.takePicture(callback);
    }
}
