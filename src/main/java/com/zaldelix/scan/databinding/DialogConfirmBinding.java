/*
 * Keeps a confirm dialog's layout in step with a ConfirmDialog. setVariable stores the dialog and
 * onFieldChange reacts to its title observable, and both only set dirty bits and request a rebind.
 * executeBindings later takes and clears those bits under the lock and rewrites just the views
 * whose bits are set. The constructor queues a full rebind, so the first pass always fills every
 * view.
 */
package com.zaldelix.scan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tortazo.databinding.BindData;
import com.zaldelix.scan.ui.dialogs.ConfirmDialog;

/**
 * Binds a ConfirmDialog (variable 3): its title, cancel (0) and confirm (1).
 * Dirty bits: 1 title, 2 the dialog, 4 a full rebind.
 */
public class DialogConfirmBinding extends ViewDataBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView cancelButton;
    @NonNull
    private final TextView confirmButton;
    @Nullable
    private ConfirmDialog dialog;
    /**
     * Stays -1 only until the constructor's invalidateAll assigns 4, and hasPendingBindings
     * reports true in both states.
     */
    private long mDirtyFlags = -1L;

    public DialogConfirmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four view slots, indices 0 to 3, with no included layouts and no views that have only an
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private DialogConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: slot 0 holds the dialog's title observable.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.cancelButton = (TextView) bindings[2];
        this.cancelButton.setTag(null);
        this.confirmButton = (TextView) bindings[3];
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because bit 4 alone passes both masks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false and leaves the dialog as it was; a value for id 3 that is not
        // a ConfirmDialog throws ClassCastException.
        if (3 != variableId) {
            return false;
        }
        this.dialog = (ConfirmDialog) variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field id 0 marks the title; anything else returns false and schedules
        // no rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing together under the lock means a title change during this pass
            // sets bit 1 again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfirmDialog dialog = this.dialog;
        ObservableField<String> content = dialog != null ? dialog.title : null;
        // 0x7 is 4, 2 and 1. A new dialog moves the registration to its title; a null dialog
        // registers null and clears the text.
        if ((dirtyFlags & 0x7L) != 0) {
            updateRegistration(0, content);
            TextViewBindingAdapter.setText(this.titleText, content != null ? content.get() : null);
        }
        // 0x6 skips a title-only change: flags 1 give 1 & 6 = 0, so the clicks are not bound
        // again.
        if ((dirtyFlags & 0x6L) != 0) {
            BindData.bindClick(this.cancelButton, dialog, 0);
            BindData.bindClick(this.confirmButton, dialog, 1);
        }
    }
}
