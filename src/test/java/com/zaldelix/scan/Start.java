/*
 * Runs the app from its launcher intent under Robolectric with a loopback OCR stub and captures
 * whichever screen it reaches. It first waits until a dialog shows or the splash starts another
 * activity, and optionally agrees to the dialog. If the splash moves on, the test builds the
 * started activity itself, because Robolectric only records started intents. save then draws the
 * window and any dialog into one bitmap and prints visible texts through print.
 */
package com.zaldelix.scan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldelix.scan.ui.activities.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stub.server.OcrServer;

/**
 * The start: runs the app from its launcher as Android would, with the OCR server's replacement
 * on loopback, and saves the screen reached as target/screen.png and prints its texts.
 * -Dagree=true agrees to the privacy dialog of a first run and goes on to the home screen;
 * -Dattribution.channel names the install channel ("organic" when unset).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // try-with-resources closes the stub even if the run throws. The property is set before
        // the splash is built, so the app's client uses the stub's URL.
        try (OcrServer ocr = new OcrServer()) {
            System.setProperty("baidu.ocr.url", ocr.url());
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(org.robolectric.RuntimeEnvironment.getApplication().getPackageName(), Splash.class.getName());
            Activity splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
            // The wait ends on either outcome of the splash: a dialog showing on a first run, or a
            // next activity started directly.
            Flow.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    || shadowOf(splash).peekNextStartedActivity() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Child 2 of the dialog content holds the buttons, and button 1 agrees, the same
            // layout StartTest's answerPrivacy relies on.
            if (Boolean.getBoolean("agree") && dialog != null && dialog.isShowing()) {
                ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
                ((ViewGroup) content.getChildAt(2)).getChildAt(1).performClick();
            }
            Activity screen = splash;
            // When no dialog is still showing, none appeared or agreeing dismissed it, so the test
            // waits for the started intent and builds that activity. dialog is set to null so save
            // draws only the new screen.
            if (!(dialog != null && dialog.isShowing())) {
                Flow.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
                Intent next = shadowOf(splash).getNextStartedActivity();
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
                // With an always-true condition, Flow.until only runs its final idle, which
                // settles work the new screen has posted.
                Flow.until(() -> true);
                dialog = null;
            }
            save(screen, dialog);
        }
    }

    private static void save(Activity activity, Dialog dialog) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. A zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(root);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            // Shifting by half the size difference centres the dialog. For example, a 1080-wide
            // screen and a 900-wide dialog move it 90 pixels right.
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            System.out.println("Dialog: " + dialog.getClass().getSimpleName());
            print(window);
        }
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }

    private static void print(View view) {
        // isShown also checks ancestors, so a hidden view and everything under it is skipped and
        // only visible text is printed.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
