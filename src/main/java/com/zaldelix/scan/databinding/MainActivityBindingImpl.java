/*
 * Binds a MainActivity to the main screen. Its pagerAdapter and nonOrganic flag set the ViewPager
 * adapter and imageLeft's visibility. Its observable selectedIndex chooses the mipmap and colour
 * resources passed for two tabs, and it is also handed to BindData.setPage. setMainActivity, a
 * change in selectedIndex and invalidateAll set bits in mDirtyFlags. executeBindings copies and
 * clears those bits, derives the values and updates only the views whose mask overlaps.
 */
package com.zaldelix.scan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.scan.R;

public class MainActivityBindingImpl extends MainActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views are mapped by id, so every view is found through its binding tag.
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final ImageView imageLeft;
    @NonNull
    private final ImageView imageRight;
    @NonNull
    private final TextView titleLeft;
    @NonNull
    private final LinearLayout tabBar;
    @NonNull
    private final ImageView imageMiddle;
    @NonNull
    private final TextView titleRight;
    // 0x1: selectedIndex, 0x2: mainActivity, 0x4: invalidate all; higher bits record the branches taken
    private long mDirtyFlags = -1L;

    public MainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine slots: 0 is the root, 1 the ViewPager, 2 imageLeft and 3 tabLayout, and 4
        // to 8 are the remaining tab views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, for selectedIndex.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[3]
                , (com.tortazo.databinding.widget.ViewPager) bindings[1]
        );
        this.tabLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageLeft = (android.widget.ImageView) bindings[2];
        this.imageLeft.setTag(null);
        this.imageRight = (android.widget.ImageView) bindings[4];
        this.imageRight.setTag(null);
        this.titleLeft = (android.widget.TextView) bindings[5];
        this.titleLeft.setTag(null);
        this.tabBar = (android.widget.LinearLayout) bindings[6];
        this.tabBar.setTag(null);
        this.imageMiddle = (android.widget.ImageView) bindings[7];
        this.imageMiddle.setTag(null);
        this.titleRight = (android.widget.TextView) bindings[8];
        this.titleRight.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both the 0x6 and 0x7 masks, so every view rebinds.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setMainActivity((com.zaldelix.scan.ui.activities.MainActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMainActivity(@Nullable com.zaldelix.scan.ui.activities.MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        synchronized (this) {
            // A new MainActivity, null included, sets 0x2. That bit reaches both masks and rebinds
            // the adapter, the visibility, the clicks and the tabs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is selectedIndex. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTabIndex((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTabIndex(ObservableInt TabIndex, int fieldId) {
        // Only fieldId 0 marks the index dirty. Other ids return false and start no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        androidx.databinding.ObservableInt tabIndex = null;
        com.tortazo.databinding.ui.ViewPagerAdapter mainActivityPagerAdapter = null;
        boolean nonOrganic = false;
        int nonOrganicVisibility = 0;
        int tabIndexGet = 0;
        boolean firstTabSelected = false;
        boolean secondTabSelected = false;
        int firstTitleColor = 0;
        int secondTabSrc = 0;
        int firstTabSrc = 0;
        int secondTitleColor = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change during the pass sets
            // 0x1 again and causes another pass.
            mDirtyFlags = 0;
        }
        com.zaldelix.scan.ui.activities.MainActivity mainActivity = this.mainActivity;
        if ((dirtyFlags & 0x7L) != 0) {

            // pagerAdapter and nonOrganic are plain fields. They are read only when the activity
            // is set or everything is invalidated (0x6), so a selectedIndex change alone (0x1)
            // skips them.
            if ((dirtyFlags & 0x6L) != 0) {
                mainActivityPagerAdapter = (mainActivity != null) ? mainActivity.pagerAdapter : null;
                nonOrganic = (mainActivity != null) ? mainActivity.nonOrganic : false;
                // These bits go into the local copy only. mDirtyFlags has already been cleared, so
                // the bits never reach the next pass.
                if((dirtyFlags & 0x6L) != 0) {
                    if(nonOrganic) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // Example: nonOrganic true gives VISIBLE for imageLeft, while false or a null
                // activity gives GONE.
                nonOrganicVisibility = nonOrganic ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // selectedIndex is registered on every pass, because every dirty bit lies in 0x7. A
            // null activity passes null, which drops the earlier registration.
            tabIndex = (mainActivity != null) ? mainActivity.selectedIndex : null;
            updateRegistration(0, tabIndex);

            tabIndexGet = (tabIndex != null) ? tabIndex.get() : 0;

            // Example: index 1 selects only the second tab, and index 0 or a null observable
            // selects only the first. Any other value, such as 2, leaves both tabs on their normal
            // mipmap and colour.
            firstTabSelected = tabIndexGet == 0;
            secondTabSelected = tabIndexGet == 1;
            if((dirtyFlags & 0x7L) != 0) {
                if(firstTabSelected) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(secondTabSelected) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
            }

            // colour and icon resources for the selected and unselected tab states
            firstTitleColor = firstTabSelected ? R.color.tab_selected : R.color.tab_normal;
            secondTabSrc = secondTabSelected ? R.mipmap.ic_tab_link_selected : R.mipmap.ic_tab_link;
            firstTabSrc = firstTabSelected ? R.mipmap.ic_tab_tool_selected : R.mipmap.ic_tab_tool;
            secondTitleColor = secondTabSelected ? R.color.tab_selected : R.color.tab_normal;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // tabLayout is paired with the activity and index 0, and tabBar with the activity and
            // index 1.
            com.tortazo.databinding.BindData.bindClick(this.tabLayout, mainActivity, 0);
            this.imageLeft.setVisibility(nonOrganicVisibility);
            com.tortazo.databinding.BindData.bindClick(this.tabBar, mainActivity, 1);
            // A null activity sets a null adapter.
            this.viewPager.setAdapter(mainActivityPagerAdapter);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // imageRight and titleLeft carry the first tab's resources, and imageMiddle and
            // titleRight carry the second tab's.
            com.tortazo.databinding.BindData.bindSrc(this.imageRight, firstTabSrc);
            com.tortazo.databinding.BindData.textColor(this.titleLeft, firstTitleColor);
            com.tortazo.databinding.BindData.bindSrc(this.imageMiddle, secondTabSrc);
            com.tortazo.databinding.BindData.textColor(this.titleRight, secondTitleColor);
            // tabIndexGet reaches setPage on every pass, so a selectedIndex change affects the
            // ViewPager as well as the tab resources.
            com.tortazo.databinding.BindData.setPage(this.viewPager, tabIndexGet);
        }
    }
}
