/*
 * Every static factory ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.web, falling back to DataBindingUtil.getDefaultComponent() when no component is passed,
 * and casts the result to this type. The bound Web instance is stored in the web field and read
 * back through getWeb.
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
import com.zaldelix.scan.ui.activities.Web;

/**
 * Base binding for R.layout.web. WebLayoutBindingImpl supplies setWeb and the view
 * updates.
 */
public abstract class WebLayoutBinding extends ViewDataBinding {
	/**
	 * Returned as stored by getWeb; this class never writes it, so it stays null until a subclass
	 * assigns it.
	 */
	@Bindable
	protected Web web;

	protected WebLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public static WebLayoutBinding bind(@NonNull View view) {
		// Same as calling bind(view, DataBindingUtil.getDefaultComponent()).
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static WebLayoutBinding bind(@NonNull View view, @Nullable Object component) {
		return (WebLayoutBinding) ViewDataBinding.bind(component, view, R.layout.web);
	}

	@NonNull
	public static WebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * The layout is attached to root only when attachToRoot is true.
	 */
	@NonNull
	public static WebLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static WebLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (WebLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.web, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static WebLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// A null parent with attachToRoot false returns the inflated view detached from any
		// parent.
		return (WebLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.web, null, false, component);
	}

	@Nullable
	public Web getWeb() {
		return this.web;
	}

	public abstract void setWeb(@Nullable Web web);
}
