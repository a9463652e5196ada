package com.zaldelix.scan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A panel that floats above the screen's content, such as a dropdown list.
 */
public class FloatRelativeLayout extends RelativeLayout {
    public FloatRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setElevation(8 * getResources().getDisplayMetrics().density);
    }
}
