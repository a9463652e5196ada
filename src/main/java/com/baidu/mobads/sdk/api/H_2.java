package com.baidu.mobads.sdk.api;

import com.baidu.mobads.sdk.internal.b1_2;

public class H_2 {
    private b1_2 a;

    public H_2(b1_2 delegate) {
        this.a = delegate;
    }

    /**
     * Without a delegate this returns -1, and b() returns an empty string.
     */
    public int a() {
        return this.a != null ? this.a.a() : -1;
    }

    public String b() {
        return this.a != null ? this.a.d() : "";
    }
}
