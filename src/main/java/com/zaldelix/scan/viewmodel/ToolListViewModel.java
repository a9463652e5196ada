/*
 * Parses the bundled home.json into one HomeData object with Gson and publishes it to observers of
 * getItems when load is called.
 */
package com.zaldelix.scan.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.zaldelix.scan.models.HomeData;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * The rows of the tool list, read from the app's home.json.
 */
public class ToolListViewModel extends AndroidViewModel {
    private final MutableLiveData<HomeData> items = new MutableLiveData<>();

    public ToolListViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<HomeData> getItems() {
        return items;
    }

    public void load() {
        // setValue requires the main thread, so load must be called there. The asset is decoded as
        // UTF-8 and the reader is closed by try-with-resources.
        try (Reader reader = new InputStreamReader(getApplication().getAssets().open("home.json"), "UTF-8")) {
            items.setValue(new Gson().fromJson(reader, HomeData.class));
        } catch (IOException e) {
            // When the asset cannot be opened or read, items keeps its previous value, which is
            // null before any successful load.
            e.printStackTrace();
        }
    }
}
