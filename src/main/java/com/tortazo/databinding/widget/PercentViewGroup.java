/*
 * A FrameLayout subclass that adds no behavior and has the two constructors needed to create it in
 * code or inflate it from XML.
 */
package com.tortazo.databinding.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A container of the screens' layouts.
 */
public class PercentViewGroup extends FrameLayout {
    public PercentViewGroup(Context context) {
        super(context);
    }

    public PercentViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
