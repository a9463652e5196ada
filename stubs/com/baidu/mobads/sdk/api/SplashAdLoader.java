package com.baidu.mobads.sdk.api;

import com.baidu.mobads.sdk.internal.SplashContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's splash ad: whether it is loaded, its ad product, and the
 * failures it reports.
 */
public class SplashAdLoader {
    public boolean loaded;
    public Product product;
    public final List<String> failures = new ArrayList<>();

    public void onShowFailed(String reason) {
        failures.add(reason);
    }

    /**
     * The loaded splash ad product; it records what the container tells it.
     */
    public static class Product {
        public boolean D = true;
        public final List<String> calls = new ArrayList<>();

        public void onShowFailed() {
            calls.add("show failed");
        }

        public void setContainer(SplashContainer container) {
            calls.add("container");
        }

        public void show() {
            calls.add("show");
        }

        public void onAttachedToWindow() {
            calls.add("attached");
        }

        public void onDetachedFromWindow() {
            calls.add("detached");
        }

        public void onWindowFocusChanged(boolean hasWindowFocus) {
            calls.add("focus " + hasWindowFocus);
        }

        public void onWindowVisibilityChanged(int visibility) {
            calls.add("visibility " + visibility);
        }
    }
}
