package com.zaldelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.scan.ui.activities.Pay;
import com.zaldelix.scan.widget.VideoWebView;

/**
 * Exposes the VideoWebView and the bound Pay. Subclasses supply setPay.
 */
public abstract class PayBinding extends ViewDataBinding {

  @NonNull
  public final VideoWebView webView;

  @Bindable
  protected Pay pay;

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
  public static PayBinding inflate(@NonNull LayoutInflater arg0) {
    // Overloads without a component argument use DataBindingUtil's default component.
    return inflate(arg0, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayBinding inflate(@NonNull LayoutInflater arg0, @Nullable ViewGroup arg1,
      boolean arg2) {
    return inflate(arg0, arg1, arg2, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayBinding inflate(@NonNull LayoutInflater arg0, @Nullable ViewGroup arg1,
      boolean arg2, @Nullable Object arg3) {
    // All inflate and bind overloads share this layout id and must stay in step.
    return inflateInternal(arg0, 2131492896, arg1, arg2, arg3);
  }

  @NonNull
  @Deprecated
  public static PayBinding inflate(@NonNull LayoutInflater arg0, @Nullable Object arg1) {
    // No parent and not attached, so the caller adds the root view.
    return inflateInternal(arg0, 2131492896, null, false, arg1);
  }

  public static PayBinding bind(@NonNull View arg0) {
    return bind(arg0, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayBinding bind(@NonNull View arg0, @Nullable Object arg1) {
    // The view must be the root of this layout, because the result is cast to this type.
    return (PayBinding) ViewDataBinding.bind(arg1, arg0, 2131492896);
  }
}
