package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad SDK's video view of a content ad: a plain container (no player here).
 */
public class CpuVideoView extends FrameLayout {
    public CpuVideoView(Context context) {
        super(context);
    }
}
