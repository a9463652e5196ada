package com.tortazo.screen.inter;

/**
 * Marks an activity that hides the status bar.
 */
public interface FullScreen {
}
