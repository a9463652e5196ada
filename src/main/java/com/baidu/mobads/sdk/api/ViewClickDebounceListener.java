/*
 * Forwards a click to NativeAdWrapper.handleClick, then makes the registered view unclickable and
 * posts ClickableResetTask to make it clickable again 1000 ms later.
 */
package com.baidu.mobads.sdk.api;

import android.view.View;

class ViewClickDebounceListener implements View.OnClickListener {
    final NativeAdWrapper owner;
    final View view;

    ViewClickDebounceListener(NativeAdWrapper owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        owner.handleClick(view);
        this.view.setClickable(false);
        this.view.postDelayed(new ClickableResetTask(this), 1000);
    }
}
