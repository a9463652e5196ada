/*
 * Reads every picture's file path and folder name from the MediaStore, newest first, and groups
 * them into albums that observers receive through LiveData. The all-pictures album comes first and
 * is the only one enabled. Folder albums follow in the order their first picture was met. Each row
 * lands in two albums, as two separate SectionItem objects holding the same path.
 */
package com.zaldelix.scan.viewmodel;

import android.app.Application;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tortazo.thread.PoolManager;
import com.zaldelix.scan.models.SectionData;
import com.zaldelix.scan.models.SectionItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's pictures as albums: first one of all pictures, open at the start, then one per
 * folder. Each item's text is the picture's file path.
 */
public class ImageViewModel extends AndroidViewModel {
    private final MutableLiveData<List<SectionData>> albums = new MutableLiveData<>();

    public ImageViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<SectionData>> getAlbums() {
        return albums;
    }

    public void loadAlbums() {
        // The query runs on the thread PoolManager.io picks, and postValue hands the list to
        // observers on the main thread, which setValue would not allow from there.
        PoolManager.io(() -> albums.postValue(queryAlbums()));
    }

    private List<SectionData> queryAlbums() {
        SectionData all = album("所有图片");
        all.enabled = true;
        // Insertion order is kept, and rows arrive by DATE_MODIFIED descending, so the folder
        // holding the most recently changed picture comes right after the all-pictures album.
        Map<String, SectionData> folders = new LinkedHashMap<>();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // Try-with-resources closes the cursor. A null cursor skips the loop and closes nothing,
        // so the result is just the empty all-pictures album.
        try (Cursor cursor = getApplication().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                SectionItem item = new SectionItem();
                // Indexes follow the columns array: 0 is the file path and 1 is the folder name.
                item.text = cursor.getString(0);
                String folder = cursor.getString(1);
                // A null folder name is a valid key in this map, so all such pictures share one
                // album whose title is null.
                SectionData section = folders.get(folder);
                if (section == null) {
                    section = album(folder);
                    folders.put(folder, section);
                }
                add(section, item);
                // A second object keeps the folder album and the all-pictures album from sharing
                // an item.
                SectionItem copy = new SectionItem();
                copy.text = item.text;
                add(all, copy);
            }
        }
        List<SectionData> result = new ArrayList<>();
        result.add(all);
        result.addAll(folders.values());
        return result;
    }

    private static SectionData album(String name) {
        SectionData album = new SectionData();
        album.title = name;
        album.subtitle = name;
        album.items = new ArrayList<>();
        return album;
    }

    private static void add(SectionData album, SectionItem item) {
        album.items.add(item);
        // The count is refreshed after each add and always equals the list size, for example 3
        // after the third picture of a folder.
        album.count = album.items.size();
    }
}
