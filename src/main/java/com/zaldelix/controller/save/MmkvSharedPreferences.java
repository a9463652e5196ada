/*
 * Exposes MMKV storage through the SharedPreferences interface. The constructor initializes MMKV
 * once per process using double-checked locking. It then shares one MMKV instance per name through
 * a static cache. Reads map to MMKV decode calls with the caller's default. The editor writes each
 * change into the store as soon as it is put. Listener registration and removal are handed to
 * MMKV.
 */
package com.zaldelix.controller.save;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class MmkvSharedPreferences implements SharedPreferences {

    private MMKV mmkv;
    /**
     * Static, so after the first constructor sets it, no later instance in the process initializes
     * MMKV again.
     */
    private static boolean initialized = false;
    /**
     * Keyed by store name and shared by all instances, so two wrappers for the same name use the
     * same MMKV object.
     */
    private static Map<String, MMKV> mmkvCache = new ConcurrentHashMap<>();

    MmkvSharedPreferences(Context context, String name) {
        if (!initialized) {
            synchronized (MmkvSharedPreferences.class) {
                // The second check under the lock stops two threads that both passed the outer
                // test from initializing twice.
                if (!initialized) {
                    // The application context is used, so the Context passed by the caller is not
                    // held through MMKV initialization.
                    MMKV.initialize(context.getApplicationContext());
                    initialized = true;
                }
            }
        }

        // Repeated names reuse the cached instance, read safely outside the lock. Only the first
        // request for a name opens it through mmkvWithID.
        if (mmkvCache.containsKey(name)) {
            mmkv = mmkvCache.get(name);
        } else {
            synchronized (mmkvCache) {
                // Checks again under the lock, because another thread may have added this name
                // after the unlocked check. Without this, two MMKV objects could be opened for one
                // name and one of them would replace the other in the cache.
                if (mmkvCache.containsKey(name)) {
                    mmkv = mmkvCache.get(name);
                } else {
                    mmkv = MMKV.mmkvWithID(name);
                    mmkvCache.put(name, mmkv);
                }
            }
        }
    }

    @Override
    public Map<String, ?> getAll() {
        return mmkv.getAll();
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        return mmkv.decodeString(key, defValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        return mmkv.decodeStringSet(key, defValues);
    }

    @Override
    public int getInt(String key, int defValue) {
        return mmkv.decodeInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return mmkv.decodeLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return mmkv.decodeFloat(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return mmkv.decodeBool(key, defValue);
    }

    @Override
    public boolean contains(String key) {
        return mmkv.contains(key);
    }

    @Override
    public Editor edit() {
        // Each call returns a new editor, but all of them write to the same mmkv, so changes are
        // visible to readers before commit.
        return new MmkvEditor();
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        mmkv.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        mmkv.unregisterOnSharedPreferenceChangeListener(listener);
    }

    // MMKV writes immediately, so commit and apply have nothing left to do
    private class MmkvEditor implements Editor {
        @Override
        public Editor putString(String key, @Nullable String value) {
            mmkv.encode(key, value);
            return this;
        }

        @Override
        public Editor putStringSet(String key, @Nullable Set<String> values) {
            mmkv.encode(key, values);
            return this;
        }

        @Override
        public Editor putInt(String key, int value) {
            mmkv.encode(key, value);
            return this;
        }

        @Override
        public Editor putLong(String key, long value) {
            mmkv.encode(key, value);
            return this;
        }

        @Override
        public Editor putFloat(String key, float value) {
            mmkv.encode(key, value);
            return this;
        }

        @Override
        public Editor putBoolean(String key, boolean value) {
            mmkv.encode(key, value);
            return this;
        }

        @Override
        public Editor remove(String key) {
            // The key is removed immediately, not when commit runs.
            mmkv.remove(key);
            return this;
        }

        @Override
        public Editor clear() {
            // Calls take effect in the order they are made. A put followed by clear in one editor
            // loses the put, because clear removes every key in this named store at once.
            mmkv.clearAll();
            return this;
        }

        @Override
        public boolean commit() {
            return true;
        }

        @Override
        public void apply() {

        }
    }
}
