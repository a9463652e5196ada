/*
 * Abstract binding for the fragment_weblinks layout. It exposes two dividers, four icons and a
 * content LinearLayout as public fields and keeps a bindable WebLinksFragment. Static methods
 * inflate the layout or bind an existing view and cast the result to this type.
 * ConstraintRecyclerBinding is a concrete subclass that supplies the views and implements
 * setViewModel.
 */
package com.zaldelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.scan.R;
import com.zaldelix.scan.ui.fragments.WebLinksFragment;

public abstract class ImageListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View leftDivider;
    @NonNull
    public final View rightDivider;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final ImageView iconFour;
    /**
     * The subclass drives this layout's visibility from an observable int.
     */
    @NonNull
    public final LinearLayout contentLayout;
    // variables
        @Bindable
        protected WebLinksFragment viewModel;

    /**
     * All seven views come from the subclass's bindings array. This constructor only stores them
     * and passes the slot count to ViewDataBinding.
     */
    protected ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount, View leftDivider, View rightDivider, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.contentLayout = contentLayout;
    }
    /**
     * getViewModel returns whatever a subclass last stored in viewModel, or null before any set.
     */
    public abstract void setViewModel(@Nullable WebLinksFragment viewModel);
    @Nullable
    public WebLinksFragment getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ImageListBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, under the default component.
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageListBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Adds the default component to the four-argument overload.
        return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageListBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // Throws ClassCastException if the binding registered for the layout is not this type or a
        // subclass.
        return (ImageListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weblinks, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ImageListBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same inflation with a null parent and attachToParent false.
        return (ImageListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weblinks, null, false, bindingComponent);
    }

    public static ImageListBinding bindLayout(@NonNull View view) {
        return bindLayout(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageListBinding bindLayout(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from fragment_weblinks.
        return (ImageListBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_weblinks);
    }

}
