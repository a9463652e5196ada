package com.zaldelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.scan.ui.activities.MainActivity;
import com.tortazo.databinding.widget.ViewPager;

/**
 * Exposes tabLayout, viewPager and the bound MainActivity. Subclasses supply setMainActivity.
 */
public abstract class MainActivityBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected MainActivity mainActivity;

  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setMainActivity(@Nullable MainActivity mainActivity);

  @Nullable
  public MainActivity getMainActivity() {
    return mainActivity;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater arg0) {
    // Overloads without a component argument use DataBindingUtil's default component.
    return inflate(arg0, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater arg0, @Nullable ViewGroup arg1,
      boolean arg2) {
    return inflate(arg0, arg1, arg2, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater arg0, @Nullable ViewGroup arg1,
      boolean arg2, @Nullable Object arg3) {
    // All inflate and bind overloads share this layout id and must stay in step.
    return inflateInternal(arg0, 2131492895, arg1, arg2, arg3);
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater arg0, @Nullable Object arg1) {
    // No parent and not attached, so the caller adds the root view.
    return inflateInternal(arg0, 2131492895, null, false, arg1);
  }

  public static MainActivityBinding bind(@NonNull View arg0) {
    return bind(arg0, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding bind(@NonNull View arg0, @Nullable Object arg1) {
    // The view must be the root of this layout, because the result is cast to this type.
    return (MainActivityBinding) ViewDataBinding.bind(arg1, arg0, 2131492895);
  }
}
