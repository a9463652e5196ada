/*
 * Keeps a count-limited cache of files in one directory, keyed by file name. Once the count passes
 * the limit, it evicts the least recently used file and deletes it from disk. The constructor
 * loads existing files oldest-modified first, and get refreshes a file's modification time, so
 * recency order survives a restart.
 */
package com.zaldelix.deal;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;

public class FileLruCache {
    /**
     * With access order on (third argument true), each get or put moves its key to the tail, so
     * the head is the eviction candidate.
     */
    public LinkedHashMap<String, File> entries = new LinkedHashMap<>(0, 0.75f, true);

    private long currentSize = 0L;
    /** Maximum number of cached files. */
    private long maxSize;

    public FileLruCache(File dir, long cacheSize) {
        if (dir == null) {
            throw new NullPointerException("dir id null");
        } else if (cacheSize <= 0) {
            throw new RuntimeException("cacheSize <= 0");
        }
        this.maxSize = cacheSize;
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                Arrays.sort(files, new Comparator<File>() {
                    @Override
                    public int compare(File f1, File f2) {
                        // Uses the sign of the long difference instead of casting it to int, which
                        // could overflow.
                        long result = f1.lastModified() - f2.lastModified();
                        if (result > 0) {
                            return 1;
                        } else if (result < 0) {
                            return -1;
                        }
                        return 0;
                    }
                });
                for (File file : files) {
                    put(file);
                }
            }
        } else {
            dir.mkdirs();
        }
    }

    public synchronized void put(File file) {
        if (file == null) {
            return;
        }
        currentSize += 1;
        entries.put(file.getName(), file);
        // With maxSize 40, adding a 41st file removes the head entry and deletes that file.
        while (currentSize > maxSize) {
            remove(entries.entrySet().iterator().next().getKey());
        }
    }

    public synchronized File get(String key) {
        File result = entries.get(key);
        if (result == null) {
            return null;
        }
        result.setLastModified(System.currentTimeMillis());
        return result;
    }

    public synchronized boolean remove(String key) {
        File file = entries.remove(key);
        if (file == null) {
            return false;
        }
        currentSize -= 1;
        file.delete();
        return true;
    }
}
