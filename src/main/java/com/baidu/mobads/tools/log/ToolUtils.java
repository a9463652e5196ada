/*
 * Checks whether a permission is granted to either the calling process or this app itself, as
 * checkCallingOrSelfPermission does.
 */
package com.baidu.mobads.tools.log;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ToolUtils {
    public static final class Permissions {
        public static boolean hasPermission(Context context, String permission) {
            return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
    }
}
