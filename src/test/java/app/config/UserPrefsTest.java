/*
 * Robolectric tests of UserPrefs and of the config file built by SharedPreferencesBuilder, where
 * storage types 1 and 0 pick different stores. They cover the daily save quota, the dismissed IMEI
 * notice, a stored guide URL read back, and writes and clears on each store.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaldelix.controller.save.SharedPreferencesBuilder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserPrefsTest {
    /**
     * Builds a new preferences object over the file named config on each call. Type 1 is the store
     * UserPrefs writes to, as the assertions read it there.
     */
    private static SharedPreferences config(int storageType) {
        return new SharedPreferencesBuilder().setContext(RuntimeEnvironment.getApplication())
                .setMode(Context.MODE_PRIVATE).setName("config").setStorageType(storageType).getPreferences();
    }

    @After
    public void restoreLimit() {
        // Tests lower the limit, so it is set back to 10 after each one.
        AppConfig.setLimit(10);
    }

    @Test
    public void dailyQuotaCountsStoredSaves() {
        UserPrefs prefs = UserPrefs.getInstance();
        prefs.load(RuntimeEnvironment.getApplication());
        // With a limit of 2, the quota holds at 0 and 1 saves and fails at 2.
        AppConfig.setLimit(2);
        assertTrue(prefs.isWithinQuota());
        prefs.recordSave();
        assertTrue(prefs.isWithinQuota());
        prefs.recordSave();
        assertFalse(prefs.isWithinQuota());
        // The two saves are stored as save_times = 2 in the type-1 config file.
        assertEquals(2, config(1).getInt("save_times", 0));
        // A stored save_time from another day plus a reload, with the limit at -1, leaves the user
        // within quota again.
        config(1).edit().putString("save_time", "yesterday").commit();
        prefs.load(RuntimeEnvironment.getApplication());
        AppConfig.setLimit(-1);
        assertTrue(prefs.isWithinQuota());
    }

    @Test
    public void dismissedImeiAndStoredGuideUrlsAreReadBack() {
        UserPrefs prefs = UserPrefs.getInstance();
        // The URL is written before load, so load must pick it up from the store.
        config(1).edit().putString("guide_url_2", "https://guide.example/2").commit();
        prefs.load(RuntimeEnvironment.getApplication());
        assertEquals("https://guide.example/2", prefs.getGuideUrl2());
        assertTrue(prefs.isImeiShown());
        prefs.dismissImei();
        assertFalse(prefs.isImeiShown());
        // The dismissal survives a reload, so it is stored and not only held in memory.
        prefs.load(RuntimeEnvironment.getApplication());
        assertFalse(prefs.isImeiShown());
    }

    @Test
    public void storageTypeChoosesMmkvOrPlatformPreferences() {
        // Both a string and a string set written to type 1 read back equal.
        config(1).edit().putString("k", "mmkv").putStringSet("s", java.util.Set.of("a")).commit();
        assertEquals("mmkv", config(1).getString("k", null));
        assertEquals(java.util.Set.of("a"), config(1).getStringSet("s", null));
        // A key written to type 1 is not seen through type 0, so the two stores are separate.
        assertFalse(config(0).contains("k"));
        config(0).edit().putString("k", "platform").commit();
        // A type-0 write lands in the platform preferences file of the same name and mode.
        assertEquals("platform", RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).getString("k", null));
        // The assertion expects the type-1 editor's clear to take effect without commit or apply
        // being called.
        config(1).edit().clear();
        assertFalse(config(1).contains("k"));
    }
}
