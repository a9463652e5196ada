/*
 * Picks a placement code id for each ad format and forwards the load request to the given IAdLoad
 * implementation. Each method chooses between two fixed ids depending on whether
 * AppConfig.isAutoStart() returns true, so one format uses a different placement in that mode. The
 * listener, the Activity or container, and the size arguments pass through unchanged.
 */
package com.zaldelix.ad;

import android.app.Activity;
import android.view.ViewGroup;

import app.config.AppConfig;

public final class AdLoader {
    public static void loadSplash(IAdLoad adLoad,AdLoadListener listener, Activity context) {
        // The initial value is never used, because one of the two branches always assigns a real
        // id first.
        String codeId = "";
        if (AppConfig.isAutoStart()) {
            codeId = "102365982";
        } else {
            codeId = "102366165";
        }
        adLoad.loadSplash(listener,context,codeId);
    }
    public static void loadIncentive(IAdLoad adLoad,AdLoadListener listener, Activity context) {
        String codeId = "";
        if (AppConfig.isAutoStart()) {
            codeId = "102366801";
        } else {
            codeId = "102365900";
        }
        adLoad.loadIncentive(listener,context,codeId);
    }
    public static void loadInteraction(IAdLoad adLoad,AdLoadListener listener, Activity context) {
        String codeId = "";
        if (AppConfig.isAutoStart()) {
            codeId = "102366167";
        } else {
            codeId = "102366082";
        }
        adLoad.loadInteraction(listener,context,codeId);
    }
    public static void loadNative(IAdLoad adLoad,AdLoadListener listener, Activity context, int dpWidth, int dpHeight) {
        String codeId = "";
        if (AppConfig.isAutoStart()) {
            codeId = "102352903";
        } else {
            codeId = "102366166";
        }
        adLoad.loadNative(listener,context,codeId,dpWidth, dpHeight);
    }
    /**
     * The time argument is passed to loadBanner as given, with no check or conversion here.
     */
    public static void loadBanner(IAdLoad adLoad,AdLoadListener listener, ViewGroup viewGroup, int dpWidth, int dpHeight,long time) {
        String codeId = "";
        if (AppConfig.isAutoStart()) {
            codeId = "102366081";
        } else {
            codeId = "102353254";
        }
        adLoad.loadBanner(listener,viewGroup,codeId,dpWidth, dpHeight,time);
    }
}
