/*
 * Abstract binding for the activity_deal_image layout. It holds the layout's SVGA view and a
 * bindable DealImage, and provides static methods that inflate the layout or bind an existing view
 * and cast the result to this type. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads that take one.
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
import com.zaldelix.scan.ui.activities.DealImage;
import com.zaldelix.scan.widget.SVGA;

public abstract class DealImageBinding extends ViewDataBinding {

    // views
    @NonNull
    public final SVGA svgaView;
    // variables
        @Bindable
        protected DealImage dealImage;

    /**
     * _localFieldCount is passed on to ViewDataBinding as the number of observable slots the
     * subclass uses.
     */
    protected DealImageBinding(Object _bindingComponent, View _root, int _localFieldCount, SVGA svgaView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.svgaView = svgaView;
    }
    /**
     * Abstract here; getDealImage only reads back whatever a subclass stores in dealImage, or null
     * before that.
     */
    public abstract void setDealImage(@Nullable DealImage dealImage);
    @Nullable
    public DealImage getDealImage() {
        return dealImage;
    }

    @NonNull
    public static DealImageBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, under the default component.
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DealImageBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DealImageBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException unless the layout's binding is this type or a
        // subclass of it.
        return (DealImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_deal_image, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DealImageBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The same inflation with a null parent and attachToParent false.
        return (DealImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_deal_image, null, false, bindingComponent);
    }

    public static DealImageBinding bindLayout(@NonNull View view) {
        return bindLayout(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DealImageBinding bindLayout(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from activity_deal_image instead of inflating a new one.
        return (DealImageBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_deal_image);
    }

}
