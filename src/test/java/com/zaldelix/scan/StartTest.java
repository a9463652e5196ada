/*
 * Covers the launch sequence: the privacy dialog, the hand-off from splash to home, and the splash
 * ad shown again when the app returns after a while. answerPrivacy and privacyContent wait for a
 * PrivacyDialog and reach its button row at child 2 of the content, where 0 refuses and 1 agrees.
 * Each outcome is read from the intents the splash started and whether it is finishing.
 */
package com.zaldelix.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldelix.scan.ui.activities.MainActivity;
import com.zaldelix.scan.ui.activities.Splash;
import com.zaldelix.scan.ui.dialogs.PrivacyDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import com.zaldelix.controller.save.SharedPreferencesBuilder;
import app.config.UserPrefs;
import com.zaldelix.trackingio.ChannelTracker;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Action and category as a launcher tap would send them.
     */
    private static final Intent LAUNCH = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

    /**
     * Starts the launcher screen and clicks the privacy dialog's button: 0 refuses, 1 agrees.
     */
    private static Splash answerPrivacy(int button) {
        Splash splash = Robolectric.buildActivity(Splash.class, LAUNCH).setup().get();
        ((ViewGroup) privacyContent().getChildAt(2)).getChildAt(button).performClick();
        return splash;
    }

    private static ViewGroup privacyContent() {
        // The wait is for a PrivacyDialog specifically, so the content read below belongs to that
        // dialog.
        Flow.until(() -> ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Before
    public void firstRun() {
        new SharedPreferencesBuilder().setContext(RuntimeEnvironment.getApplication()).setName("config").setStorageType(1)
                .getPreferences().edit().clear();
    }

    @Test
    public void refusingClosesTheApp() {
        Splash splash = Robolectric.buildActivity(Splash.class, LAUNCH).setup().get();
        ViewGroup content = privacyContent();
        // Child 1 of the dialog content is the text whose clickable spans are the document links.
        TextView text = (TextView) content.getChildAt(1);
        Spanned shown = (Spanned) text.getText();
        Set<String> titles = new HashSet<>();
        // Each link must open a /web page whose title query parameter, wrapped in 《》, is exactly
        // the span's text. Together the titles must be the privacy policy (隐私政策) and the user
        // agreement (用户协议).
        for (ClickableSpan link : shown.getSpans(0, shown.length(), ClickableSpan.class)) {
            String covered = shown.subSequence(shown.getSpanStart(link), shown.getSpanEnd(link)).toString();
            link.onClick(text);
            Uri opened = shadowOf(splash).getNextStartedActivity().getData();
            assertEquals("/web", opened.getPath());
            assertEquals("《" + opened.getQueryParameter("title") + "》", covered);
            titles.add(opened.getQueryParameter("title"));
        }
        assertEquals(new HashSet<>(Arrays.asList("隐私政策", "用户协议")), titles);
        ((ViewGroup) content.getChildAt(2)).getChildAt(0).performClick();
        // Refusing finishes the splash without it starting any activity.
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void firstRunAgreesAndReachesHome() {
        // The channel property is set before the splash starts, so the tracker ends up with
        // "organic", as the last assert checks.
        System.setProperty("attribution.channel", "organic");
        Splash splash = answerPrivacy(1);
        Flow.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("organic", ChannelTracker.getInstance().getChannel());
    }

    @Test
    public void adEndingAfterTheFallbackOpensHomeOnce() throws InterruptedException {
        UserPrefs.getInstance().load(RuntimeEnvironment.getApplication());
        // Marking the privacy policy dismissed means no dialog stands in the way of the splash's
        // timed path.
        UserPrefs.getInstance().dismissPrivacyPolicy();
        // Only create() runs, so the splash is not resumed. Its fallback still starts MainActivity
        // while the content holds two children.
        ActivityController<Splash> start = Robolectric.buildActivity(Splash.class, LAUNCH).create();
        Splash splash = start.get();
        Flow.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertEquals(2, content.getChildCount());
        // Bringing the splash to visible lets the ad end, and that end shows as the content
        // dropping to one child. The sleep and the final idle then give any late callback time to
        // start home a second time, which must not happen.
        start.start().resume().visible();
        Flow.until(() -> content.getChildCount() == 1);
        Thread.sleep(500);
        Flow.until(() -> true);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void returnAfterTenSecondsShowsTheSplashAd() {
        ((Application) RuntimeEnvironment.getApplication()).initAd();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        home.pause().stop();
        // After initAd, stopping home and advancing the simulated clock 11 seconds, past ten,
        // makes the resume start the splash again with loadAd true.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(11));
        home.start().resume();
        Intent again = shadowOf(home.get()).getNextStartedActivity();
        assertTrue(again.getBooleanExtra("loadAd", false));
        Splash splash = Robolectric.buildActivity(Splash.class, again).setup().get();
        // The splash opened for the ad finishes on its own and shows no privacy dialog.
        Flow.until(splash::isFinishing);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
