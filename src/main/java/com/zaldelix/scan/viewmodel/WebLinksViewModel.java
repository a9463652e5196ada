/*
 * Parses the bundled links.json into a list of MenuItem with Gson and publishes it to observers of
 * getItems when load is called.
 */
package com.zaldelix.scan.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldelix.scan.models.MenuItem;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

/**
 * The links of the second tab, read from the app's links.json.
 */
public class WebLinksViewModel extends AndroidViewModel {
    private final MutableLiveData<List<MenuItem>> items = new MutableLiveData<>();

    public WebLinksViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<MenuItem>> getItems() {
        return items;
    }

    public void load() {
        // The read and setValue run on the calling thread, which must be the main thread.
        try (Reader reader = new InputStreamReader(getApplication().getAssets().open("links.json"), "UTF-8")) {
            // The anonymous TypeToken subclass carries the full List<MenuItem> type. Gson needs it
            // to build MenuItem elements, since a raw List gives map elements.
            items.setValue(new Gson().fromJson(reader, new TypeToken<List<MenuItem>>() {}.getType()));
        } catch (IOException e) {
            // On a read failure, items keeps its previous value and observers get no new list.
            e.printStackTrace();
        }
    }
}
