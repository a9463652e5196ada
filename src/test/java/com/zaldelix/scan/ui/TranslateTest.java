/*
 * Tests the translate flow: TranslateCamera is built with a source and a target language, a
 * picture is fed in as an album result, and the Intents it starts are followed through DealImage
 * to DealResult. Two further tests check that the same language on both sides, or a daily limit of
 * zero, stops the flow with a toast before any further screen starts.
 */
package com.zaldelix.scan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.zaldelix.scan.Flow;
import com.zaldelix.scan.OcrServerRule;
import com.zaldelix.scan.Pictures;
import com.zaldelix.scan.ui.activities.DealImage;
import com.zaldelix.scan.ui.activities.DealResult;
import com.zaldelix.scan.ui.activities.MainActivity;
import com.zaldelix.scan.ui.activities.TranslateCamera;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.config.AppConfig;
import app.config.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class TranslateTest {
    /**
     * A JUnit class rule, so one server serves every test of the class.
     */
    @ClassRule
    public static final OcrServerRule OCR = new OcrServerRule();

    /**
     * Granting both permissions before each test keeps the screens from asking for them, and the
     * saved preferences are loaded into the shared instance.
     */
    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        UserPrefs.getInstance().load(RuntimeEnvironment.getApplication());
    }

    /**
     * Opens the screen with the languages, picks the picture in the album and answers the
     * screen's request.
     */
    private TranslateCamera pick(String from, String to, String path) {
        // Building the activity with its intent runs it through setup, so the helper starts from a
        // ready screen.
        TranslateCamera camera = Robolectric.buildActivity(TranslateCamera.class,
                TranslateCamera.createIntent(RuntimeEnvironment.getApplication(), from, to)).setup().get();
        Flow.until(() -> true);
        // This click asks the album for a picture, using a start for a result.
        camera.onClick(1);
        Intent album = shadowOf(camera).getNextStartedActivityForResult().intent;
        // The album start is recorded both for results and as a plain start, and this drops the
        // plain one. A later getNextStartedActivity then sees only what the result caused.
        shadowOf(camera).getNextStartedActivity();
        shadowOf(camera).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("path", path));
        return camera;
    }

    @Test
    public void pickedPictureIsTranslated() throws Exception {
        // Only this test reaches recognition, and the others stop before any request is sent.
        OcrServerRule.initClient();
        TranslateCamera camera = pick("英语", "中文", Pictures.page("GOOD MORNING").getPath());
        DealImage deal = Robolectric.buildActivity(DealImage.class, RecognizeTest.next(camera)).setup().get();
        DealResult result = Robolectric.buildActivity(DealResult.class, RecognizeTest.next(deal)).setup().get();
        assertEquals("翻译结果", result.titleText.get());
        assertEquals("GOOD MORNING\n", result.resultText.get());

        // Click 2 copies the shown text to the system clipboard, and the next line reads it back.
        result.onClick(2);
        ClipboardManager clipboard = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("GOOD MORNING\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Click 0 starts MainActivity and finishes the result screen.
        result.onClick(0);
        assertEquals(MainActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        assertTrue(result.isFinishing());
    }

    @Test
    public void sameLanguageOpensNothing() throws Exception {
        // The helper already removed the album start, so a null here means the result started
        // nothing.
        TranslateCamera camera = pick("英语", "英语", Pictures.page("A").getPath());
        assertEquals("原语言和目标语言不能一样", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(camera).getNextStartedActivity());
    }

    @Test
    public void dayLimitOpensNothing() throws Exception {
        // The limit is global, so the finally block puts it back to 10 even when a check fails.
        // Otherwise later tests would be blocked.
        AppConfig.setLimit(0);
        try {
            TranslateCamera camera = pick("英语", "中文", Pictures.page("A").getPath());
            assertEquals("今日使用次数已达上限", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(camera).getNextStartedActivity());
        } finally {
            AppConfig.setLimit(10);
        }
    }
}
