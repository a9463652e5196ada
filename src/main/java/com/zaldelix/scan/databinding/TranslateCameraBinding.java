/*
 * Abstract binding for the activity_translate_camera layout that exposes its guideline and holds
 * the bindable TranslateCamera variable. Each inflate and bind overload without a component
 * argument fills in DataBindingUtil's default component and calls the overload that takes one.
 * That overload inflates or binds R.layout.activity_translate_camera and casts the result to this
 * type. Subclasses store the variable through setCamera.
 */
package com.zaldelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.scan.R;
import com.zaldelix.scan.ui.activities.TranslateCamera;

public abstract class TranslateCameraBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @Bindable
  protected TranslateCamera camera;

  protected TranslateCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
  }

  public abstract void setCamera(@Nullable TranslateCamera camera);

  @Nullable
  public TranslateCamera getCamera() {
    return camera;
  }

  @NonNull
  public static TranslateCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TranslateCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TranslateCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranslateCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the inflated view has no parent.
    return (TranslateCameraBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_translate_camera, null, false, component);
  }

  @NonNull
  @Deprecated
  public static TranslateCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root.
    return (TranslateCameraBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_translate_camera, root, attachToRoot, component);
  }

  @Deprecated
  public static TranslateCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the view comes from the activity_translate_camera layout.
    return (TranslateCameraBinding) ViewDataBinding.bind(component, view, R.layout.activity_translate_camera);
  }
}
