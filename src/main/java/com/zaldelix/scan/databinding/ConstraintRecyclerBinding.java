/*
 * Binds a WebLinksFragment to a scrolling layout with clickable items, a recycler list and a
 * content area whose visibility follows observable ints. The constructor finds the views in the
 * inflated tree, hands the shared ones to ImageListBinding and then marks everything dirty.
 * Setters and observable callbacks only set bits in mDirtyFlags under the object lock and request
 * a rebind. executeBindings later takes and clears those bits in one step and updates only the
 * views whose bits are set. Slot 0 watches the content visibility int and slot 1 watches the
 * loading visibility int.
 */
package com.zaldelix.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import adapters.RecordAdapter;

import com.zaldelix.scan.R;
import com.zaldelix.scan.ui.fragments.WebLinksFragment;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.widget.PercentImageView;
import com.tortazo.databinding.widget.RecyclerView;

public class ConstraintRecyclerBinding extends com.zaldelix.scan.databinding.ImageListBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views without binding expressions to their bindings slots. Slots 7 to 12
     * here come after slots 0 to 6, which the constructor also reads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_divider, 7);
        sViewsWithIds.put(R.id.right_divider, 8);
        sViewsWithIds.put(R.id.icon_one, 9);
        sViewsWithIds.put(R.id.icon_two, 10);
        sViewsWithIds.put(R.id.icon_three, 11);
        sViewsWithIds.put(R.id.icon_four, 12);
    }
    // views
    @NonNull
    private final ScrollView scrollView;
    /**
     * Its visibility follows the loading visibility int, and it also gets click index 0.
     */
    @NonNull
    private final PercentImageView avatarImage;
    @NonNull
    private final ConstraintLayout itemOne;
    @NonNull
    private final ConstraintLayout itemTwo;
    @NonNull
    private final ConstraintLayout itemThree;
    @NonNull
    private final RecyclerView recyclerView;

    public ConstraintRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, which covers indexes 0 to 12; the highest index,
        // 12, comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ConstraintRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local field slots, matching the two observables registered in
        // executeBindings. The dividers, icons and content layout are positional arguments in the
        // order of the base constructor's parameters.
        super(bindingComponent, root, 2
            , (View) bindings[7]
            , (View) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[1]
            );
        this.scrollView = (ScrollView) bindings[0];
        // Each bound view's tag is reset to null once the view is held in a field, here and for
        // the views below.
        this.scrollView.setTag(null);
        this.avatarImage = (PercentImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.itemOne = (ConstraintLayout) bindings[3];
        this.itemOne.setTag(null);
        this.itemTwo = (ConstraintLayout) bindings[4];
        this.itemTwo.setTag(null);
        this.itemThree = (ConstraintLayout) bindings[5];
        this.itemThree.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.recyclerView.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings run every branch, because 0x8 overlaps the 0xc, 0xd and
        // 0xe masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing them in; 0x8 alone is enough because
                // every mask in executeBindings includes that bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial value before the
            // constructor's invalidateAll overwrites it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is handled. Any other id returns false, so the caller can tell this
        // layout has no such variable. A value that is not a WebLinksFragment throws
        // ClassCastException at the cast.
        if (4 == variableId) {
            setViewModel((WebLinksFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WebLinksFragment ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in all three masks (0xc, 0xd and 0xe), so a new viewModel refreshes
            // the adapter, the four clicks and both visibilities.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 for the content int and 1
        // for the loading int. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onContentVisibilityChanged((ObservableInt) object, fieldId);
            case 1 :
                return onLoadingVisibilityChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onContentVisibilityChanged(ObservableInt ContentVisibility, int fieldId) {
        // Only field id 0 sets bit 0x1. Other ids return false and leave the views as they are.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLoadingVisibilityChanged(ObservableInt LoadingVisibility, int fieldId) {
        // Field id 0 sets bit 0x2, which only the 0xe mask picks up, so only the avatar's
        // visibility is redone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change that arrives while views are
        // being set stays in mDirtyFlags and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WebLinksFragment viewModel = this.viewModel;
        // These defaults of 0 remain when viewModel or its observable is null, so the visibility
        // set below is 0, which is View.VISIBLE.
        int contentVisibilityGet = 0;
        ObservableInt contentVisibility = null;
        RecordAdapter adapter = null;
        int loadingVisibilityGet = 0;
        ObservableInt loadingVisibility = null;

        // 0xf covers all four bits; each read inside it then checks its own narrower mask.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        adapter = viewModel.adapter;
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    // Slot 0 observes viewModel.linkVisibility, and its changes set bit 0x1.
                    if (viewModel != null) {
                        // read viewModel.contentVisibility
                        contentVisibility = viewModel.linkVisibility;
                    }
                    // Points slot 0 at the current int, so bit 0x1 follows the field of whichever
                    // viewModel is set now; without a viewModel, null is registered.
                    updateRegistration(0, contentVisibility);


                    if (contentVisibility != null) {
                        // read viewModel.contentVisibility.get()
                        contentVisibilityGet = contentVisibility.get();
                    }
            }
            // Example: a loading change alone sets only 0x2. That passes 0xe but not 0xc or 0xd,
            // so only the avatar's visibility is rewritten.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingVisibility
                        loadingVisibility = viewModel.loadingVisibility;
                    }
                    updateRegistration(1, loadingVisibility);


                    if (loadingVisibility != null) {
                        // read viewModel.loadingVisibility.get()
                        loadingVisibilityGet = loadingVisibility.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.avatarImage.setVisibility(loadingVisibilityGet);
        }
        // The adapter and click indexes 0 to 3 depend only on the viewModel reference, so they are
        // redone for bit 0x4 or 0x8 and not when either observable changes.
        if ((dirtyFlags & 0xcL) != 0) {

                BindData.bindClick(this.avatarImage, viewModel, 0);
                BindData.bindClick(this.itemOne, viewModel, 1);
                BindData.bindClick(this.itemTwo, viewModel, 2);
                BindData.bindClick(this.itemThree, viewModel, 3);
                // When viewModel is null, null is handed to setAdapter.
                this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // contentLayout is the base class's LinearLayout, and its visibility follows the int
            // observed in slot 0.
            this.contentLayout.setVisibility(contentVisibilityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.contentVisibility
        flag 1 (0x2L): viewModel.loadingVisibility
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
