/*
 * Base type for the activity_pay binding. It exposes the layout's VideoWebView and a bindable Pay
 * whose setter a subclass implements. The inflate overloads end in inflateInternal with
 * R.layout.activity_pay, and the bind overloads end in ViewDataBinding.bind with the same layout.
 * The overloads without a component argument supply DataBindingUtil.getDefaultComponent().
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
import com.zaldelix.scan.ui.activities.Pay;
import com.zaldelix.scan.widget.VideoWebView;

public abstract class PayBinding extends ViewDataBinding {

  @NonNull
  public final VideoWebView webView;

  @Bindable
  protected Pay pay;

  /**
   * _localFieldCount is the number of observable slots the implementing subclass registers.
   * webView arrives already located in the layout.
   */
  protected PayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setPay(@Nullable Pay pay);

  @Nullable
  public Pay getPay() {
    return pay;
  }

  @NonNull
  public static PayBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the layout to root. Otherwise root only supplies
    // layout parameters.
    return inflateInternal(inflater, R.layout.activity_pay, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_pay, null, false, component);
  }

  public static PayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_pay layout.
    return (PayBinding) ViewDataBinding.bind(component, view, R.layout.activity_pay);
  }
}
