/*
 * Supplies the three debug tabs in order: info, tools and log. getItem builds a new fragment for
 * each position and getPageTitle reads the matching string from titles, so the switch order, the
 * titles array and the fixed count of 3 must stay in step.
 */
package com.baidu.mobads.tools.log;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.mobads.tools.R;

public final class LogPagerAdapter extends FragmentPagerAdapter {

    private final Context context;

    @StringRes
    private static final int[] titles = new int[]{R.string.tab_info, R.string.tab_tools, R.string.tab_log};

    public LogPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public final int getCount() {
        return 3;
    }

    @Override
    public final Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new LogInfoFragment();
            case 1:
                return new ToolFragment();
            case 2:
                return new LogFragment();
            default:
                // Returned for any position outside 0 to 2, which the pager does not request while
                // getCount is 3.
                return null;
        }
    }

    @Nullable
    @Override
    public final CharSequence getPageTitle(int position) {
        return context.getResources().getString(titles[position]);
    }
}
