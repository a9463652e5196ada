package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

/**
 * Reports a click on a creative view; a view that is clickable as well reports that it can be
 * clicked too, since this listener replaced its clickable one.
 */
class CreativeViewClickListener implements View.OnClickListener {
    final NativeAdWrapper owner;
    final View view;
    final List<View> clickableViews;

    CreativeViewClickListener(NativeAdWrapper owner, View view, List<View> clickableViews) {
        this.owner = owner;
        this.view = view;
        this.clickableViews = clickableViews;
    }

    @Override
    public void onClick(View view) {
        owner.handleCreativeView(view);
        if (clickableViews != null && clickableViews.contains(view)) {
            owner.reportCanClick(view);
        }
    }
}
