/*
 * Abstract binding for the activity_blank layout that holds a BlankActivity variable and the root
 * FrameLayout, and leaves setState to a concrete subclass. Every static inflate and bind factory
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_blank. Overloads called
 * without a component fill in DataBindingUtil.getDefaultComponent().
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
import com.zaldelix.scan.ui.activities.BlankActivity;

public abstract class PayActivityBinding extends ViewDataBinding {

    /**
     * Written by the concrete setState and returned unchanged by getState, so it is null until a
     * state is set.
     */
    @Bindable
    protected BlankActivity mState;

    protected PayActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout root
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }


    @NonNull
    public final FrameLayout root;


    //getters and abstract setters
    public abstract void setState(@Nullable BlankActivity state);
    @Nullable
	public BlankActivity getState() {
		return mState;
	}

    //static methods
    @NonNull
    public static PayActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the deprecated component overload, which inflates with no parent and
        // attachToRoot false, so the result is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated root is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object Component) {
        return (PayActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_blank, null, false, Component);
    }
    @Deprecated
    @NonNull
    public static PayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object Component) {
        return (PayActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_blank, root, attachToRoot, Component);
    }
    public static PayActivityBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_blank, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PayActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PayActivityBinding)bind(bindingComponent, view, R.layout.activity_blank);
    }


}
