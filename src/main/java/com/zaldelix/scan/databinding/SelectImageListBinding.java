/*
 * Binds a BlankActivity state, inherited from PayActivityBinding, to a view set whose
 * page_container view is passed up as the root FrameLayout. One ObservableBoolean, state.visible,
 * is watched in slot 0 and switches a recycler view and a linear layout between VISIBLE and
 * INVISIBLE in opposite directions. The image view gets a click binding. Dirty bits are 0x1 for
 * visible, 0x2 for state and 0x4 for a full refresh, and executeBindings takes and clears them
 * under the lock.
 */
package com.zaldelix.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.scan.ui.activities.BlankActivity;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.widget.RecyclerView;

public class SelectImageListBinding extends PayActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // page_container is mapped by id to index 4 and handed to the parent as its root
        // FrameLayout.
        VIEWS_WITH_IDS.put(com.zaldelix.scan.R.id.page_container, 4);
    }
    // views
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final RecyclerView recyclerView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    private final LinearLayout linearLayout;

    public SelectImageListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 constraint layout, 1 image view, 2 recycler view, 3 linear layout, 4
        // page_container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }
    private SelectImageListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the visible registration in slot 0.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[4]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.linearLayout = (LinearLayout) bindings[3];
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks below, 0x7 and 0x6, so a full refresh reapplies
                // visibility and the click.
                mDirtyFlags = 0x4L;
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
        // Variable id 1 is the state; a non-BlankActivity value fails the cast, and any other id
        // returns false.
        if (1 == variableId) {
            setState((com.zaldelix.scan.ui.activities.BlankActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable BlankActivity State) {
        // The field is stored before the dirty bit is set, so the pass this triggers reads the new
        // state.
        this.mState = State;
        synchronized(this) {
            // Does not set 0x1; the visible registration is refreshed anyway, because
            // executeBindings rereads it whenever any of the low three bits is set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSelectedChange((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onSelectedChange(androidx.databinding.ObservableBoolean StateSelected, int fieldId) {
        // Only a whole-value change, field id 0 as ObservableBoolean.set reports it, marks 0x1;
        // the pass then reruns visibility but not the click.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared together under the lock; a change made while the views
        // update sets new bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both visibility ints are assigned inside the 0x7 block and read only under the same
        // mask, so the initial 0 is never applied.
        int stateSelectedGetViewVISIBLEViewINVISIBLE = 0;
        boolean stateSelectedGet = false;
        int stateSelectedGetViewINVISIBLEViewVISIBLE = 0;
        com.zaldelix.scan.ui.activities.BlankActivity state = mState;
        androidx.databinding.ObservableBoolean stateSelected = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (state != null) {
                    // read state.visible
                    stateSelected = state.visible;
                }
                // Passing null unregisters the previous state's visible field, so an old state
                // can no longer mark this binding dirty.
                updateRegistration(0, stateSelected);


                if (stateSelected != null) {
                    // read state.visible.get()
                    stateSelectedGet = stateSelected.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                // With a null state or field, visible reads false: the recycler view is VISIBLE
                // and the linear layout INVISIBLE.
                if(stateSelectedGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                //read state.visible.get() ? View.INVISIBLE : View.VISIBLE
                stateSelectedGetViewINVISIBLEViewVISIBLE = (stateSelectedGet) ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                //read state.visible.get() ? View.VISIBLE : View.INVISIBLE
                stateSelectedGetViewVISIBLEViewINVISIBLE = (stateSelectedGet) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // The click is rebound only when state itself changes or on a full refresh (0x6), not when
        // visible toggles.
        if ((dirtyFlags & 0x6L) != 0) {
            // bindClick gets click id 0 and the state, which may be null.
            BindData.bindClick(this.imageView, state, 0);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: state.visible true gives the recycler view INVISIBLE and the linear layout
            // VISIBLE; false swaps them, so exactly one of the two is visible after each pass.
            this.recyclerView.setVisibility(stateSelectedGetViewINVISIBLEViewVISIBLE);
            this.linearLayout.setVisibility(stateSelectedGetViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state.selected
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
