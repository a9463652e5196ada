/*
 * An ImageView subclass that adds no behavior and has the two constructors needed to create it in
 * code or inflate it from XML.
 */
package com.tortazo.databinding.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image of the screens' layouts.
 */
public class PercentImageView extends ImageView {
    public PercentImageView(Context context) {
        super(context);
    }

    public PercentImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
