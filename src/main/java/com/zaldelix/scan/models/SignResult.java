package com.zaldelix.scan.models;

/**
 * msg, state and signStatus are strings that are not parsed here, and each stays null when absent.
 */
public class SignResult {
    @t.c("msg")
    public String msg;
    @t.c("state")
    public String state;
    @t.c("signStatus")
    public String signStatus;
}
