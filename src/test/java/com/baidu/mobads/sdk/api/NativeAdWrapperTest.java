/*
 * Robolectric tests of the ad wrapper layer around a plugin ad. Registering views reports an
 * impression, and a click reaches the plugin. Download messages are filtered by ad id, and a pause
 * reaches the download manager. Other tests check a creative view's exact call order, a splash
 * container relaying show and focus to the splash loader, and the text and flags of a download
 * notification. The plugin, loader and manager keep lists of what they were asked, which the tests
 * read.
 */
package com.baidu.mobads.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobads.sdk.internal.AppDownloadManager;
import com.baidu.mobads.sdk.internal.DownloadStatusObservable;
import com.baidu.mobads.sdk.internal.PluginCpuAd;
import com.baidu.mobads.sdk.internal.SplashContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NativeAdWrapperTest {
    /**
     * Turns each status callback into "action status" text, and each performance note into its raw
     * text, in arrival order.
     */
    static class Statuses implements StatusListener {
        final List<String> events = new ArrayList<>();

        @Override
        public void onStatusChanged(String action, int status) {
            events.add(action + " " + status);
        }

        @Override
        public void onNotifyPerformance(String info) {
            events.add(info);
        }
    }

    @Test
    public void wrapperReportsClickImpressionAndDownload() {
        Application app = RuntimeEnvironment.getApplication();
        PluginCpuAd plugin = new PluginCpuAd("ad1", "新闻", true);
        Map<String, Object> config = new HashMap<>();
        config.put("channel", 1);
        // The wrapper gets its own copy of the config map.
        NativeAdWrapper ad = new NativeAdWrapper(app, plugin, new HashMap<>(config));
        Statuses statuses = new Statuses();
        View root = new View(app);
        TextView text = new TextView(app);
        ad.registerViewForInteraction(root, Collections.singletonList(text), null, statuses);
        // Registration alone reports exactly one event, the impression with the ad id, before any
        // click.
        assertEquals(List.of("impression ad1"), statuses.events);
        // The click makes the plugin record an impression and "video 2 0", with click as its last
        // call.
        text.performClick();
        assertTrue(plugin.calls.contains("impression"));
        assertTrue(plugin.calls.contains("video 2 0"));
        assertEquals("click", plugin.calls.get(plugin.calls.size() - 1));
        // After the click, the registered text view is no longer clickable.
        assertFalse(text.isClickable());

        DownloadStatusObservable downloads = new DownloadStatusObservable();
        downloads.addObserver(ad);
        // Status 3 is the value the next matching download message reports.
        plugin.setDownloadStatus(3);
        // The message for ad2 is dropped. The one for ad1 reports its action with the plugin's
        // status, giving "downloading 3".
        downloads.publish(new DownloadMessage("other", Collections.singletonMap("adid", "ad2")));
        downloads.publish(new DownloadMessage("downloading", Collections.singletonMap("adid", "ad1")));
        assertEquals("downloading 3", statuses.events.get(statuses.events.size() - 1));
        ad.pauseAppDownload();
        // The pause reaches the manager as the package com.example.ad1, which pairs with ad id
        // ad1.
        assertTrue(AppDownloadManager.getInstance(app).paused.contains("com.example.ad1"));
        // A wrapper over a plain Object pauses without throwing and reports no app download.
        NativeAdWrapper unknown = new NativeAdWrapper(app, new Object(), null);
        unknown.pauseAppDownload();
        assertFalse(unknown.isDownloadApp());
    }

    @Test
    public void creativeViewAlsoReportsItCanBeClicked() {
        Application app = RuntimeEnvironment.getApplication();
        PluginCpuAd plugin = new PluginCpuAd("ad3", "视频", false);
        NativeAdWrapper ad = new NativeAdWrapper(app, plugin, null);
        CpuVideoView video = new CpuVideoView(app);
        // The same video view is registered as both the clickable view and the creative view.
        ad.registerViewForInteraction(new View(app), List.of(video), List.of(video), new Statuses());
        video.performClick();
        // The plugin sees impression, visible and "video 1 0" from registration, then creative,
        // "video 1 0" again and "can click" from the click, in that exact order.
        assertEquals(List.of("impression", "visible", "video 1 0", "creative", "video 1 0", "can click"), plugin.calls);
    }

    @Test
    public void splashContainerEventsReachTheAd() {
        SplashAdLoader splash = new SplashAdLoader();
        SplashContainer container = new SplashContainer(RuntimeEnvironment.getApplication());
        SplashContainerListener relay = new SplashContainerListener(splash, container);
        // Showing before any product is loaded records exactly one failure message and nothing
        // else.
        relay.onShow(0, 0);
        assertEquals(List.of("展现失败，请重新load"), splash.failures);
        splash.product = new SplashAdLoader.Product();
        splash.loaded = true;
        // Once a product is loaded, show and focus reach it as container, show, "focus true", in
        // order.
        relay.onShow(0, 0);
        relay.onWindowFocusChanged(true);
        assertEquals(List.of("container", "show", "focus true"), splash.product.calls);
        // Showing clears loaded, so a loaded splash is shown once.
        assertFalse(splash.loaded);
        // A ResultInfo built from null reports code -1.
        assertEquals(-1, new ResultInfo(null).getCode());
    }

    @Test
    public void downloadNotificationCarriesItsProgress() {
        // The ticker text comes from the third argument, and the built notification has a custom
        // content view.
        Notification notification = new DownloadNotificationBuilder().build(RuntimeEnvironment.getApplication(), null, "下载", null, "应用", "", "50%",
                true, 50, android.R.drawable.stat_sys_download, "暂停", null);
        assertEquals("下载", notification.tickerText.toString());
        assertTrue(notification.contentView != null);
        // Masking both flags shows that ongoing is set and auto-cancel is clear for these
        // arguments.
        assertEquals(Notification.FLAG_ONGOING_EVENT,
                notification.flags & (Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL));
    }
}
