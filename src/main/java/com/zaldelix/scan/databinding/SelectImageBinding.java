/*
 * Abstract binding for the activity_select_image layout that holds a SelectImage variable and the
 * root FrameLayout, and leaves setImage to a concrete subclass. All static factories funnel into
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_select_image. The shorter
 * overloads supply DataBindingUtil.getDefaultComponent() as the component.
 */
package com.zaldelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.scan.R;
import com.zaldelix.scan.ui.activities.SelectImage;

public abstract class SelectImageBinding extends ViewDataBinding {

    /**
     * Stays null until a concrete setImage stores a value; getImage hands it back as is.
     */
    @Bindable
    protected SelectImage mImage;

    protected SelectImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout root
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }


    @NonNull
    public final FrameLayout root;


    //getters and abstract setters
    public abstract void setImage(@Nullable SelectImage Image);
    @Nullable
	public SelectImage getImage() {
		return mImage;
	}

    //static methods
    @NonNull
    public static SelectImageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false, so the returned binding's root is not yet in any view
        // hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root; when false, root only
        // provides layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SelectImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object Component) {
        return (SelectImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_image, null, false, Component);
    }
    @Deprecated
    @NonNull
    public static SelectImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object Component) {
        return (SelectImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_image, root, attachToRoot, Component);
    }
    public static SelectImageBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_select_image with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SelectImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SelectImageBinding)bind(bindingComponent, view, R.layout.activity_select_image);
    }


}
