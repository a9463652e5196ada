package com.zaldelix.scan.utils;

import android.content.Context;

import com.bun.miitmdid.MdidSdkHelper;

/**
 * Asks the device-identifier service for the OAID; the callback gets it, or "" when the device
 * has none.
 */
public class OaIdHelper implements MdidSdkHelper.IIdentifierListener {
    private final AppIdsUpdater callback;
    private final Context context;

    public OaIdHelper(AppIdsUpdater callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    public void getDeviceIds() {
        MdidSdkHelper.InitSdk(context, false, this);
    }

    @Override
    public void OnSupport(boolean supported, MdidSdkHelper.IdSupplier supplier) {
        callback.onIdsValid(supported && supplier != null ? supplier.getOAID() : "");
    }

    public interface AppIdsUpdater {
        void onIdsValid(String oaid);
    }
}
