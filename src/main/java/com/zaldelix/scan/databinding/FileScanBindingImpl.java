/*
 * Drives the file-scan screen from a FileScan. Its three observable ints (cameraClicks,
 * permissionTipVisibility, saveCount) feed GLCameraView.setCaptureClicks, the camera view's
 * visibility and GLCameraView.setSaveCount. The FileScan itself is passed, with an index, to click
 * binding on three images, and it also supplies the RadioGroup listener. Each source owns a bit in
 * mDirtyFlags: observable changes, setFileScan and invalidateAll set bits, and executeBindings
 * copies and clears them, then runs only the view updates whose mask overlaps. Each observable it
 * reads is registered again under its slot (0, 1 or 2), so onFieldChange can map a later change
 * back to its bit.
 */
package com.zaldelix.scan.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

public class FileScanBindingImpl extends FileScanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag, and they get fixed slots 6 to 8
        // in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaldelix.scan.R.id.second_radio, 6);
        sViewsWithIds.put(com.zaldelix.scan.R.id.manual, 7);
        sViewsWithIds.put(com.zaldelix.scan.R.id.percent_group, 8);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final ImageView imageFirst;
    @NonNull
    private final com.zaldelix.scan.widget.GLCameraView cameraView;
    @NonNull
    private final ImageView imageSecond;
    @NonNull
    private final ImageView imageThird;
    // 0x1: cameraClicks, 0x2: permissionTipVisibility, 0x4: saveCount, 0x8: fileScan, 0x10: invalidate all
    private long mDirtyFlags = -1L;

    public FileScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine slots: 0 is the root, 1 to 5 are the tagged views, and 6 to 8 are the
        // id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FileScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (com.tortazo.databinding.widget.PercentViewGroup) bindings[8]
                , (android.widget.RadioButton) bindings[7]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.RadioGroup) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageFirst = (android.widget.ImageView) bindings[1];
        this.imageFirst.setTag(null);
        this.cameraView = (com.zaldelix.scan.widget.GLCameraView) bindings[3];
        this.cameraView.setTag(null);
        this.imageSecond = (android.widget.ImageView) bindings[4];
        this.imageSecond.setTag(null);
        this.imageThird = (android.widget.ImageView) bindings[5];
        this.imageThird.setTag(null);
        this.radioGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 lies in every mask below, so all views rebind.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setFileScan((com.zaldelix.scan.ui.activities.FileScan) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFileScan(@Nullable com.zaldelix.scan.ui.activities.FileScan fileScan) {
        this.fileScan = fileScan;
        synchronized (this) {
            // 0x8 lies in every mask, so a new FileScan, or null, rebinds all views and registers
            // all three observables again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration ids in executeBindings: 0 is cameraClicks, 1 is
        // permissionTipVisibility and 2 is saveCount, whatever the handler names say.
        switch (localFieldId) {
            case 0:
                return onChangeFileScanMode((ObservableInt) object, fieldId);
            case 1:
                return onChangeFileScanState((ObservableInt) object, fieldId);
            case 2:
                return onChangeFileScanIndex((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFileScanMode(ObservableInt FileScanMode, int fieldId) {
        // Only fieldId 0 sets a bit. Other ids return false and start no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFileScanState(ObservableInt FileScanState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFileScanIndex(ObservableInt FileScanIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        android.widget.RadioGroup.OnCheckedChangeListener fileScanOnCheckedChangeListener = null;
        androidx.databinding.ObservableInt fileScanCameraClicks = null;
        androidx.databinding.ObservableInt fileScanPermissionTipVisibility = null;
        androidx.databinding.ObservableInt fileScanSaveCount = null;
        int fileScanMode = 0;
        int fileScanState = 0;
        int fileScanIndex = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock. Changes made during the pass set
            // their bits again and keep hasPendingBindings true.
            mDirtyFlags = 0;
        }
        com.zaldelix.scan.ui.activities.FileScan fileScan = this.fileScan;
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 covers cameraClicks, a new FileScan and full invalidation. A null FileScan or
            // observable yields 0.
            if ((dirtyFlags & 0x19L) != 0) {

                    fileScanCameraClicks = fileScan != null ? fileScan.cameraClicks : null;
                    updateRegistration(0, fileScanCameraClicks);
                    fileScanMode = fileScanCameraClicks != null ? fileScanCameraClicks.get() : 0;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                // The listener is a plain field, not an observable, so it is read only on
                // setFileScan or invalidateAll (0x18). A null FileScan gives a null listener.
                fileScanOnCheckedChangeListener = (((dirtyFlags & 0x18L) != 0) && (fileScan != null)) ? fileScan.onCheckedChangeListener : null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    fileScanPermissionTipVisibility = fileScan != null ? fileScan.permissionTipVisibility : null;
                    updateRegistration(1, fileScanPermissionTipVisibility);
                    // A null FileScan or observable gives 0, which equals View.VISIBLE.
                    fileScanState = fileScanPermissionTipVisibility != null ? fileScanPermissionTipVisibility.get() : 0;
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    fileScanSaveCount = fileScan != null ? fileScan.saveCount : null;
                    updateRegistration(2, fileScanSaveCount);
                    fileScanIndex = fileScanSaveCount != null ? fileScanSaveCount.get() : 0;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The three images receive the FileScan with indices 0, 1 and 2. They are rebound only
            // for a new FileScan or a full invalidation.
            com.tortazo.databinding.BindData.bindClick(this.imageFirst, fileScan, 0);
            com.tortazo.databinding.BindData.bindClick(this.imageSecond, fileScan, 1);
            com.tortazo.databinding.BindData.bindClick(this.imageThird, fileScan, 2);
            // No inverse listener is passed, so the checked state is not written back through the
            // binding.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.radioGroup, fileScanOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.cameraView.setVisibility(fileScanState);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Example: if only saveCount changed, the flags are 0x4. 0x4 & 0x1c is nonzero, while
            // the 0x18, 0x1a and 0x19 masks miss, so only this call runs.
            com.zaldelix.scan.widget.GLCameraView.setSaveCount(this.cameraView, fileScanIndex);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Receives the FileScan together with the cameraClicks value, which is held in
            // fileScanMode.
            com.zaldelix.scan.widget.GLCameraView.setCaptureClicks(this.cameraView, fileScan, fileScanMode);
        }
    }
}
