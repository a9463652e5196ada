package com.baidu.mobads.sdk.internal.widget;

/**
 * Stand-in for the ad SDK's pager widget: its page and over-scroll callbacks.
 */
public class ViewPager2 {
    /**
     * Over-scroll: its end and its start.
     */
    public interface OnOverScrollListener {
        void onOverScrollEnd();

        void onOverScrollStart();
    }

    /**
     * Page changes: the scroll state, the scroll position and the selected page.
     */
    public abstract static class OnPageChangeCallback {
        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }
    }
}
