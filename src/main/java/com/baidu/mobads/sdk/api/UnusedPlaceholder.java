/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.baidu.mobads.sdk.api;

class UnusedPlaceholder {
}
