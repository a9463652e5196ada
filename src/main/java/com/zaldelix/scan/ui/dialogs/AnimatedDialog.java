/*
 * Shows a square dialog whose width and height come from the same dimension resource, and starts a
 * resource-defined animation on one of its views each time the dialog is shown.
 */
package com.zaldelix.scan.ui.dialogs;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zaldelix.scan.R;
import com.tortazo.databinding.ui.BaseDialog;

public class AnimatedDialog extends BaseDialog {
    public AnimatedDialog(Context context) {
        super(context);
    }

    @Override
    public int height() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.y127);
    }

    @Override
    public int width() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.y127);
    }

    @Override
    public int layout() {
        return R.layout.dialog_animation ;
    }

    @Override
    public void show() {
        // The animation is loaded fresh on every call, so showing the dialog again restarts it
        // from the beginning.
        super.show();
        Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.anim_linear);
        findViewById(R.id.vv).startAnimation(shake);
    }
}
