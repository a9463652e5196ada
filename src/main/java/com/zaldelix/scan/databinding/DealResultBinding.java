/*
 * Abstract binding for the activity_deal_result layout. It keeps one view as contentView plus a
 * bindable DealResult, and offers static methods that inflate the layout or bind an existing view
 * and cast the result to this type. Overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones that accept it.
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
import com.zaldelix.scan.ui.activities.DealResult;

public abstract class DealResultBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View contentView;
    // variables
        @Bindable
        protected DealResult dealResult;

    /**
     * The subclass supplies contentView from its bindings array along with its local slot count.
     */
    protected DealResultBinding(Object _bindingComponent, View _root, int _localFieldCount, View contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
    }
    /**
     * Left abstract; getDealResult returns whatever a subclass has stored, or null until then.
     */
    public abstract void setDealResult(@Nullable DealResult dealResult);
    @Nullable
    public DealResult getDealResult() {
        return dealResult;
    }

    @NonNull
    public static DealResultBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, with the default component.
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DealResultBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DealResultBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // Throws ClassCastException if the binding registered for the layout is not this type or a
        // subclass.
        return (DealResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_deal_result, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DealResultBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same inflation, with a null parent and attachToParent false.
        return (DealResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_deal_result, null, false, bindingComponent);
    }

    public static DealResultBinding bindLayout(@NonNull View view) {
        return bindLayout(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DealResultBinding bindLayout(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view from activity_deal_result rather than creating one.
        return (DealResultBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_deal_result);
    }

}
