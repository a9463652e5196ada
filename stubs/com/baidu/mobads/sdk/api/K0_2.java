package com.baidu.mobads.sdk.api;

import com.baidu.mobads.sdk.internal.cp;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's splash ad: whether it is loaded (j), its ad product (b), and the
 * failures it reports (x).
 */
public class K0_2 {
    public boolean j;
    public Product b;
    public final List<String> failures = new ArrayList<>();

    public void x(String reason) {
        failures.add(reason);
    }

    /**
     * The loaded splash ad product; it records what the container tells it.
     */
    public static class Product {
        public boolean D = true;
        public final List<String> calls = new ArrayList<>();

        public void g0() {
            calls.add("show failed");
        }

        public void e(cp container) {
            calls.add("container");
        }

        public void f() {
            calls.add("show");
        }

        public void d0() {
            calls.add("attached");
        }

        public void e0() {
            calls.add("detached");
        }

        public void v(boolean hasWindowFocus) {
            calls.add("focus " + hasWindowFocus);
        }

        public void x(int visibility) {
            calls.add("visibility " + visibility);
        }
    }
}
