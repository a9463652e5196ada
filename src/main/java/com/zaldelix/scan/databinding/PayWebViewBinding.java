/*
 * Drives a VideoWebView from a Pay object. The pay's url and jsListener are observable fields
 * watched in registration slots 0 and 1, while webViewClient is read only when pay is set or on a
 * full refresh. Setters and field callbacks record changes as bits in mDirtyFlags: 0x1 url, 0x2
 * jsListener, 0x4 pay, 0x8 full refresh. executeBindings later takes and clears those bits,
 * rereads only what they select and pushes it into the web view.
 */
package com.zaldelix.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PayWebViewBinding extends PayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    public PayWebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns one slot, and bindings[0] holds the web view; null INCLUDES and
        // VIEWS_WITH_IDS mean no included layouts or id-only views are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }
    private PayWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.zaldelix.scan.widget.VideoWebView) bindings[0]
            );
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings (0xd, 0xe, 0xc), so a full refresh
                // reruns all three bindings.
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
        // Only variable id 1 maps to pay; any other id returns false without touching the binding.
        if (1 == variableId) {
            setPay((com.zaldelix.scan.ui.activities.Pay) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPay(@Nullable com.zaldelix.scan.ui.activities.Pay Pay) {
        this.pay = Pay;
        synchronized(this) {
            // 0x4 is in masks 0xd, 0xe and 0xc, so a new pay rereads url, jsListener and
            // webViewClient and reregisters both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUrlChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onJsListenerChange((androidx.databinding.ObservableField<com.tortazo.databinding.widget.WebView.JsListener>) object, fieldId);
        }
        return false;
    }
    private boolean onUrlChange(androidx.databinding.ObservableField<java.lang.String> PayUrl, int fieldId) {
        // Field id 0 is how an ObservableField reports its whole value changing; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onJsListenerChange(androidx.databinding.ObservableField<com.tortazo.databinding.widget.WebView.JsListener> PayJsListener, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> PayUrl = null;
        com.tortazo.databinding.widget.WebView.JsListener payJsListener = null;
        androidx.databinding.ObservableField<com.tortazo.databinding.widget.WebView.JsListener> PayJsListener = null;
        com.zaldelix.scan.ui.activities.Pay pay = this.pay;
        java.lang.String payUrlGet = null;
        android.webkit.WebViewClient payWebViewClient = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // Example: a url change alone gives 0x1; 0x1 & 0xd is nonzero, so the URL is
                // reread, while 0xe and 0xc miss and leave listener and client alone.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (pay != null) {
                        // read pay.url
                        PayUrl = pay.url;
                    }
                    // Points slot 0 at the current pay.url, or drops it when null, so a replaced
                    // pay's field can no longer set 0x1.
                    updateRegistration(0, PayUrl);

                    if (PayUrl != null) {
                        // read pay.url.get()
                        payUrlGet = PayUrl.get();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (pay != null) {
                        // read pay.jsListener
                        PayJsListener = pay.jsListener;
                    }
                    updateRegistration(1, PayJsListener);

                    if (PayJsListener != null) {
                        // read pay.jsListener.get()
                        payJsListener = PayJsListener.get();
                    }
                }
                // webViewClient has no registration, so changing it on the same pay takes effect
                // only after setPay or invalidateAll.
                if ((dirtyFlags & 0xcL) != 0) {
                    if (pay != null) {
                        // read pay.webViewClient
                        payWebViewClient = pay.webViewClient;
                    }
                }
        }
        // The client and JS listener are applied before loadUrl, so a load in the same pass starts
        // with both in place.
        if ((dirtyFlags & 0xcL) != 0) {
            this.webView.setWebViewClient(payWebViewClient);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.webView.setJsListener(payJsListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // payUrlGet stays null when pay or its url field is null, and that null is still
            // passed on.
            com.tortazo.databinding.widget.WebView.loadUrl(this.webView, payUrlGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pay.url
        flag 1 (0x2L): pay.jsListener
        flag 2 (0x4L): pay
        flag 3 (0x8L): null
    flag mapping end*/
}
