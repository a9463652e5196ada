/*
 * Every static factory ends in one of two ViewDataBinding calls: bind for an existing view, or
 * inflateInternal for a new one. Each always passes R.layout.item_home and, when no component is
 * given, DataBindingUtil.getDefaultComponent(). The result is cast to this type, and callers then
 * hand it a HomeItem through the subclass's setModel.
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
import com.zaldelix.scan.models.HomeData;

/**
 * Base binding for R.layout.item_home, holding one HomeItem model. A subclass supplies
 * setModel and the view updates.
 */
public abstract class ItemModelBinding extends ViewDataBinding {
	/**
	 * Returned unchanged by getModel; nothing in this class writes it, so it stays null until a
	 * subclass assigns it.
	 */
	@Bindable
	protected HomeData.HomeItem model;

	protected ItemModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public static ItemModelBinding bind(@NonNull View view) {
		// Uses the default component, so this call and bind(view,
		// DataBindingUtil.getDefaultComponent()) behave the same.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemModelBinding bind(@NonNull View view, @Nullable Object component) {
		return (ItemModelBinding) ViewDataBinding.bind(component, view, R.layout.item_home);
	}

	@NonNull
	public static ItemModelBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * The layout is attached to root only when attachToRoot is true.
	 */
	@NonNull
	public static ItemModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ItemModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (ItemModelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static ItemModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Passes a null parent with attachToRoot false, so the inflated view comes back detached
		// from any parent.
		return (ItemModelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home, null, false, component);
	}

	@Nullable
	public HomeData.HomeItem getModel() {
		return this.model;
	}

	public abstract void setModel(@Nullable HomeData.HomeItem homeItem);
}
