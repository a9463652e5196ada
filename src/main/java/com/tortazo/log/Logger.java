package com.tortazo.log;

import android.util.Log;

import java.text.MessageFormat;

/**
 * Error-level logging, with {0}-style patterns filled from the arguments.
 */
public class Logger {
    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, String pattern, Object... args) {
        Log.e(tag, MessageFormat.format(pattern, args));
    }
}
