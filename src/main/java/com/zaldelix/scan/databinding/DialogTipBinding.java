/*
 * Binds a tip dialog's single button to a TipDialog. The layout has no observables, so the only
 * triggers are setVariable, which marks bit 1, and invalidateAll, which sets bit 2.
 * executeBindings clears the flags under the lock and then rebinds the click.
 */
package com.zaldelix.scan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tortazo.databinding.BindData;
import com.zaldelix.scan.ui.dialogs.TipDialog;

/**
 * Binds a TipDialog (variable 3) to its one button, click 0. Dirty bits: 1 the dialog, 2 a full
 * rebind.
 */
public class DialogTipBinding extends ViewDataBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView confirmButton;
    @Nullable
    private TipDialog dialog;
    /**
     * -1 only until the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;

    public DialogTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two view slots, indices 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private DialogTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange has nothing to track and always returns false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton = (TextView) bindings[1];
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 passes the 0x3 mask, so assigning it forces the click binding.
            mDirtyFlags = 0x2L;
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
        // Other ids return false; a value for id 3 that is not a TipDialog throws
        // ClassCastException.
        if (3 != variableId) {
            return false;
        }
        this.dialog = (TipDialog) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 is a new dialog (1) or a full rebind (2); the field is read directly and may be
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            BindData.bindClick(this.confirmButton, dialog, 0);
        }
    }
}
