package com.zaldelix.scan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zaldelix.scan.Flow;
import com.zaldelix.scan.ui.activities.BlankActivity;
import com.zaldelix.scan.ui.activities.Web;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebTest {
    /**
     * Builds a VIEW Intent around the parsed link, so each screen reads its parameters from the
     * Intent's data.
     */
    private static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    @Test
    public void linkWithTitleShowsBarAndCloses() {
        // With a title in the link, the bar is expected to be visible.
        Web web = Robolectric.buildActivity(Web.class, link("activity://com.future.camscan/web?url=https://app-docs.example/privacy&title=隐私政策")).setup().get();
        WebView page = Flow.find(web.getWindow().getDecorView(), WebView.class);
        // The load can come after setup, so the test waits until the shadow's last loaded URL
        // equals the url parameter.
        Flow.until(() -> "https://app-docs.example/privacy".equals(shadowOf(page).getLastLoadedUrl()));
        // The bar is taken to be the first child of the page's parent, and its own first child
        // closes the screen.
        ViewGroup bar = (ViewGroup) ((ViewGroup) page.getParent()).getChildAt(0);
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.getChildAt(0).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void linkWithoutTitleHidesBar() {
        Web web = Robolectric.buildActivity(Web.class, link("activity://com.future.camscan/web?url=https://app-docs.example/agreement")).setup().get();
        WebView page = Flow.find(web.getWindow().getDecorView(), WebView.class);
        Flow.until(() -> "https://app-docs.example/agreement".equals(shadowOf(page).getLastLoadedUrl()));
        // Without a title, the bar is hidden with GONE, so it also takes no room.
        assertEquals(View.GONE, ((ViewGroup) page.getParent()).getChildAt(0).getVisibility());
    }

    @Test
    public void blankPageClosesOnClick() {
        BlankActivity blank = Robolectric.buildActivity(BlankActivity.class, link("activity://com.future.camscan/blank")).setup().get();
        Flow.until(() -> true);
        ViewGroup root = (ViewGroup) blank.findViewById(android.R.id.content);
        ((ViewGroup) root.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(blank.isFinishing());
    }
}
