/*
 * A RecyclerView that installs a vertical LinearLayoutManager in its constructor, so layouts using
 * it need not set a layout manager before an adapter is attached.
 */
package com.tortazo.databinding.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical list that takes the app's RecyclerViewAdapters.
 */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }
}
