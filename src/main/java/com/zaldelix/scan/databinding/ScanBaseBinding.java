/*
 * Holds the views of a fragment layout that a generated subclass fills, plus the ToolsFragment
 * variable that subclass binds.
 */
package com.zaldelix.scan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.scan.ui.fragments.ToolsFragment;

/**
 * Base type for fragment_two: its banner and two texts, found by id, and the ToolsFragment
 * variable that MenuPanelBinding binds.
 */
public abstract class ScanBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Stored by the subclass's setViewModel, which reads it when it binds.
     */
    @Bindable
    protected ToolsFragment viewModel;

    /**
     * The subclass looks up the views and passes them in; the observable slot count goes unchanged
     * to ViewDataBinding.
     */
    protected ScanBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable ToolsFragment viewModel);
}
