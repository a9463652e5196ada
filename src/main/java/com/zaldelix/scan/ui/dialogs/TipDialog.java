/*
 * Fixed-size information dialog that closes on any click from its bound layout. Height and width
 * come from dimension resources, and unlike the other dialogs it keeps BaseDialog's back-press and
 * outside-touch behaviour.
 */
package com.zaldelix.scan.ui.dialogs;

import android.content.Context;

import com.zaldelix.scan.R;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseDialog;

public class TipDialog extends BaseDialog implements BindData.OnClickListener {
    public TipDialog(Context context) {
        super(context);
    }

    @Override
    public void bindModel() {
        super.bindModel();
        // binding variable id of the click handler
        bindModel(3, this);
    }

    @Override
    public int layout() {
        return R.layout.dialog_tip;
    }

    @Override
    public int height() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.y148);
    }

    @Override
    public int width() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.y305);
    }

    @Override
    public void onClick(int widgetId) {
        // Every widget id is handled the same way.
        dismiss();
    }
}
