package com.tortazo.utils;

import android.content.Intent;

public class ApkUtil {
    /**
     * The intent that shows the launcher's home screen.
     */
    public static Intent home() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
