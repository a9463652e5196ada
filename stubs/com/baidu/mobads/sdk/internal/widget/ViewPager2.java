package com.baidu.mobads.sdk.internal.widget;

/**
 * Stand-in for the ad SDK's pager widget: its page and over-scroll callbacks.
 */
public class ViewPager2 {
    /**
     * Over-scroll: a() at its end, b() at its start.
     */
    public interface f_2 {
        void a();

        void b();
    }

    /**
     * Page changes: a() the scroll state, b() the scroll position, c() the selected page.
     */
    public abstract static class g_2 {
        public void a(int state) {
        }

        public void b(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void c(int position) {
        }
    }
}
