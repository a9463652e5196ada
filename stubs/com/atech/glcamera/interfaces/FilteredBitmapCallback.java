package com.atech.glcamera.interfaces;

import android.graphics.Bitmap;

/**
 * Stand-in for the camera library's picture callback.
 */
public interface FilteredBitmapCallback {
    void onData(Bitmap bitmap);
}
