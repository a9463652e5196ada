/*
 * Binds a ToolListFragment to a scrolling layout with one clickable option group and a recycler
 * list whose adapter is taken from the fragment. With no observable fields, setViewModel and
 * invalidateAll are the only triggers. Each sets a bit in mDirtyFlags under the lock and requests
 * a rebind. executeBindings then reads viewModel.adapter and reapplies both bindings.
 */
package com.zaldelix.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ListAdapter;

import com.zaldelix.scan.R;
import com.zaldelix.scan.ui.fragments.ToolListFragment;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.widget.PercentViewGroup;
import com.tortazo.databinding.widget.RecyclerView;

public class ScrollRecyclerBinding extends com.zaldelix.scan.databinding.SingleImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * image_view is the only view with an id but no binding. It takes index 3, after the three
     * views at 0 to 2, and becomes the base class's imageView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 3);
    }
    // views
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final PercentViewGroup optionGroup;
    @NonNull
    private final RecyclerView recyclerView;

    public ScrollRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, which covers indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ScrollRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local slots, since nothing is observed.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            );
        // Each view's tag is cleared once the view is stored.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.optionGroup = (PercentViewGroup) bindings[1];
        this.optionGroup.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the 0x3 mask, so the first pass sets both the click and the
                // adapter.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is accepted and other ids return false. A value of the wrong type throws
        // ClassCastException.
        if (4 == variableId) {
            setViewModel((ToolListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ToolListFragment ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone passes the 0x3 mask, so a new viewModel reapplies the click and the
            // adapter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered with updateRegistration here, so no field change applies.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so a set that arrives mid-bind is not dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolListFragment viewModel = this.viewModel;
        // Stays null when viewModel is null, so setAdapter then receives null.
        ListAdapter adapter = null;

        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.adapter
                    adapter = viewModel.adapter;
                }

        }
        // This uses the same 0x3 mask as the read above, so the adapter is set only in passes that
        // also read it.
        if ((dirtyFlags & 0x3L) != 0) {

                BindData.bindClick(this.optionGroup, viewModel, 0);
                this.recyclerView.setAdapter(adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
