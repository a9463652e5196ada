package com.baidu.mobads.sdk.api;

import com.baidu.mobads.sdk.internal.RequestResult;

public class ResultInfo {
    private RequestResult result;

    public ResultInfo(RequestResult delegate) {
        this.result = delegate;
    }

    /**
     * Without a delegate this returns -1, and getMessage() returns an empty string.
     */
    public int getCode() {
        return this.result != null ? this.result.getCode() : -1;
    }

    public String getMessage() {
        return this.result != null ? this.result.getMessage() : "";
    }
}
