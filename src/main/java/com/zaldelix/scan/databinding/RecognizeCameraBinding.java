/*
 * Abstract binding for the activity_camera layout that holds a RecognizeCamera variable and a
 * PercentViewGroup root, and leaves setCamera to a concrete subclass. Its static inflate and bind
 * factories all resolve to ViewDataBinding.inflateInternal or bind with R.layout.activity_camera.
 * They take DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.zaldelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.scan.R;
import com.zaldelix.scan.ui.activities.RecognizeCamera;
import com.tortazo.databinding.widget.PercentViewGroup;

public abstract class RecognizeCameraBinding extends ViewDataBinding {

    /**
     * Null until setCamera stores a camera; getCamera returns it unchanged.
     */
    @Bindable
    protected RecognizeCamera mCamera;

    protected RecognizeCameraBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PercentViewGroup root
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // RecognizeCameraViewBinding supplies the view it maps for the spacer id here.
        this.root = root;
    }


    @NonNull
    public final PercentViewGroup root;


    //getters and abstract setters
    public abstract void setCamera(@Nullable RecognizeCamera Camera);
    @Nullable
	public RecognizeCamera getCamera() {
		return mCamera;
	}

    //static methods
    @NonNull
    public static RecognizeCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and attachToRoot false, through the deprecated
        // component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecognizeCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A true attachToRoot adds the inflated view to root during inflation; false uses root
        // only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RecognizeCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object Component) {
        return (RecognizeCameraBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera, null, false, Component);
    }
    @Deprecated
    @NonNull
    public static RecognizeCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object Component) {
        return (RecognizeCameraBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera, root, attachToRoot, Component);
    }
    public static RecognizeCameraBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_camera, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecognizeCameraBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (RecognizeCameraBinding)bind(bindingComponent, view, R.layout.activity_camera);
    }


}
