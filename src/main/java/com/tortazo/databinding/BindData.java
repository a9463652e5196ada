package com.tortazo.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

/**
 * The click interface of the screens and the static adapters that the bindings call.
 */
public class BindData {
    public interface OnClickListener {
        void onClick(int id);
    }

    /**
     * A click on the view reports id to the listener; a null listener removes the click.
     */
    public static void bindClick(View view, OnClickListener listener, int id) {
        view.setOnClickListener(listener == null ? null : v -> listener.onClick(id));
    }

    public static void bindSrc(ImageView view, int resId) {
        if (resId != 0) view.setImageResource(resId);
    }

    public static void textColor(TextView view, int colorResId) {
        if (colorResId != 0) view.setTextColor(ContextCompat.getColor(view.getContext(), colorResId));
    }

    /**
     * Pages start at -1, which selects nothing.
     */
    public static void setPage(ViewPager viewPager, int index) {
        if (index >= 0 && viewPager.getAdapter() != null && index < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(index);
        }
    }

    public static void setRightMargin(View view, int margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.rightMargin = margin;
        view.setLayoutParams(params);
    }
}
