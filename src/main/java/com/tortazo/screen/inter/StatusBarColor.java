/*
 * An activity that implements this gets its status bar colored by ScreenManager.apply.
 */
package com.tortazo.screen.inter;

public interface StatusBarColor {
    int statusBarColor();
}
