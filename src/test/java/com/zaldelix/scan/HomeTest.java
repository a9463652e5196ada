package com.zaldelix.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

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

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private MainActivity open(String channel) {
        ChannelTracker.getInstance().init(RuntimeEnvironment.getApplication());
        ChannelTracker.getInstance().setChannel(channel);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Flow.until(() -> activity.pagerAdapter != null && activity.getSupportFragmentManager().getFragments().size() > 0);
        return activity;
    }

    @Test
    public void organicShowsToolsAndTabsSwitch() {
        MainActivity activity = open("organic");
        assertTrue(activity.pagerAdapter.getItem(0) instanceof ToolsFragment);
        activity.onClick(1);
        Flow.until(() -> activity.pagerAdapter.getItem(1).isResumed());
        WebLinksFragment links = (WebLinksFragment) activity.pagerAdapter.getItem(1);
        assertEquals(4, links.adapter.getCount());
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
        Flow.until(() -> tools.adapter != null && tools.adapter.getCount() == 6);
        RecyclerView list = Flow.find(tools.getView(), RecyclerView.class);
        list.getChildAt(3).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("英语", opened.getStringExtra("key_from"));
        assertEquals("中文", opened.getStringExtra("key_to"));
    }
}
