/*
 * Relays page-change callbacks from ViewPager2 to the given ViewPager2Delegate: each callback
 * dispatches its own method name through the delegate's eventBridge along with its arguments in
 * declared order, so receivers match events by those exact strings.
 */
package com.baidu.mobads.sdk.internal.concrete;

import com.baidu.mobads.sdk.internal.widget.ViewPager2;

/**
 * 页面变化监听
 */
class ViewPagerPageListener extends ViewPager2.OnPageChangeCallback {

    final ViewPager2Delegate delegate;

    ViewPagerPageListener(ViewPager2Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * 滚动状态改变时通知
     *
     * @param state 新的滚动状态
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        delegate.eventBridge.dispatchWithArgs("onPageScrollStateChanged", state);
    }

    /**
     * 滚动过程中通知
     *
     * @param position             当前页面
     * @param positionOffset       相对 position 页面的偏移量
     * @param positionOffsetPixels 和偏移相同，但单位是像素
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Arguments keep the callback's order, so a receiver reads position first, then the
        // fractional offset, then pixels.
        delegate.eventBridge.dispatchWithArgs("onPageScrolled", position,
                positionOffset, positionOffsetPixels);
    }

    /**
     * 页面被选中时通知
     *
     * @param position 新的当前页面
     */
    @Override
    public void onPageSelected(int position) {
        delegate.eventBridge.dispatchWithArgs("onPageSelected", position);
    }
}
