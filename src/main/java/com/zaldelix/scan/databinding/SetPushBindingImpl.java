/*
 * Keeps the push settings screen in step with a SetPush object: its pushEnabled ObservableBoolean
 * picks the on or off switch icon for one ImageView, and two ImageViews get click bindings that
 * carry the SetPush object. setPush and changes to pushEnabled OR bits into mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits under the lock, re-reads pushEnabled
 * and re-registers its observer. It updates the icon on any of the low three bits, but rebinds the
 * clicks only on a new object or a full invalidate.
 */
package com.zaldelix.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tortazo.databinding.BindData;
import com.zaldelix.scan.R;

public class SetPushBindingImpl extends SetPushBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // frame_layout is looked up by id into slot 3, the slot handed to the superclass as its
        // frameLayout field.
        sViewsWithIds.put(R.id.frame_layout, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;

    public SetPushBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SetPushBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, local field 0, used for pushEnabled.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks used in executeBindings, 0x7 and 0x6, so the first
                // pass sets both the icon and the clicks.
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
        // Only variable id 1 is accepted; any other id returns false and changes nothing.
        if (1 == variableId) {
            setPush((com.zaldelix.scan.ui.activities.SetPush) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPush(@Nullable com.zaldelix.scan.ui.activities.SetPush Push) {
        this.push = Push;
        synchronized(this) {
            // 0x2 matches both 0x7 and 0x6, so a new SetPush refreshes the icon and rebinds both
            // clicks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePushPushEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePushPushEnabled(androidx.databinding.ObservableBoolean PushPushEnabled, int fieldId) {
        // A value change arrives with field id 0; any other id is not handled and does not request
        // a rebind.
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
        // Copying and zeroing the flags under the lock keeps a change that arrives during the pass
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldelix.scan.ui.activities.SetPush Push = push;
        androidx.databinding.ObservableBoolean pushPushEnabled = null;
        boolean pushPushEnabledGet = false;
        int pushEnabledIconRes = 0;

        // Example: toggling pushEnabled sets only 0x1, which matches 0x7, so the icon is re-read
        // and redrawn, but not 0x6, so the click bindings are left as they are.
        if ((dirtyFlags & 0x7L) != 0) {


                    if (Push != null) {
                        // read Push.pushEnabled
                        pushPushEnabled = Push.pushEnabled;
                    }
                    // Registration runs even when Push is null, with a null field in that case.
                    updateRegistration(0, pushPushEnabled);


                    if (pushPushEnabled != null) {
                        // read Push.pushEnabled.get()
                        pushPushEnabledGet = pushPushEnabled.get();
                    }
                // True adds 0x10 and false adds 0x8, the derived bits listed in the flag mapping.
                if((dirtyFlags & 0x7L) != 0) {
                    if(pushPushEnabledGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            // image resource for the enabled or disabled push state
            pushEnabledIconRes = (pushPushEnabledGet) ? R.mipmap.ic_switch_on : R.mipmap.ic_switch_off;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindData.bindSrc(this.mboundView2, pushEnabledIconRes);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Both buttons get the same Push with indexes 0 and 1, and they are rebound only when
            // the object changes or everything is invalidated.
            BindData.bindClick(this.mboundView1, Push, 0);
            BindData.bindClick(this.mboundView2, Push, 1);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): push.pushEnabled
        flag 1 (0x2L): push
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): push.pushEnabled false
        flag 4 (0x10L): push.pushEnabled true
    flag mapping end*/
}
