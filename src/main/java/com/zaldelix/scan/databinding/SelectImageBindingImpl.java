/*
 * Keeps the views of the image-picking screen in step with a SelectImage object: a title text,
 * click bindings on three views, adapters for two RecyclerViews, the visibility of a
 * FloatRelativeLayout and the rotation of an arrow ImageView. Setting the object, or a change in
 * one of its three observable fields, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes the bits and clears them under the lock, re-reads only the fields
 * whose bits are set, and re-registers observers on them. It then pushes the values into only the
 * views those bits cover. invalidateAll sets 0x10, which every mask in executeBindings includes,
 * so the first pass after construction updates every view.
 */
package com.zaldelix.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.scan.R;
import com.zaldelix.scan.widget.FloatRelativeLayout;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.widget.RecyclerView;

import adapter.AlbumAdapter;
import adapter.ImageAdapter;
import binding.ImageViewBindingAdapter;

public class SelectImageBindingImpl extends SelectImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The frame_layout view is looked up by id into slot 9 of the 10-slot bindings array, and
        // the constructor hands that slot to the superclass; slots 0 to 8 hold the views kept in
        // the mboundView fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final FrameLayout mboundView5;
    @NonNull
    private final RecyclerView mboundView6;
    @NonNull
    private final FloatRelativeLayout mboundView7;
    @NonNull
    private final RecyclerView mboundView8;

    public SelectImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 passed to mapBindings is the array size, slots 0 to 9, so every index read in the
        // private constructor is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SelectImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding can watch, matching local field ids
        // 0, 1 and 2 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Each captured view has its tag cleared once it is held in a field, so the layout's
        // binding tags do not stay on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (FloatRelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (RecyclerView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, because the rebind it requests writes to
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone already matches every branch of
                // executeBindings, so any other bits would make no difference.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is unprocessed, including bits set by observable field
            // changes and not only by setImage or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id leaves the binding unchanged and returns
        // false, so the caller learns the variable does not belong to this layout.
        if (1 == variableId) {
            setImage((com.zaldelix.scan.ui.activities.SelectImage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImage(@Nullable com.zaldelix.scan.ui.activities.SelectImage Image) {
        this.mImage = Image;
        synchronized(this) {
            // Bit 0x8 is part of the 0x18, 0x19, 0x1a and 0x1c masks, so a new object re-reads
            // every field and rebinds every view, including adapters and clicks that have no
            // observer of their own.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for the title
        // field, 1 for expanded, 2 for arrowAngle; an unknown slot is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeImageExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeImageArrowAngle((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleField(androidx.databinding.ObservableField<java.lang.String> ImageTitle, int fieldId) {
        // Observable fields report a change of their value with field id 0; any other id is
        // ignored and returns false, so no rebind is requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageExpanded(androidx.databinding.ObservableBoolean ImageExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageArrowAngle(androidx.databinding.ObservableField<java.lang.Float> ImageArrowAngle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits for a later pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageTitleGet = null;
        java.lang.Float imageArrowAngleGet = null;
        com.zaldelix.scan.ui.activities.SelectImage Image = mImage;
        androidx.databinding.ObservableField<java.lang.String> imageTitle = null;
        float imageArrowAngleGetFloat = 0.0f;
        AlbumAdapter imageAlbumAdapter = null;
        boolean imageExpandedMBoundView7Boolean = false;
        ImageAdapter imageImageAdapter = null;
        androidx.databinding.ObservableBoolean imageExpanded = null;
        androidx.databinding.ObservableField<java.lang.Float> imageArrowAngle = null;

        // 0x1f covers bits 0 to 4; the derived bits 0x20 and 0x40 are only set further down, so
        // they never start a pass on their own.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a title change sets only 0x1, which matches 0x19 here and at the setText
            // step, but not 0x18, 0x1a or 0x1c, so adapters, clicks, visibility and rotation are
            // left alone.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read Image.title
                    imageTitle = (Image != null) ? Image.albumName : null;
                    // Re-registers slot 0 on the field object read now, so later changes to that
                    // object reach onFieldChange as local field 0; this runs even when Image is
                    // null.
                    updateRegistration(0, imageTitle);


                    if (imageTitle != null) {
                        // read Image.title.get()
                        imageTitleGet = imageTitle.get();
                    }
            }
            // Adapters are plain fields with no observer, so they are read only when the object
            // itself is replaced or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (Image != null) {
                        // read Image.imageAdapter
                        imageImageAdapter = Image.imageAdapter;
                        // read Image.albumAdapter
                        imageAlbumAdapter = Image.albumAdapter;
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (Image != null) {
                        // read Image.expanded
                        imageExpanded = Image.expanded;
                    }
                    // Slot 1 is registered even when Image is null, in which case imageExpanded
                    // stays null and the panel is treated as collapsed.
                    updateRegistration(1, imageExpanded);


                    if (imageExpanded != null) {
                        // read Image.expanded.get()
                        imageExpandedMBoundView7Boolean = imageExpanded.get();
                    }
                // Records which visibility branch was taken: true sets 0x40 and false sets 0x20,
                // as listed in the flag mapping.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(imageExpandedMBoundView7Boolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (Image != null) {
                        // read Image.arrowAngle
                        imageArrowAngle = Image.arrowAngle;
                    }
                    // Slot 2 is re-registered on the current arrowAngle field so the arrow follows
                    // later angle changes.
                    updateRegistration(2, imageArrowAngle);


                    if (imageArrowAngle != null) {
                        // read Image.arrowAngle.get()
                        imageArrowAngleGet = imageArrowAngle.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Image.arrowAngle.get())
                    imageArrowAngleGetFloat = androidx.databinding.ViewDataBinding.safeUnbox(imageArrowAngleGet);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Each of the three clickable views gets the same Image with its own index, 0, 1 or 2,
            // so the click binding can tell them apart.
            BindData.bindClick(this.mboundView1, Image, 0);
            BindData.bindClick(this.mboundView2, Image, 1);
            BindData.bindClick(this.mboundView5, Image, 2);
            // Both adapters are set together; with a null Image both are set to null.
            this.mboundView6.setAdapter(imageImageAdapter);
            this.mboundView8.setAdapter(imageAlbumAdapter);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, imageTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // A null Image or field leaves the boolean false, so the panel is GONE until expanded
            // reads true.
            this.mboundView7.setVisibility(((imageExpandedMBoundView7Boolean) ? android.view.View.VISIBLE : android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ImageViewBindingAdapter.setImageRotation(this.mboundView4, imageArrowAngleGetFloat);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image.title
        flag 1 (0x2L): image.expanded
        flag 2 (0x4L): image.arrowAngle
        flag 3 (0x8L): image
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): image.expanded false (View.GONE)
        flag 6 (0x40L): image.expanded true (View.VISIBLE)
    flag mapping end*/
}
