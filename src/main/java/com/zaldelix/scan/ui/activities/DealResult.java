/*
 * Shows a title and result text passed in through newIntent, with actions to go home, close or
 * copy. initOthers fills the two observable fields the layout binds to and calls
 * UserPrefs.recordSave each time it runs with an intent, before any user action.
 */
package com.zaldelix.scan.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import app.config.UserPrefs;

import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.utils.ObjectUtil;
import com.zaldelix.scan.R;

public class DealResult extends BaseActivity implements StatusBarColor, BindData.OnClickListener {
    public ObservableField<String> resultText = new ObservableField<>();
    public ObservableField<String> titleText = new ObservableField<>();

    public static Intent newIntent(Context context, String title, String result) {
        var intent = new Intent(context, DealResult.class);
        intent.putExtra("title", title);
        intent.putExtra("text", result);
        return intent;
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        var intent = getIntent();
        if (ObjectUtil.isEmpty(intent)) {
            finish();
            return;
        }
        resultText.set(intent.getStringExtra("text"));
        titleText.set(intent.getStringExtra("title"));
        UserPrefs.getInstance().recordSave();
    }

    @Override
    public int layout() {
        return R.layout.activity_deal_result;
    }

    @Override
    public int statusBarColor() {
        // Fixed RGB colour for the status bar, supplied through the StatusBarColor interface.
        return Color.rgb(241, 246, 243);
    }

    @Override
    public void onClick(int id) {
        // Click id 0 opens MainActivity and closes this screen, 1 only closes it, 2 copies the
        // text; other ids do nothing.
        if (id == 0) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (id == 1) {
            finish();
        } else if (id == 2) {
            //复制
            var manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip gets a null label and the current resultText value as plain text.
            manager.setPrimaryClip(ClipData.newPlainText(null, resultText.get()));
            Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
        }
    }
}
