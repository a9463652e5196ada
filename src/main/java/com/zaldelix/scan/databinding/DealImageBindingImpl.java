/*
 * Binds a DealImage's two observable strings to a layout: statusText feeds the TextView and
 * loadingAnimation feeds the SVGA view through SVGA.bindSource. Setting the DealImage, a change in
 * either observable, or invalidateAll sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings then takes a copy of those bits, clears them and pushes only the values whose
 * bits are set. Each pass that reads an observable registers it again with updateRegistration, so
 * onFieldChange hears from whichever observables the current DealImage holds.
 */
package com.zaldelix.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public class DealImageBindingImpl extends DealImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    private final android.widget.TextView textView;
    // 0x1: status text, 0x2: loading animation, 0x4: dealImage, 0x8: invalidate all
    private long mDirtyFlags = -1L;

    public DealImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a three-slot array: slot 0 holds the root
        // ConstraintLayout, slot 1 the SVGA view and slot 2 the TextView. No included layouts or
        // id-only views are declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DealImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots. It matches registration ids 0 (statusText) and
        // 1 (loadingAnimation) used in executeBindings.
        super(bindingComponent, root, 2
                , (com.zaldelix.scan.widget.SVGA) bindings[1]
        );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view's tag is cleared once mapBindings has placed that view in the array.
        this.constraintRoot.setTag(null);
        this.textView = (android.widget.TextView) bindings[2];
        this.textView.setTag(null);
        super.svgaView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 0x8 alone lies in both the 0xd and 0xe masks, so
            // every view is rebound.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed, including one set by a change that arrives
            // after executeBindings cleared the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable, and any other id returns false. A value of another type fails
        // the cast with ClassCastException.
        if (1 == variableId) {
            setDealImage((com.zaldelix.scan.ui.activities.DealImage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDealImage(@Nullable com.zaldelix.scan.ui.activities.DealImage dealImage) {
        this.dealImage = dealImage;
        synchronized (this) {
            // Bit 0x4 lies in both masks, so a new DealImage, null included, refreshes the text
            // and the animation and registers both observables again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration. Slots other than 0 and 1
        // are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeStatusText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeLoadingAnimation((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStatusText(ObservableField<String> statusText, int fieldId) {
        // Only fieldId 0 marks the status text dirty. Other ids return false and start no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingAnimation(ObservableField<String> loadingAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String statusTextGet = null;
        java.lang.String loadingAnimationGet = null;

        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives mid-pass
            // sets its bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldelix.scan.ui.activities.DealImage dealImage = this.dealImage;
        androidx.databinding.ObservableField<java.lang.String> statusText = null;
        androidx.databinding.ObservableField<java.lang.String> loadingAnimation = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8. Example: if only loadingAnimation changed, the flags are 0x2,
            // and 0x2 & 0xd is 0, so the TextView is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    // With a null DealImage, slot 0 is registered with null, which drops the
                    // earlier observable, and the text becomes null.
                    statusText = dealImage != null ? dealImage.statusText : null;
                    updateRegistration(0, statusText);
                    statusTextGet = statusText != null ? statusText.get() : null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                loadingAnimation = dealImage != null ? dealImage.loadingAnimation : null;
                updateRegistration(1, loadingAnimation);
                loadingAnimationGet = loadingAnimation != null ? loadingAnimation.get() : null;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, statusTextGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The same masking applies with 0xe (0x2|0x4|0x8). A change to the status text alone
            // (0x1) skips this call.
            com.zaldelix.scan.widget.SVGA.bindSource(this.svgaView, loadingAnimationGet);
        }
    }
}
