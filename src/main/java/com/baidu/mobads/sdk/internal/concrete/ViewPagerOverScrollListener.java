/*
 * Relays over-scroll start and end from ViewPager2 to the given ViewPager2Delegate by dispatching
 * the callback's own name, with no arguments, through its eventBridge.
 */
package com.baidu.mobads.sdk.internal.concrete;

import com.baidu.mobads.sdk.internal.widget.ViewPager2;

/**
 * 过度滚动监听
 */
class ViewPagerOverScrollListener implements ViewPager2.OnOverScrollListener {

    final ViewPager2Delegate delegate;

    ViewPagerOverScrollListener(ViewPager2Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * 过度滚动结束时通知
     */
    @Override
    public void onOverScrollEnd() {
        delegate.eventBridge.dispatch("onOverScrollEnd");
    }

    /**
     * 过度滚动开始时通知
     */
    @Override
    public void onOverScrollStart() {
        delegate.eventBridge.dispatch("onOverScrollStart");
    }

}
