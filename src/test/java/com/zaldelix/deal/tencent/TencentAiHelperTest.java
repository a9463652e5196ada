/*
 * Drives the Tencent image helper against a loopback stub server and checks what each asynchronous
 * task reports through its listener. It also checks the quota counting in UserPrefs and the
 * size-bounded file cache. The stub starts once per class, and its URL without the final character
 * is set as tencent.fmu.url. Each test gets the singleton through helper(), starts a task with a
 * fresh Events listener, and then blocks in last() until the task has reported.
 */
package com.zaldelix.deal.tencent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zaldelix.deal.FileLruCache;
import com.zaldelix.deal.TaskListener;
import com.zaldelix.scan.Flow;
import com.zaldelix.scan.Pictures;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.config.AppConfig;
import app.config.UserPrefs;
import stub.server.FmuServer;

@RunWith(RobolectricTestRunner.class)
public class TencentAiHelperTest {
    private static FmuServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new FmuServer();
        System.setProperty("tencent.fmu.url", server.url().substring(0, server.url().length() - 1));
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    /**
     * What a task reports, in order: "start", then "ok <path>" or "error <message>".
     */
    static class Events implements TaskListener {
        /**
         * A copy-on-write list, because callbacks can be added from the app's threads while the
         * test thread polls size() inside last().
         */
        final List<String> events = new CopyOnWriteArrayList<>();

        @Override
        public void onStart() {
            events.add("start");
        }

        @Override
        public void onSuccess(String url) {
            events.add("ok " + url);
        }

        @Override
        public void onError(String err) {
            events.add("error " + err);
        }

        /**
         * Pumps the main looper through Flow.until until exactly two events are recorded, so a
         * task that reported three before the check would time out. It then asserts the first
         * event was start and returns the outcome line.
         */
        String last() {
            Flow.until(() -> events.size() == 2);
            assertEquals("start", events.get(0));
            return events.get(1);
        }
    }

    /**
     * Re-runs init on every call, so each test gets a configured singleton whatever order the
     * tests run in.
     */
    private static TencentAiHelper helper() {
        TencentAiHelper helper = TencentAiHelper.getInstance();
        helper.init(RuntimeEnvironment.getApplication(), "secret-id", "secret-key");
        return helper;
    }

    @Test
    public void eachTaskSavesTheReturnedImage() throws Exception {
        // Quota counting starts from the loaded prefs. With the limit at 2, the user is still
        // within quota after the first task and over it after the second, as the asserts after
        // each task show.
        UserPrefs.getInstance().load(RuntimeEnvironment.getApplication());
        AppConfig.setLimit(2);
        File page = Pictures.page("FACE");
        TencentAiHelper helper = helper();
        Events enhance = new Events();
        helper.enhanceString(page.getPath(), 10, 80, enhance);
        String result = enhance.last();
        assertTrue(result, result.startsWith("ok "));
        // The path follows the three-character "ok " prefix, hence substring(3). The file there
        // must hold exactly the source page's bytes, so the returned image is written out
        // unchanged.
        assertArrayEquals(Files.readAllBytes(page.toPath()), Files.readAllBytes(new File(result.substring(3)).toPath()));
        assertTrue(UserPrefs.getInstance().isWithinQuota());

        Events beautify = new Events();
        helper.beautifyString(page.getPath(), 30, 10, 70, 70, beautify);
        assertTrue(beautify.last().startsWith("ok "));
        assertFalse(UserPrefs.getInstance().isWithinQuota());
        // Raises the limit above the two tasks already counted before the third task runs.
        AppConfig.setLimit(10);
        Events colors = new Events();
        // One region at left 1, top 2, 30 wide and 40 high. The setters chain because each returns
        // the RectParam.
        helper.extractColorsString(page.getPath(), new RectParam[]{new RectParam().setLeft(1).setTop(2).setWidth(30).setHeight(40)}, colors);
        assertTrue(colors.last().startsWith("ok "));
    }

    @Test
    public void unreadableSourceNoRegionsOrErrorAnswerFail() throws Exception {
        TencentAiHelper helper = helper();
        Events missing = new Events();
        helper.enhanceString("/no/such/file.png", 10, 80, missing);
        // A path with no file behind it ends in the "target is null" error.
        assertEquals("error target is null", missing.last());
        Events noRegions = new Events();
        helper.extractColorsString(Pictures.page("FACE").getPath(), new RectParam[0], noRegions);
        // An empty region array ends in "not found colors", not a success.
        assertEquals("error not found colors", noRegions.last());
        File text = File.createTempFile("text", ".png");
        Files.writeString(text.toPath(), "not a picture");
        Events refused = new Events();
        helper.beautifyString(text.getPath(), 30, 10, 70, 70, refused);
        // Bytes that are not an image come back as an error whose message carries
        // ImageDecodeFailed through to onError.
        assertTrue(refused.last(), refused.last().contains("ImageDecodeFailed"));
    }

    @Test
    public void cachePushesOutTheOldestFile() throws Exception {
        File dir = Files.createTempDirectory("cache").toFile();
        // Capacity is 2: after putting 0, 1 and 2, only file 0 is deleted from disk.
        FileLruCache cache = new FileLruCache(dir, 2);
        File[] files = new File[3];
        for (int i = 0; i < 3; i++) {
            files[i] = new File(dir, i + ".jpg");
            Files.writeString(files[i].toPath(), "image " + i);
            cache.put(files[i]);
        }
        assertFalse(files[0].exists());
        assertTrue(files[1].exists() && files[2].exists());
        // Reading 1.jpg makes it the most recently used, so putting 3.jpg evicts 2.jpg instead of
        // 1.jpg.
        cache.get("1.jpg");
        File fourth = new File(dir, "3.jpg");
        Files.writeString(fourth.toPath(), "image 3");
        cache.put(fourth);
        assertFalse(files[2].exists());
        assertTrue(files[1].exists());
    }
}
