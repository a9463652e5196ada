/*
 * Keeps one shared instance that holds the channel in memory and mirrors it to a private
 * preferences file named tracking. init reloads the stored channel from that file.
 */
package com.zaldelix.trackingio;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The install channel that attribution answered, kept for the next start.
 */
public class ChannelTracker {
    private static final ChannelTracker INSTANCE = new ChannelTracker();
    private SharedPreferences prefs;
    private String channel;

    public static ChannelTracker getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The application context keeps the preferences from holding on to an activity.
        prefs = context.getApplicationContext().getSharedPreferences("tracking", Context.MODE_PRIVATE);
        channel = prefs.getString("channel", null);
    }

    public boolean hasChannel() {
        // Null and empty both count as no channel.
        return !TextUtils.isEmpty(channel);
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
        // Before init, prefs is null, so the channel stays in memory only and is gone on the next
        // start. apply writes in the background.
        if (prefs != null) prefs.edit().putString("channel", channel).apply();
    }
}
