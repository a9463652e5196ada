/*
 * Checks the home screen for two install channels. The organic channel's first tab is a tools
 * panel, other channels get a six-item tool list, and both have a second tab of links. open()
 * loads prefs and sets the tracked channel before building MainActivity, because the first tab's
 * fragment type differs by channel. It then waits until the pager adapter and at least one
 * fragment exist. Each click is checked through the intent the activity starts next, read from its
 * Robolectric shadow.
 */
package com.zaldelix.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tortazo.databinding.widget.PercentImageView;
import com.zaldelix.scan.ui.activities.Pay;
import com.zaldelix.scan.ui.activities.SetPush;

import com.zaldelix.scan.ui.activities.MainActivity;
import com.zaldelix.scan.ui.fragments.ToolListFragment;
import com.zaldelix.scan.ui.fragments.ToolsFragment;
import com.zaldelix.scan.ui.fragments.WebLinksFragment;
import com.zaldelix.trackingio.ChannelTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private MainActivity open(String channel) {
        UserPrefs.getInstance().load(RuntimeEnvironment.getApplication());
        ChannelTracker.getInstance().init(RuntimeEnvironment.getApplication());
        ChannelTracker.getInstance().setChannel(channel);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Flow.until(() -> activity.pagerAdapter != null && activity.getSupportFragmentManager().getFragments().size() > 0);
        return activity;
    }

    @Test
    public void organicShowsToolsAndTabsSwitch() {
        MainActivity activity = open("organic");
        ToolsFragment tools = (ToolsFragment) activity.pagerAdapter.getItem(0);
        ViewGroup panel = (ViewGroup) ((ViewGroup) tools.getView()).getChildAt(0);
        // Index 7 of the panel (written 3 + 4) is expected to open translation from Korean (韩语).
        panel.getChildAt(3 + 4).performClick();
        Intent korean = shadowOf(activity).getNextStartedActivity();
        assertEquals("韩语", korean.getStringExtra("key_from"));

        // Waiting for tab 1's fragment to resume means its view and adapter exist before they are
        // read.
        activity.onClick(1);
        Flow.until(() -> activity.pagerAdapter.getItem(1).isResumed());
        WebLinksFragment links = (WebLinksFragment) activity.pagerAdapter.getItem(1);
        assertEquals(4, links.adapter.getCount());
        // For the organic channel, the first child of the first LinearLayout in the links tab is
        // hidden.
        assertEquals(View.GONE, Flow.find(links.getView(), LinearLayout.class).getChildAt(0).getVisibility());
        RecyclerView list = Flow.find(links.getView(), RecyclerView.class);
        // Rows exist only after a layout pass run on the looper, so the wait for all four rows
        // comes before clicking row 2.
        Flow.until(() -> list.getChildCount() == 4);
        list.getChildAt(2).performClick();
        Intent push = shadowOf(activity).getNextStartedActivity();
        // The started intent is resolved through the package manager, and the activity it resolves
        // to must be SetPush.
        assertEquals(SetPush.class.getName(), activity.getPackageManager().resolveActivity(push, 0).activityInfo.name);
        // The first back press returns from tab 1 to tab 0. The second, on tab 0, starts an intent
        // with the home category.
        activity.onBackPressed();
        assertEquals(0, activity.selectedIndex.get());
        activity.onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void otherChannelListsSixTools() {
        MainActivity activity = open("huawei");
        ToolListFragment tools = (ToolListFragment) activity.pagerAdapter.getItem(0);
        // The tool list's adapter is filled later, so the test waits for it to be non-null with
        // six items before touching rows.
        Flow.until(() -> tools.adapter != null && tools.adapter.getCount() == 6);
        RecyclerView list = Flow.find(tools.getView(), RecyclerView.class);
        list.getChildAt(3).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // Row 3 is expected to open translation from English (英语) to Chinese (中文).
        assertEquals("英语", opened.getStringExtra("key_from"));
        assertEquals("中文", opened.getStringExtra("key_to"));

        activity.onClick(1);
        Flow.until(() -> activity.pagerAdapter.getItem(1).isResumed());
        WebLinksFragment links = (WebLinksFragment) activity.pagerAdapter.getItem(1);
        // In this channel, the first PercentImageView in the links tab is expected to lead to the
        // Pay screen.
        Flow.find(links.getView(), PercentImageView.class).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(Pay.class.getName(), activity.getPackageManager().resolveActivity(pay, 0).activityInfo.name);
    }
}
