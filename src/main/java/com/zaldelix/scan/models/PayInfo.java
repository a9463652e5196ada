package com.zaldelix.scan.models;

/**
 * payOrderId is a primitive long, so it reads 0 when never set. payStr stays null.
 */
public class PayInfo {
    @t.c("payOrderId")
    public long payOrderId;
    @t.c("payStr")
    public String payStr;
}
