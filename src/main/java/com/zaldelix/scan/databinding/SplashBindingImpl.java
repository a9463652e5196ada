/*
 * Keeps the splash screen in step with a Splash object: the loadingVisibility ObservableInt sets
 * the visibility of the progress bar and a LinearLayout, and the progress ObservableInt sets the
 * bar's progress and a text showing the number. setSplash and changes to either field OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock,
 * re-reads and re-registers only the fields whose bits are set, and updates only those views.
 */
package com.zaldelix.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.scan.R;

public class SplashBindingImpl extends SplashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The logo view is looked up by id into slot 4, which the constructor hands to the
        // superclass as imageView.
        sViewsWithIds.put(R.id.logo, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;

    public SplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: local field 0 is loadingVisibility and 1 is progress; slot 1 of
        // the bindings array is the progress bar.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.progressBar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside 0xf, 0xd and 0xe, so the first pass reads both fields and sets
                // every bound view.
                mDirtyFlags = 0x8L;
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
            setSplash((com.zaldelix.scan.ui.activities.Splash) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSplash(@Nullable com.zaldelix.scan.ui.activities.Splash Splash) {
        this.splash = Splash;
        synchronized(this) {
            // 0x4 is part of both 0xd and 0xe, so a new Splash re-reads both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSplashLoadingVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeSplashProgress((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSplashLoadingVisibility(androidx.databinding.ObservableInt SplashLoadingVisibility, int fieldId) {
        // A value change arrives with field id 0; any other id is not handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSplashProgress(androidx.databinding.ObservableInt SplashProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step keeps changes made during the pass for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldelix.scan.ui.activities.Splash Splash = splash;
        int splashLoadingVisibilityGet = 0;
        androidx.databinding.ObservableInt splashLoadingVisibility = null;
        int splashProgressGet = 0;
        androidx.databinding.ObservableInt splashProgress = null;
        java.lang.String splashProgressText = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is bits 0, 2 and 3 and 0xe is bits 1, 2 and 3. Example: a progress change
                // sets only 0x2, so only the progress section and its view updates run, and
                // visibility is not touched.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (Splash != null) {
                            // read Splash.loadingVisibility
                            splashLoadingVisibility = Splash.loadingVisibility;
                        }
                        // Registration runs even when Splash is null, with a null field in that
                        // case.
                        updateRegistration(0, splashLoadingVisibility);


                        if (splashLoadingVisibility != null) {
                            // read Splash.loadingVisibility.get()
                            splashLoadingVisibilityGet = splashLoadingVisibility.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (Splash != null) {
                            // read Splash.progress
                            splashProgress = Splash.progress;
                        }
                        updateRegistration(1, splashProgress);


                        if (splashProgress != null) {
                            // read Splash.progress.get()
                            splashProgressGet = splashProgress.get();
                        }


                        // read String.valueOf(Splash.progress.get())
                        splashProgressText = ("" + splashProgressGet);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The raw int is passed as the visibility, so it must hold a View visibility constant;
            // a null Splash gives 0, which is View.VISIBLE.
            this.progressBar.setVisibility(splashLoadingVisibilityGet);
            this.mboundView2.setVisibility(splashLoadingVisibilityGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The progress bar and the text take the same number, so they always show the same
            // value.
            this.progressBar.setProgress(splashProgressGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, splashProgressText);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): splash.loadingVisibility
        flag 1 (0x2L): splash.progress
        flag 2 (0x4L): splash
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
