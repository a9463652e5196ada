/*
 * Abstract binding for the activity_set_push layout that holds its frameLayout view and the
 * bindable SetPush variable. Each inflate and bind overload without a component argument fills in
 * DataBindingUtil's default component and passes on to the overload that takes one. That overload
 * inflates or binds R.layout.activity_set_push and casts the result to this type. Subclasses store
 * the variable through setPush.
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
import com.zaldelix.scan.ui.activities.SetPush;

public abstract class SetPushBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @Bindable
  protected SetPush push;

  protected SetPushBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }

  public abstract void setPush(@Nullable SetPush push);

  @Nullable
  public SetPush getPush() {
    return push;
  }

  @NonNull
  public static SetPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SetPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SetPushBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the inflated view is not attached to any parent.
    return (SetPushBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_push, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SetPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root.
    return (SetPushBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_push, root, attachToRoot, component);
  }

  @Deprecated
  public static SetPushBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the activity_set_push layout.
    return (SetPushBinding) ViewDataBinding.bind(component, view, R.layout.activity_set_push);
  }
}
