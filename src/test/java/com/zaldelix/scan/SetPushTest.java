/*
 * Opens the push settings screen from its deep link. It checks that tapping the toggle flips both
 * the screen's state and the stored preference, and that the close control finishes the screen.
 * The starting value is read from UserPrefs, so the test holds whichever way push was last set.
 */
package com.zaldelix.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.zaldelix.scan.ui.activities.SetPush;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class SetPushTest {
    @Test
    public void clicksTogglePushAndClose() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("activity://com.future.camscan/push"));
        UserPrefs.getInstance().load(RuntimeEnvironment.getApplication());
        boolean before = UserPrefs.getInstance().isPushChecked();
        SetPush activity = Robolectric.buildActivity(SetPush.class, link).setup().get();
        // The screen's pushEnabled value is read after the looper is idled, so work posted during
        // setup has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, activity.pushEnabled.get());
        android.view.ViewGroup frame = activity.findViewById(R.id.frame_layout);
        // Child 1 of frame_layout acts as the toggle, and child 0 of the frame's parent as the
        // close control.
        frame.getChildAt(1).performClick();
        assertEquals(!before, activity.pushEnabled.get());
        assertEquals(!before, UserPrefs.getInstance().isPushChecked());
        ((android.view.ViewGroup) frame.getParent()).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
