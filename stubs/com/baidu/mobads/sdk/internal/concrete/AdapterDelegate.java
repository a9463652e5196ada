package com.baidu.mobads.sdk.internal.concrete;

/**
 * Stand-in for the ad SDK's list-adapter bridge that owns the bridged view holders.
 */
public class AdapterDelegate {
}
