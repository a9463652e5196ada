/*
 * Confirmation dialog that shows a message through a bindable title and reports the user's choice
 * to a PermissionCallback. Back presses and outside touches do not close it, so it ends only
 * through the bound click handler. That handler dismisses it, records the dismissal in UserPrefs,
 * then calls onCancel for widget 0 or onConfirm for any other widget.
 */
package com.zaldelix.scan.ui.dialogs;

import android.content.Context;

import androidx.databinding.ObservableField;

import app.config.UserPrefs;

import com.zaldelix.scan.R;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseDialog;
import com.tortazo.utils.ObjectUtil;

public class ConfirmDialog extends BaseDialog implements BindData.OnClickListener {
    /**
     * Set in the constructor; because it is observable, a later set also updates the text on
     * screen.
     */
    public ObservableField<String> title = new ObservableField<>() ;

    private PermissionCallback listener ;

    public ConfirmDialog(Context context, String msg, PermissionCallback listener) {
        super(context);
        this.title.set(msg);
        this.listener = listener ;
    }

    @Override
    public void bindModel() {
        super.bindModel();
        // binding variable id of the click handler
        bindModel(3,this);
    }

    @Override
    public boolean backClose() {
        return false;
    }

    @Override
    public boolean touchClose() {
        return false;
    }

    @Override
    public int width() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.y305) ;
    }

    /**
     * resId is a string resource id. It is resolved to text through the context before the other
     * constructor runs.
     */
    public ConfirmDialog(Context context, int resId, PermissionCallback listener) {
        this(context, context.getResources().getString(resId), listener) ;
    }

    @Override
    public int layout() {
        return R.layout.dialog_confirm;
    }

    @Override
    public void onClick(int widgetId) {
        dismiss();
        // This runs on every click and before the listener check, so it happens for both buttons
        // and even when no callback was given.
        UserPrefs.getInstance().dismissImei();
        if(ObjectUtil.isEmpty(listener))
            return ;
        // Only id 0 counts as cancel; every other id confirms, not just 1.
        if(widgetId == 0) {
            listener.onCancel();
        } else {
            listener.onConfirm();
        }
    }

    public interface PermissionCallback {
        void onConfirm() ;
        void onCancel();
    }
}
