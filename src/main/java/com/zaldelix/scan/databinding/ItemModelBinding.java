package com.zaldelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.scan.models.HomeData;

/**
 * Base binding for layout value 2131492904, holding one HomeItem model. A subclass supplies
 * setModel and the view updates.
 */
public abstract class ItemModelBinding extends ViewDataBinding {
	@Bindable
	protected HomeData.HomeItem model;

	protected ItemModelBinding(Object obj, View view, int i) {
		super(obj, view, i);
	}

	public static ItemModelBinding bind(@NonNull View view) {
		return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * bind and both inflateInternal calls pass the same layout value, so they must change
	 * together.
	 */
	@Deprecated
	public static ItemModelBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
		return (ItemModelBinding) ViewDataBinding.bind(obj, view, 2131492904);
	}

	@NonNull
	public static ItemModelBinding inflate(@NonNull LayoutInflater layoutInflater) {
		return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * The root is attached to viewGroup only when z is true.
	 */
	@NonNull
	public static ItemModelBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
		return inflateAttachedWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ItemModelBinding inflateAttachedWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
		return (ItemModelBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131492904, viewGroup, z, obj);
	}

	/**
	 * With a null parent and attach false, the root is detached and gets no parent layout params.
	 */
	@Deprecated
	@NonNull
	public static ItemModelBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
		return (ItemModelBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131492904, null, false, obj);
	}

	@Nullable
	public HomeData.HomeItem getModel() {
		return this.model;
	}

	public abstract void setModel(@Nullable HomeData.HomeItem homeItem);
}
