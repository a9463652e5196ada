/*
 * Binds one HomeItem to a row of two image views and two text views. Dirty bits in mDirtyFlags
 * record what changed: setModel sets bit 1 and invalidateAll sets bit 2. executeBindings takes and
 * clears those bits under the object lock, then pushes all four model fields to the views when
 * either bit is set. The constructor maps five views from the layout, clears their tags and asks
 * for a first rebind.
 */
package com.zaldelix.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldelix.scan.models.HomeData.HomeItem;

public class HomeItemBinding extends ItemModelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the flags with 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final ImageView leftIcon;
    @NonNull
    private final ImageView rightIcon;
    @NonNull
    private final TextView infoText;
    @NonNull
    private final TextView describeText;

    public HomeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings gathers the five views into an array, and the private constructor casts them
        // by position: root, left icon, right icon, info text, describe text.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private HomeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero passed up means no observable fields are tracked, which fits onFieldChange
        // always returning false.
        super(bindingComponent, root, 0);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.leftIcon = (ImageView) bindings[1];
        this.leftIcon.setTag(null);
        this.rightIcon = (ImageView) bindings[2];
        this.rightIcon.setTag(null);
        this.infoText = (TextView) bindings[3];
        this.infoText.setTag(null);
        this.describeText = (TextView) bindings[4];
        this.describeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reading and clearing the flags in one locked step means a setModel that lands after the
        // snapshot sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HomeItem modelModel = this.model;
        String modelLeftIco=null;
        String modelRightIco=null;
        String modelInfo=null;
        String modelDescribe=null;
        // Mask 3 covers both bits: after setModel from a clean state the flags are 1 and 1 & 3 =
        // 1, after invalidateAll they are 2 and 2 & 3 = 2, so either path rebinds every view.
        long dirtyFlagsAny = dirtyFlags & 3L;
        if (dirtyFlagsAny != 0L) {
            // With a null model all four values stay null and are passed to the views as null.
            if (modelModel != null) {
                modelInfo = modelModel.info;
                modelLeftIco = modelModel.leftIco;
                modelRightIco = modelModel.rightIco;
                modelDescribe = modelModel.describe;
            }
        }
        if (dirtyFlagsAny != 0L) {
            ImageViewBindingAdapter.setImageUri(this.leftIcon, modelLeftIco);
            ImageViewBindingAdapter.setImageUri(this.rightIcon, modelRightIco);
            TextViewBindingAdapter.setText(this.infoText, modelInfo);
            TextViewBindingAdapter.setText(this.describeText, modelDescribe);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(@Nullable HomeItem model) {
        super.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Id 2 is the same variable id that setVariable accepts for the model.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id is refused by returning false and leaves the binding unchanged.
        if (2 == variableId) {
            setModel((HomeItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


}
