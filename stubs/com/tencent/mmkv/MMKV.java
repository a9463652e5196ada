package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Tencent's MMKV key-value store, whose native library is built for devices only.
 * Each id is one store, shared by all its instances and written through to a file under the
 * app's files/mmkv folder, so values outlive the instance and the process.
 */
public class MMKV {
    private static File rootDir;
    private static final Map<String, MMKV> STORES = new HashMap<>();
    private final File file;
    private final HashMap<String, Object> values;
    private final List<SharedPreferences.OnSharedPreferenceChangeListener> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private MMKV(File file) {
        this.file = file;
        HashMap<String, Object> loaded = new HashMap<>();
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                loaded = (HashMap<String, Object>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        values = loaded;
    }

    public static String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv");
        rootDir.mkdirs();
        return rootDir.getAbsolutePath();
    }

    public static MMKV mmkvWithID(String id) {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        synchronized (STORES) {
            String key = new File(rootDir, id).getAbsolutePath();
            MMKV mmkv = STORES.get(key);
            if (mmkv == null) {
                mmkv = new MMKV(new File(key));
                STORES.put(key, mmkv);
            }
            return mmkv;
        }
    }

    private synchronized Object get(String key, Object defValue) {
        Object value = values.get(key);
        return value == null ? defValue : value;
    }

    private boolean put(String key, Object value) {
        synchronized (this) {
            if (value == null) values.remove(key);
            else values.put(key, value);
            save();
        }
        for (SharedPreferences.OnSharedPreferenceChangeListener listener : new ArrayList<>(listeners)) {
            listener.onSharedPreferenceChanged(null, key);
        }
        // This gives true even when save() could not write the file, unlike MMKV's encode, which
        // returns false when the write fails.
        return true;
    }

    private void save() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(values);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * This gives a copy of every value, while MMKV itself throws UnsupportedOperationException
     * from getAll and points to allKeys() instead.
     */
    public synchronized Map<String, ?> getAll() {
        return new HashMap<>(values);
    }

    public String decodeString(String key, String defValue) {
        return (String) get(key, defValue);
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defValue) {
        return (Set<String>) get(key, defValue);
    }

    public int decodeInt(String key, int defValue) {
        // A key that holds another type throws ClassCastException here, while MMKV itself does not
        // check the stored type.
        return (Integer) get(key, defValue);
    }

    public long decodeLong(String key, long defValue) {
        return (Long) get(key, defValue);
    }

    public float decodeFloat(String key, float defValue) {
        return (Float) get(key, defValue);
    }

    public boolean decodeBool(String key, boolean defValue) {
        return (Boolean) get(key, defValue);
    }

    public synchronized boolean contains(String key) {
        return values.containsKey(key);
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, Set<String> value) {
        return put(key, value == null ? null : new HashSet<>(value));
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, float value) {
        return put(key, value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public void remove(String key) {
        put(key, null);
    }

    public void clearAll() {
        synchronized (this) {
            values.clear();
            save();
        }
    }

    /**
     * Listeners here hear each put and remove, with a null SharedPreferences, while MMKV itself
     * throws UnsupportedOperationException when one is registered.
     */
    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        listeners.add(listener);
    }

    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        listeners.remove(listener);
    }
}
