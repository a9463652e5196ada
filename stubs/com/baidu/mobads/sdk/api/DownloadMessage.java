package com.baidu.mobads.sdk.api;

import java.util.Map;

/**
 * Stand-in for the ad SDK's download status message: an action and its data ("adid").
 */
public class DownloadMessage {
    private final String message;
    private final Map<String, Object> data;

    public DownloadMessage(String message, Map<String, Object> data) {
        this.message = message;
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
