package com.atech.glcamera.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.atech.glcamera.interfaces.FilteredBitmapCallback;

/**
 * Stand-in for the camera library's preview view; there is no camera here. A picture is the
 * image file that the system property "camera.frame" names, or a plain white frame. Taking one
 * stops the preview until startPreview().
 */
public class GLCameraView extends View {
    private boolean previewing = true;

    public GLCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public void startPreview() {
        previewing = true;
    }

    public void takePicture(FilteredBitmapCallback callback) {
        if (!previewing) return;
        previewing = false;
        String path = System.getProperty("camera.frame");
        Bitmap frame = path == null ? null : BitmapFactory.decodeFile(path);
        if (frame == null) {
            frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.WHITE);
        }
        Bitmap picture = frame;
        post(() -> callback.onData(picture));
    }
}
