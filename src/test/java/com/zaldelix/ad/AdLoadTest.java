/*
 * Robolectric tests of the app's ad loader. Each test loads a splash, rewarded or native ad for a
 * fresh activity, shows it through a Recorder, and checks the callbacks and the events FeatureGate
 * tracked. The last test makes loads fail through the ad.fail property and expects the error only
 * after the configured timeout, with a retry count of 1 on the tracked request.
 */
package com.zaldelix.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import com.zaldelix.scan.Application;
import com.zaldelix.scan.Flow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.config.AppConfig;
import tracker.FeatureGate;

@RunWith(RobolectricTestRunner.class)
public class AdLoadTest {
    /**
     * A copy-on-write list lets callbacks add on any thread while the test thread reads it.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private Activity activity;
    private IAdLoad adLoader;
    private Ad loaded;

    /**
     * Records every callback of a load and of the show of the loaded ad.
     */
    private class Recorder implements AdLoadListener, IncentiveAdListener, NativeAdListener {
        @Override
        public void onSuccess(Ad ad) {
            // The loaded ad is stored instead of logged, so events holds only the callbacks of the
            // show.
            loaded = ad;
        }

        @Override
        public void onError() {
            events.add("onError");
        }

        @Override
        public void onSuccess() {
            events.add("onSuccess");
        }

        @Override
        public void onClose() {
            events.add("onClose");
        }

        @Override
        public void onClick() {
            events.add("onClick");
        }

        @Override
        public void onIncentive() {
            events.add("onIncentive");
        }

        @Override
        public void onSkipped() {
            events.add("onSkipped");
        }

        @Override
        public void onSuccess(View view) {
            events.add("view");
        }
    }

    @Before
    public void start() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        // initAd sets up app.adLoader, which every test uses.
        app.initAd();
        adLoader = app.adLoader;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void restore() {
        // The failure switch and the timeout that the last test changes are set back after each
        // test.
        System.clearProperty("ad.fail");
        AppConfig.setTimeoutMillis(10000);
    }

    /**
     * Scans from the newest tracked event backwards, returning the latest one with that name, or
     * null when there is none.
     */
    private static Map<String, Object> tracked(String event) {
        List<Map<String, Object>> all = FeatureGate.getInstance().getEvents();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (event.equals(all.get(i).get("event"))) return all.get(i);
        }
        return null;
    }

    @Test
    public void splashShowsThenCloses() {
        Recorder recorder = new Recorder();
        adLoader.loadSplash(recorder, activity);
        Flow.until(() -> loaded != null);
        assertEquals("splash", tracked("ad_request").get("ad_type"));
        loaded.show(recorder);
        Flow.until(() -> events.contains("onClose"));
        // A splash show gives exactly onSuccess then onClose, with no click or reward.
        assertEquals(List.of("onSuccess", "onClose"), events);
        assertEquals("splash", tracked("ad_show").get("ad_type"));
    }

    @Test
    public void rewardedAdGivesItsReward() {
        Recorder recorder = new Recorder();
        adLoader.loadIncentive(recorder, activity);
        Flow.until(() -> loaded != null);
        loaded.show(recorder);
        Flow.until(() -> events.contains("onClose"));
        // The reward is given exactly once per show.
        assertEquals(1, Collections.frequency(events, "onIncentive"));
        assertEquals("incentive", loaded.getType());
        // A second show with no listener must finish without throwing.
        loaded.show(null);
        Flow.until(() -> true);
    }

    @Test
    public void nativeAdRendersItsView() {
        Recorder recorder = new Recorder();
        adLoader.loadNative(recorder, activity, 300, 200);
        Flow.until(() -> loaded != null);
        loaded.show(recorder);
        Flow.until(() -> events.contains("view"));
        assertEquals("native", loaded.getType());
    }

    @Test
    public void failingLoadsRetryUntilTheTimeout() {
        System.setProperty("ad.fail", "true");
        // Every load fails, and the loader keeps retrying until 7000 ms have passed.
        AppConfig.setTimeoutMillis(7000);
        long start = SystemClock.uptimeMillis();
        adLoader.loadSplash(new Recorder(), activity);
        Flow.until(() -> events.contains("onError"));
        // onError arrives no sooner than the 7000 ms timeout after the first load call.
        assertTrue(SystemClock.uptimeMillis() - start >= 7000);
        Map<String, Object> request = tracked("ad_request");
        assertNotNull(request);
        // The latest ad_request event carries fill_retry_times = 1.
        assertEquals(1, request.get("fill_retry_times"));
    }
}
