package com.tortazo.screen.inter;

/**
 * Marks an activity whose status bar text is dark.
 */
public interface StatusBarTextColorBlack {
}
