package com.baidu.mobads.sdk.internal;

/**
 * Stand-in for the ad SDK's result of a request: a code and a message.
 */
public class RequestResult {
    private final int code;
    private final String message;

    public RequestResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
