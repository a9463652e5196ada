package com.bun.miitmdid;

import android.content.Context;

/**
 * Stand-in for the device-identifier (OAID) service: there is no such service here, so every
 * request is answered at once as unsupported, with no id.
 */
public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        listener.OnSupport(false, null);
        return 0;
    }

    public interface IIdentifierListener {
        void OnSupport(boolean supported, IdSupplier supplier);
    }

    public interface IdSupplier {
        String getOAID();
    }
}
