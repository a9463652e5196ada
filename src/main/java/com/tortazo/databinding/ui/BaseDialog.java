/*
 * Builds its content in onCreate. It first tries to inflate layout() through data binding and,
 * when that yields no binding, falls back to a plain setContentView. It then applies the back and
 * outside-touch flags, a transparent window background so the layout draws its own shape, and
 * finally the window size.
 */
package com.tortazo.databinding.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A dialog made of one layout, data-bound when the layout has a binding, sized by width() and
 * height(); backClose() and touchClose() say whether back and a touch outside close it.
 */
public abstract class BaseDialog extends Dialog {
    protected ViewDataBinding binding;

    public BaseDialog(Context context) {
        super(context);
    }

    public abstract int layout();

    public int width() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int height() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public boolean backClose() {
        return true;
    }

    public boolean touchClose() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before any content is set, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), layout(), null, false);
        if (binding != null) {
            setContentView(binding.getRoot());
            bindModel();
        } else {
            setContentView(layout());
        }
        setCancelable(backClose());
        setCanceledOnTouchOutside(touchClose());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(width(), height());
    }

    public void bindModel() {
    }

    /**
     * binding is null before onCreate and for a layout without data binding, so callers must use
     * this only with a bound layout after onCreate has run.
     */
    public void bindModel(int variableId, Object value) {
        binding.setVariable(variableId, value);
    }
}
