/*
 * Abstract binding for the fragment_tool layout. It holds the layout's ImageView and a bindable
 * ToolListFragment, and provides static methods that inflate the layout or bind an existing view
 * and cast the result to this type. ScrollRecyclerBinding is a concrete subclass that fills
 * imageView and implements setViewModel.
 */
package com.zaldelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.scan.R;
import com.zaldelix.scan.ui.fragments.ToolListFragment;

public abstract class SingleImageBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView imageView;
    // variables
        @Bindable
        protected ToolListFragment viewModel;

    /**
     * The subclass passes the image view from its bindings array along with its local slot count,
     * which is 0 in ScrollRecyclerBinding.
     */
    protected SingleImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
    /**
     * getViewModel returns the last stored value, or null until one is set.
     */
    public abstract void setViewModel(@Nullable ToolListFragment viewModel);
    @Nullable
    public ToolListFragment getViewModel() {
        return viewModel;
    }

    @NonNull
    public static SingleImageBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, using the default component.
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SingleImageBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SingleImageBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the layout's binding is not this type or a
        // subclass.
        return (SingleImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tool, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static SingleImageBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same inflation with a null parent and attachToParent false.
        return (SingleImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tool, null, false, bindingComponent);
    }

    public static SingleImageBinding bindLayout(@NonNull View view) {
        // Binds a view already inflated from fragment_tool rather than inflating a new one.
        return bindLayout(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SingleImageBinding bindLayout(@NonNull View view, @Nullable Object bindingComponent) {
        return (SingleImageBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_tool);
    }

}
