/*
 * Declares two public int constants with consecutive hexadecimal values.
 */
package com.baidu.mobads.sdk.api;

public class ActionCodes {

    public static final int FIRST_ACTION = 0x10;

    public static final int SECOND_ACTION = 0x11;
}
