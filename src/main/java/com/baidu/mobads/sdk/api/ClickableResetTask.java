/*
 * Runnable posted by ViewClickDebounceListener after a click; when it runs, it makes that
 * listener's view clickable again, and skips a null view.
 */
package com.baidu.mobads.sdk.api;

import android.view.View;

class ClickableResetTask implements Runnable {
    final ViewClickDebounceListener listener;

    ClickableResetTask(ViewClickDebounceListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.view != null) {
            listener.view.setClickable(true);
        }
    }
}
