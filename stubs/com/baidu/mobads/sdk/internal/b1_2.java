package com.baidu.mobads.sdk.internal;

/**
 * Stand-in for the ad SDK's result of a request: a code and a message.
 */
public class b1_2 {
    private final int code;
    private final String message;

    public b1_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String d() {
        return message;
    }
}
