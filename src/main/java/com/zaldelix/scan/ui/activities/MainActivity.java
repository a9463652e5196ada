/*
 * Hosts a two-page pager and handles page selection and back presses. initOthers adds
 * ToolsFragment when the ChannelTracker channel is "organic" and ToolListFragment otherwise,
 * records the choice in nonOrganic, then adds WebLinksFragment as the second page.
 */
package com.zaldelix.scan.ui.activities;

import android.content.Intent;

import androidx.databinding.ObservableInt;

import com.zaldelix.scan.R;
import com.zaldelix.scan.ui.fragments.ToolListFragment;
import com.zaldelix.scan.ui.fragments.ToolsFragment;
import com.zaldelix.scan.ui.fragments.WebLinksFragment;
import com.zaldelix.trackingio.ChannelTracker;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseFragmentActivity;
import com.tortazo.databinding.ui.ViewPagerAdapter;
import com.tortazo.screen.inter.FullScreen;
import com.tortazo.utils.ApkUtil;

public class MainActivity extends BaseFragmentActivity implements FullScreen, BindData.OnClickListener {
    public ViewPagerAdapter pagerAdapter;
    public ObservableInt selectedIndex = new ObservableInt(-1);
    public boolean nonOrganic = false;

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        pagerAdapter = new ViewPagerAdapter(this);
        var channel = ChannelTracker.getInstance().getChannel();
        if ("organic".equals(channel)) {
            pagerAdapter.addItem(new ToolsFragment());
            nonOrganic = false;
        } else {
            pagerAdapter.addItem(new ToolListFragment());
            nonOrganic = true;
        }

        pagerAdapter.addItem(new WebLinksFragment());

        // selectedIndex starts at -1, so setting 0 here is a real change that observers see.
        selectedIndex.set(0);
    }

    @Override
    public int layout() {
        return R.layout.activity_main;
    }

    @Override
    public void onBackPressed() {
        // Back from any later page returns to page 0; on page 0 it starts the intent from
        // ApkUtil.home() instead of finishing this activity, and a failure to start it is only
        // printed.
        if (selectedIndex.get() > 0) {
            selectedIndex.set(0);
            return;
        }
        try {
            Intent home = ApkUtil.home();
            startActivity(home);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(int id) {
        // The click id is used as the page index; clicking the current page changes nothing.
        if (selectedIndex.get() == id) return;
        selectedIndex.set(id);
    }
}
