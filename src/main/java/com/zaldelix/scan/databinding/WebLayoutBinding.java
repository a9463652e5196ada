package com.zaldelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.scan.ui.activities.Web;

/**
 * Base binding for layout value 2131492903. WebLayoutBindingImpl supplies setWeb and the view
 * updates.
 */
public abstract class WebLayoutBinding extends ViewDataBinding {
	@Bindable
	protected Web web;

	protected WebLayoutBinding(Object obj, View view, int i) {
		super(obj, view, i);
	}

	public static WebLayoutBinding bind(@NonNull View view) {
		return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * bind and both inflateInternal calls pass the same layout value, so they must change
	 * together.
	 */
	@Deprecated
	public static WebLayoutBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
		return (WebLayoutBinding) ViewDataBinding.bind(obj, view, 2131492903);
	}

	@NonNull
	public static WebLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
		return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * The root is attached to viewGroup only when z is true.
	 */
	@NonNull
	public static WebLayoutBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
		return inflateAttachedWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static WebLayoutBinding inflateAttachedWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
		return (WebLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131492903, viewGroup, z, obj);
	}

	/**
	 * With a null parent and attach false, the root is detached and gets no parent layout params.
	 */
	@Deprecated
	@NonNull
	public static WebLayoutBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
		return (WebLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131492903, null, false, obj);
	}

	@Nullable
	public Web getWeb() {
		return this.web;
	}

	public abstract void setWeb(@Nullable Web web);
}
