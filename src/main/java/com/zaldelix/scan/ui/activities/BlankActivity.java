/*
 * Bare data-bound screen. It registers itself with bindModel under id 1 so the layout can read
 * visible and send clicks, and any click action finishes the activity.
 */
package com.zaldelix.scan.ui.activities;

import androidx.databinding.ObservableBoolean;

import com.zaldelix.scan.R;

import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.screen.inter.StatusBarColor;

/**
 * 空白页
 */
public class BlankActivity extends BaseActivity implements StatusBarColor, BindData.OnClickListener {

    /**
     * Starts true, and nothing in this class changes it.
     */
    public ObservableBoolean visible=new ObservableBoolean(true);

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1,this);
    }

    @Override
    public int layout() {
        return R.layout.activity_blank;
    }

    @Override
    public void onClick(int actionType) {
        finish();
    }

    @Override
    public int statusBarColor() {
        return -1;
    }
}
