/*
 * Screen helpers: converts dp to pixels from the system display density, and sets up an activity's
 * window from the marker interfaces it implements.
 */
package com.tortazo.screen;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.WindowManager;

import com.tortazo.screen.inter.FullScreen;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.screen.inter.StatusBarTextColorBlack;

public class ScreenManager {
    public static int dip2px(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5, which truncates to 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Sets up the window as the activity's marker interfaces ask.
     */
    public static void apply(Activity activity) {
        if (activity instanceof FullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (activity instanceof StatusBarColor) {
            activity.getWindow().setStatusBarColor(((StatusBarColor) activity).statusBarColor());
        }
        if (activity instanceof StatusBarTextColorBlack) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
