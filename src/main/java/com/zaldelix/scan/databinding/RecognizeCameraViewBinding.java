/*
 * Wires a RecognizeCamera to three image buttons and a GLCameraView for activity_camera. The
 * ObservableInt fields cameraCount, hintVisibility and savedCount are watched in slots 0 to 2, and
 * changes set dirty bits 0x1, 0x2 and 0x4 through onModeChange, onCropChange and onFlashChange.
 * setCamera sets 0x8 and invalidateAll sets 0x10. executeBindings takes and clears the bits,
 * rereads only the selected fields, then sets click handlers, the camera view's visibility, its
 * save count and its capture clicks.
 */
package com.zaldelix.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.scan.ui.activities.RecognizeCamera;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.widget.PercentViewGroup;

public class RecognizeCameraViewBinding extends RecognizeCameraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Maps the spacer id to index 5 of the bindings array; that view is passed up as root.
        VIEWS_WITH_IDS.put(com.zaldelix.scan.R.id.spacer, 5);
    }
    // views
    @NonNull
    private final ImageView albumButton;
    @NonNull
    private final ImageView captureButton;
    @NonNull
    private final ImageView flashButton;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    private final com.zaldelix.scan.widget.GLCameraView cameraView;

    public RecognizeCameraViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 constraint layout, 1 flash button, 2 camera view, 3 album button, 4 capture
        // button, 5 spacer.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }
    private RecognizeCameraViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields match the updateRegistration slots: 0 is cameraCount, 1 hintVisibility and 2 savedCount.
        super(bindingComponent, root, 3
            , (PercentViewGroup) bindings[5]
            );
        this.albumButton = (ImageView) bindings[3];
        this.albumButton.setTag(null);
        this.captureButton = (ImageView) bindings[4];
        this.captureButton.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.flashButton = (ImageView) bindings[1];
        this.flashButton.setTag(null);
        this.cameraView = (com.zaldelix.scan.widget.GLCameraView) bindings[2];
        this.cameraView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask used below (0x19, 0x1a, 0x1c, 0x18), so a full refresh
                // runs all of them.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; a value that is not a RecognizeCamera fails the cast,
        // and other ids return false.
        if (1 == variableId) {
            setCamera((com.zaldelix.scan.ui.activities.RecognizeCamera) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCamera(@Nullable RecognizeCamera Camera) {
        this.mCamera = Camera;
        synchronized(this) {
            // 0x8 is in all four masks, so a new camera reregisters the three fields and rebinds
            // the clicks as well.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModeChange((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onCropChange((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onFlashChange((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onModeChange(androidx.databinding.ObservableInt CameraMode, int fieldId) {
        // Only field id 0, the whole-value change ObservableInt reports from set, marks 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCropChange(androidx.databinding.ObservableInt CameraCrop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlashChange(androidx.databinding.ObservableInt CameraFlash, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These ints start at 0 and stay 0 when camera or a field is null, and those zeros are
        // still pushed to the views below.
        int cameraMode = 0;
        int cameraCrop = 0;
        int cameraFlash = 0;
        com.zaldelix.scan.ui.activities.RecognizeCamera camera = mCamera;
        androidx.databinding.ObservableInt cameraMode1 = null;
        androidx.databinding.ObservableInt cameraCrop1 = null;
        androidx.databinding.ObservableInt cameraFlash1 = null;

        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                    if (camera != null) {
                        // read camera.cameraCount
                        cameraMode1 = camera.cameraCount;
                    }
                    updateRegistration(0, cameraMode1);

                    if (cameraMode1 != null) {
                        // read camera.cameraCount.get()
                        cameraMode = cameraMode1.get();
                    }
                }
                // Example: with only hintVisibility changed, dirtyFlags is 0x2; only 0x1a matches
                // here and below, so the pass just rereads it and calls setVisibility.
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (camera != null) {
                        // read camera.hintVisibility
                        cameraCrop1 = camera.hintVisibility;
                    }
                    updateRegistration(1, cameraCrop1);

                    if (cameraCrop1 != null) {
                        // read camera.hintVisibility.get()
                        cameraCrop = cameraCrop1.get();
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (camera != null) {
                        // read camera.savedCount
                        cameraFlash1 = camera.savedCount;
                    }
                    // Re-pointing slot 2 at the current camera's savedCount, or clearing it for
                    // null, stops a replaced camera's field from dirtying this binding.
                    updateRegistration(2, cameraFlash1);

                    if (cameraFlash1 != null) {
                        // read camera.savedCount.get()
                        cameraFlash = cameraFlash1.get();
                    }
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Clicks are rebound only on 0x8 or 0x10, not when a watched int changes; each button
            // gets its own id, 0, 1 and 2, with the same camera, which may be null.
            BindData.bindClick(this.flashButton, camera, 0);
            BindData.bindClick(this.albumButton, camera, 1);
            BindData.bindClick(this.captureButton, camera, 2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // hintVisibility is passed straight to setVisibility, so it must hold VISIBLE (0), INVISIBLE (4)
            // or GONE (8).
            this.cameraView.setVisibility(cameraCrop);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // savedCount reaches the static setSaveCount adapter only when 0x4, 0x8 or 0x10 is
            // set.
            com.zaldelix.scan.widget.GLCameraView.setSaveCount(this.cameraView, cameraFlash);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Capture clicks are applied last, after visibility and save count, and also receive camera, which
            // may be null.
            com.zaldelix.scan.widget.GLCameraView.setCaptureClicks(this.cameraView, camera, cameraMode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): camera.mode
        flag 1 (0x2L): camera.crop
        flag 2 (0x4L): camera.flash
        flag 3 (0x8L): camera
        flag 4 (0x10L): null
    flag mapping end*/
}
