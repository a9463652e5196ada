/*
 * Binds a privacy dialog's layout to a PrivacyDialog. Its content observable flows into a text
 * view whose links take clicks, and two buttons get click bindings. setVariable and onFieldChange
 * only set dirty bits and request a rebind. executeBindings consumes those bits under the lock and
 * updates the content, the buttons, or both. The constructor queues a full rebind through
 * invalidateAll.
 */
package com.zaldelix.scan.databinding;

import android.text.method.LinkMovementMethod;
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
import com.zaldelix.scan.ui.dialogs.PrivacyDialog;

/**
 * Binds a PrivacyDialog (variable 3): its content with clickable links, refuse (0) and agree (1).
 * Dirty bits: 1 content, 2 the dialog, 4 a full rebind.
 */
public class DialogPrivacyBinding extends ViewDataBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView contentText;
    @NonNull
    private final TextView refuseButton;
    @NonNull
    private final TextView agreeButton;
    @Nullable
    private PrivacyDialog dialog;
    /**
     * Replaced by 4 when the constructor calls invalidateAll; nonzero either way, so a binding is
     * pending from the start.
     */
    private long mDirtyFlags = -1L;

    public DialogPrivacyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four view slots, indices 0 to 3, matching the four casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private DialogPrivacyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, for the dialog's content.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[1];
        this.contentText.setTag(null);
        // The links in the content only take clicks through a link movement method.
        this.contentText.setMovementMethod(LinkMovementMethod.getInstance());
        this.refuseButton = (TextView) bindings[2];
        this.refuseButton.setTag(null);
        this.agreeButton = (TextView) bindings[3];
        this.agreeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes both masks 0x7 and 0x6, so assigning it is enough for a full
            // rebind.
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
        // Only id 3 is taken; a value that is not a PrivacyDialog throws ClassCastException.
        if (3 != variableId) {
            return false;
        }
        this.dialog = (PrivacyDialog) variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field id 0 sets bit 1; other calls return false.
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
            // Taken and zeroed in one locked step, so a content change arriving mid-pass is kept
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrivacyDialog dialog = this.dialog;
        // Wildcard type, so the value is cast to CharSequence when set; a stored value of another
        // type throws ClassCastException.
        ObservableField<?> content = dialog != null ? dialog.content : null;
        // Runs for a content change, a new dialog or a full rebind. With no dialog, null is
        // registered and the text is cleared.
        if ((dirtyFlags & 0x7L) != 0) {
            updateRegistration(0, content);
            TextViewBindingAdapter.setText(this.contentText, content != null ? (CharSequence) content.get() : null);
        }
        // 0x6 leaves out bit 1, so a content change alone does not rebind the buttons.
        if ((dirtyFlags & 0x6L) != 0) {
            BindData.bindClick(this.refuseButton, dialog, 0);
            BindData.bindClick(this.agreeButton, dialog, 1);
        }
    }
}
