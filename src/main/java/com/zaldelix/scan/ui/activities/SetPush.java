/*
 * Settings screen with one push switch whose bound state is loaded from UserPrefs and flipped on
 * click.
 */
package com.zaldelix.scan.ui.activities;

import android.graphics.Color;

import androidx.databinding.ObservableBoolean;

import com.zaldelix.scan.R;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.screen.inter.StatusBarColor;

import app.config.UserPrefs;

public class SetPush extends BaseActivity implements BindData.OnClickListener, StatusBarColor {
    public ObservableBoolean pushEnabled = new ObservableBoolean(false);

    @Override
    public int layout() {
        return R.layout.activity_set_push;
    }

    /**
     * bind
     */
    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    /**
     * init
     */
    @Override
    protected void initOthers() {
        super.initOthers();
        pushEnabled.set(UserPrefs.getInstance().isPushChecked());
    }

    @Override
    public void onClick(int id) {
        // Id 0 closes; any other id flips both the bound switch and the stored preference, which
        // stay in step because both start from the same stored value.
        if (id == 0) {
            finish();
        } else {
            pushEnabled.set(!pushEnabled.get());
            UserPrefs.getInstance().togglePushChecked();
        }
    }

    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }
}
