package com.tortazo.apackage;

import android.content.Context;

public class PackageUtil {
    /**
     * The app's label as the launcher shows it.
     */
    public static String apkName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
