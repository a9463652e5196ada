/*
 * Binds a ToolsFragment to a scrolling menu of five option groups, which receive click indexes 0
 * to 4 through BindData.bindClick. There are no observable fields, so setViewModel and
 * invalidateAll are the only triggers. Each sets a bit in mDirtyFlags under the lock and requests
 * a rebind. executeBindings then redoes all five bindings whenever either bit is set.
 */
package com.zaldelix.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.scan.R;
import com.zaldelix.scan.ui.fragments.ToolsFragment;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.widget.PercentViewGroup;

public class MenuPanelBinding extends com.zaldelix.scan.databinding.ScanBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The views that have ids but no bindings (image_view, text_one and text_two) fill indexes 6,
     * 7 and 8, after the six bound views at 0 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 6);
        sViewsWithIds.put(R.id.text_one, 7);
        sViewsWithIds.put(R.id.text_two, 8);
    }
    // views
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final PercentViewGroup firstOption;
    @NonNull
    private final PercentViewGroup secondOption;
    @NonNull
    private final PercentViewGroup thirdOption;
    @NonNull
    private final PercentViewGroup fourthOption;
    @NonNull
    private final PercentViewGroup fifthOption;

    public MenuPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, which covers indexes 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MenuPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local field slots, since nothing here is observed. The views are positional, so
        // passing text_two (index 8) before text_one (index 7) decides which base field receives
        // each view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            );
        // Each view's tag is cleared after the view is stored in its field.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.firstOption = (PercentViewGroup) bindings[1];
        this.firstOption.setTag(null);
        this.secondOption = (PercentViewGroup) bindings[2];
        this.secondOption.setTag(null);
        this.thirdOption = (PercentViewGroup) bindings[3];
        this.thirdOption.setTag(null);
        this.fourthOption = (PercentViewGroup) bindings[4];
        this.fourthOption.setTag(null);
        this.fifthOption = (PercentViewGroup) bindings[5];
        this.fifthOption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies within the 0x3 mask, so the first pass binds every option.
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
        // Only variable id 4 is accepted and other ids return false. A value that is not a
        // ToolsFragment throws ClassCastException.
        if (4 == variableId) {
            setViewModel((ToolsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ToolsFragment ViewModel) {
        // viewModel is inherited from ScanBaseBinding; setting it sets bit 0x1.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing in this class is registered with updateRegistration.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared together under the lock, so a setViewModel that arrives during the
            // bind is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolsFragment viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null viewModel is passed on as it is; BindData decides what that means.
                BindData.bindClick(this.firstOption, viewModel, 0);
                BindData.bindClick(this.secondOption, viewModel, 1);
                BindData.bindClick(this.thirdOption, viewModel, 2);
                BindData.bindClick(this.fourthOption, viewModel, 3);
                BindData.bindClick(this.fifthOption, viewModel, 4);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
