/*
 * Drives the scan-to-text screens under Robolectric by building each activity from the Intent that
 * the one before it started, then checking the result screen, a toast or a permission request. The
 * class rule keeps one OCR server for all tests, and each test that reaches recognition calls
 * initClient first. Before a capture, the system property camera.frame is set to a rendered page,
 * and the camera view decodes that file as its shot.
 */
package com.zaldelix.scan.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldelix.scan.Flow;
import com.zaldelix.scan.OcrServerRule;
import com.zaldelix.scan.Pictures;
import com.zaldelix.scan.R;
import com.zaldelix.scan.ui.activities.DealImage;
import com.zaldelix.scan.ui.activities.DealResult;
import com.zaldelix.scan.ui.activities.FileScan;
import com.zaldelix.scan.ui.activities.RecognizeCamera;
import com.zaldelix.scan.ui.dialogs.ConfirmDialog;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;


import app.config.UserPrefs;

/**
 * Robolectric runs the activities on the JVM, and its shadows record started activities,
 * permission requests, dialogs and toasts for the checks.
 */
@RunWith(RobolectricTestRunner.class)
public class RecognizeTest {
    /**
     * As a JUnit class rule, the server is started once before the first test of the class and
     * stopped after the last one.
     */
    @ClassRule
    public static final OcrServerRule OCR = new OcrServerRule();

    /**
     * Waits until the activity has started something, because the start can come from a posted
     * callback, and then removes that Intent from the shadow's queue. Later calls therefore return
     * later starts, and TranslateTest reuses this helper too.
     */
    static Intent next(Activity activity) {
        Flow.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void captureEndsInRecognisedWords() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Without this grant, FileScan first asks for the camera, as deniedCameraAsksAndExplains
        // shows, and never reaches the shot.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        OcrServerRule.initClient();
        // The property must be set before the activity is built, so that the first shot already
        // reads this page.
        System.setProperty("camera.frame", Pictures.page("HELLO WORLD").getPath());
        FileScan scan = Robolectric.buildActivity(FileScan.class, FileScan.newIntent(app, 1)).setup().get();
        ViewGroup buttons = scan.findViewById(R.id.percent_group);
        // The buttons only get their listeners after setup, so clicking earlier would do nothing.
        Flow.until(() -> buttons.getChildAt(1).hasOnClickListeners());
        buttons.getChildAt(1).performClick();
        Intent deal = next(scan);
        DealImage dealImage = Robolectric.buildActivity(DealImage.class, deal).setup().get();
        Intent result = next(dealImage);
        DealResult dealResult = Robolectric.buildActivity(DealResult.class, result).setup().get();
        // The title is filled once recognition ends, so the test waits for it before it reads the
        // text.
        Flow.until(() -> "识别结果".equals(dealResult.titleText.get()));
        // The recognised text is the page's words followed by one newline.
        assertEquals("HELLO WORLD\n", dealResult.resultText.get());
        TextView text = dealResult.findViewById(R.id.copy);
        assertEquals("复制", text.getText().toString());
    }

    @Test
    public void cameraCaptureAndAlbumPickReachTheResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        OcrServerRule.initClient();
        System.setProperty("camera.frame", Pictures.page("OPEN BOOK").getPath());
        RecognizeCamera camera = Robolectric.buildActivity(RecognizeCamera.class, RecognizeCamera.newIntent(app, 0)).setup().get();
        Flow.until(() -> true);
        camera.onClick(2);
        DealImage deal = Robolectric.buildActivity(DealImage.class, next(camera)).setup().get();
        DealResult result = Robolectric.buildActivity(DealResult.class, next(deal)).setup().get();
        assertEquals("OPEN BOOK\n", result.resultText.get());

        // In the second half, the picture comes from the album instead of the camera, and the test
        // checks that its path is handed on unchanged.
        FileScan scan = Robolectric.buildActivity(FileScan.class, FileScan.newIntent(app, 1)).setup().get();
        scan.onClick(1);
        // A start for a result is recorded in two places: the queue of results and the plain queue
        // of starts.
        Intent album = shadowOf(scan).getNextStartedActivityForResult().intent;
        // This drops the album start from the plain queue, so next(scan) further down sees only
        // the start that follows the result.
        shadowOf(scan).getNextStartedActivity();
        String picked = Pictures.page("X").getPath();
        // Answers the album request as if a picture with this path had been chosen.
        shadowOf(scan).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("path", picked));
        assertEquals(picked, next(scan).getStringExtra("path"));
    }

    @Test
    public void deniedCameraAsksAndExplains() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        UserPrefs.getInstance().load(app);
        FileScan scan = Robolectric.buildActivity(FileScan.class, FileScan.newIntent(app, 1)).setup().get();
        Flow.until(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        // Walks the dialog layout: the first child of the content, that view's second child, and
        // then that view's second child, which is clicked. A change to the dialog layout moves or
        // breaks this path.
        ViewGroup content = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) content.getChildAt(1)).getChildAt(1).performClick();
        // Clicking in the dialog makes the activity request the permission, and the shadow records
        // the request instead of showing the system prompt.
        ShadowActivity.PermissionsRequest request = shadowOf(scan).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // The test answers the request itself with a denial, which should give the toast checked
        // next.
        scan.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("需要拍照权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreadablePictureFailsGently() throws Exception {
        OcrServerRule.initClient();
        // The file has a picture's extension but holds plain text, so decoding it fails.
        File text = File.createTempFile("text", ".png");
        Files.writeString(text.toPath(), "not a picture");
        DealImage deal = Robolectric.buildActivity(DealImage.class,
                DealImage.newIntent(RuntimeEnvironment.getApplication(), "", "", text.getPath(), DealImage.TYPE_RECOGNIZE)).setup().get();
        // On failure the activity finishes itself and shows the toast, so the test waits for it to
        // finish before checking the toast.
        Flow.until(deal::isFinishing);
        assertEquals("处理失败，请重新尝试", ShadowToast.getTextOfLatestToast());
    }
}
