/*
 * Binds a DealResult to a card with a title, a subtitle and three clickable views. The title and
 * subtitle come from two ObservableField<String> values on the DealResult, each watched in its own
 * local slot, while the clicks depend only on the DealResult reference. Setters and field
 * callbacks set bits in mDirtyFlags under the lock and request a rebind. executeBindings takes and
 * clears the bits and updates only the views they cover.
 */
package com.zaldelix.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldelix.scan.R;
import com.zaldelix.scan.ui.activities.DealResult;
import com.tortazo.databinding.BindData;

public class DealResultDetailBinding extends com.zaldelix.scan.databinding.DealResultBinding  {

    /**
     * No included layouts are passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * left_divider is the only view that has an id but no binding expression. It fills index 6,
     * after the six bound views at 0 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_divider, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout container;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView shareButton;
    @NonNull
    private final TextView deleteButton;

    public DealResultDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, which covers indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DealResultDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches titleText and slot 1 watches resultText.
        super(bindingComponent, root, 2
            , (View) bindings[6]
            );
        // Each view's tag is cleared once the view is held in a field.
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.shareButton = (TextView) bindings[4];
        this.shareButton.setTag(null);
        this.deleteButton = (TextView) bindings[5];
        this.deleteButton.setTag(null);
        setRootTag(root);
        // The first pass sets both texts and all clicks, because 0x8 overlaps every mask in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x8, which the 0xc, 0xd and 0xe masks all
                // contain.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones initial value also counts as pending until invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted. Other ids return false, and a value of the wrong
        // type throws ClassCastException.
        if (1 == variableId) {
            setDealResult((DealResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDealResult(@Nullable DealResult dealResult) {
        this.dealResult = dealResult;
        synchronized(this) {
            // 0x4 is in 0xc, 0xd and 0xe, so a new dealResult re-registers both fields, resets
            // both texts and redoes all three clicks.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These casts are unchecked, so slot 0 must only be registered with titleText and
                // slot 1 with resultText.
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        // Field id 0 sets bit 0x1; any other id is ignored and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> Subtitle, int fieldId) {
        // Slot 1 holds dealResult.resultText, and its change sets bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock keeps any change that arrives mid-bind for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DealResult dealResult = this.dealResult;
        // These stay null when dealResult or its field is null, so setText then receives null.
        String dealResultTitleTextGet = null;
        ObservableField<String> title = null;
        ObservableField<String> subtitle = null;
        String dealResultSubtitleTextGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is a titleText change (0x1), dealResult (0x4) or invalidateAll (0x8); a resultText
            // change alone (0x2) skips the title.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (dealResult != null) {
                        // read dealResult.titleText
                        title = dealResult.titleText;
                    }
                    // Re-targets slot 0, so bit 0x1 follows the titleText of whichever dealResult
                    // is current.
                    updateRegistration(0, title);


                    if (title != null) {
                        // read dealResult.titleText.get()
                        dealResultTitleTextGet = title.get();
                    }
            }
            // 0xe means a resultText change (0x2), a new dealResult (0x4) or invalidateAll (0x8);
            // a title change alone skips this block.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (dealResult != null) {
                        // read dealResult.resultText
                        subtitle = dealResult.resultText;
                    }
                    updateRegistration(1, subtitle);


                    if (subtitle != null) {
                        // read dealResult.resultText.get()
                        dealResultSubtitleTextGet = subtitle.get();
                    }
            }
        }
        // Example: a title change alone sets 0x1, which misses 0xc, so the click bindings with
        // indexes 0, 1 and 2 are left as they are.
        if ((dirtyFlags & 0xcL) != 0) {

                BindData.bindClick(this.iconView, dealResult, 0);
                BindData.bindClick(this.shareButton, dealResult, 1);
                BindData.bindClick(this.deleteButton, dealResult, 2);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The value read from resultText goes into subtitleText.
            TextViewBindingAdapter.setText(this.subtitleText, dealResultSubtitleTextGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The title is written only when the 0xd block above has read it, so the value is
            // never a stale default from a skipped read.
            TextViewBindingAdapter.setText(this.titleText, dealResultTitleTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dealResult.titleText
        flag 1 (0x2L): dealResult.subtitleText
        flag 2 (0x4L): dealResult
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
