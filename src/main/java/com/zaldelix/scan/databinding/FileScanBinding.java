/*
 * Base type for the activity_file_scan layout binding. It holds the views the layout exposes
 * publicly and the bindable FileScan, while a subclass supplies setFileScan and the binding logic.
 * Every inflate overload ends in inflateInternal with R.layout.activity_file_scan, and every bind
 * overload ends in ViewDataBinding.bind with the same layout. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.zaldelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.scan.R;
import com.zaldelix.scan.ui.activities.FileScan;
import com.tortazo.databinding.widget.PercentViewGroup;

public abstract class FileScanBinding extends ViewDataBinding {

  @NonNull
  public final PercentViewGroup percentGroup;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final RadioGroup radioGroup;

  @Bindable
  protected FileScan fileScan;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The views arrive
   * already located in the inflated layout.
   */
  protected FileScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PercentViewGroup percentGroup, RadioButton firstRadio, RadioButton secondRadio,
      RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.percentGroup = percentGroup;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.radioGroup = radioGroup;
  }

  public abstract void setFileScan(@Nullable FileScan fileScan);

  @Nullable
  public FileScan getFileScan() {
    return fileScan;
  }

  @NonNull
  public static FileScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FileScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FileScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the layout to root. Otherwise root only supplies
    // layout parameters.
    return inflateInternal(inflater, R.layout.activity_file_scan, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FileScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_file_scan, null, false, component);
  }

  public static FileScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FileScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to FileScanBinding holds only when view is the root of an activity_file_scan
    // layout.
    return (FileScanBinding) ViewDataBinding.bind(component, view, R.layout.activity_file_scan);
  }
}
