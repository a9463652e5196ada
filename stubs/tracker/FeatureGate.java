package tracker;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics SDK that the app reports to: it logs and keeps each event, and
 * tells whether this is the app's first run (the first init on this device).
 */
public class FeatureGate {
    private static final FeatureGate INSTANCE = new FeatureGate();
    private final List<Map<String, Object>> events = Collections.synchronizedList(new ArrayList<>());
    private boolean firstRun = true;

    public static FeatureGate getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean enabled, boolean organic) {
        SharedPreferences prefs = context.getSharedPreferences("feature_gate", Context.MODE_PRIVATE);
        firstRun = !prefs.getBoolean("started", false);
        prefs.edit().putBoolean("started", true).apply();
        Log.i("FeatureGate", "init enabled=" + enabled + " organic=" + organic);
    }

    public boolean isFirstRun() {
        return firstRun;
    }

    public void track(String event, Map<String, Object> data, Map<String, Object> extra) {
        Map<String, Object> record = new HashMap<>(data);
        record.put("event", event);
        events.add(record);
        Log.i("FeatureGate", record.toString());
    }

    /**
     * The events tracked so far, oldest first.
     */
    public List<Map<String, Object>> getEvents() {
        return new ArrayList<>(events);
    }
}
