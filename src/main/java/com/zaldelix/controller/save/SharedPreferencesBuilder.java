/*
 * Collects a context, file mode, name and storage type through chained setters. getPreferences
 * then returns either the platform SharedPreferences or an MMKV-backed one. The setters only store
 * values, so setContext and setName must be called before getPreferences.
 */
package com.zaldelix.controller.save;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesBuilder {

    private Context context;

    /**
     * Defaults to 0, and is used only on the platform path.
     */
    private int mode;

    private String name;

    // 0 selects the platform SharedPreferences; any other value uses MMKV
    private int storageType = 0;

    public SharedPreferences getPreferences() {
        if (storageType == 0) {
            return context.getSharedPreferences(name, mode);
        } else {
            // Ignores mode, and builds a new wrapper on each call while the MMKV store for the
            // name is shared.
            return new MmkvSharedPreferences(context, name);
        }
    }

    public SharedPreferencesBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public SharedPreferencesBuilder setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public SharedPreferencesBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public SharedPreferencesBuilder setStorageType(int storageType) {
        this.storageType = storageType;
        return this;
    }

}
