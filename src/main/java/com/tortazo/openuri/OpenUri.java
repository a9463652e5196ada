package com.tortazo.openuri;

import android.net.Uri;

import com.tortazo.life.AppLife;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a content or file uri, or a plain path, as a stream; null when it can't be opened.
 */
public class OpenUri {
    public InputStream openUri(Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) return openUri(uri.getPath());
        try {
            return AppLife.getLife().getApplication().getContentResolver().openInputStream(uri);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    public InputStream openUri(String path) {
        if (path == null) return null;
        if (path.contains("://")) return openUri(Uri.parse(path));
        try {
            return new FileInputStream(path);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
