/*
 * Keeps the web layout's views in step with one Web object. Its title, url, jsListener and
 * titleVisible observables sit in local slots 0 to 3, and each slot's change sets bit 1 << slot.
 * setWeb sets bit 16 and invalidateAll sets bit 32; each update mask is one slot bit OR 48.
 * executeBindings snapshots and clears the bits under the lock, re-reads and re-registers only the
 * dirty observables, then applies them to the views.
 */
package com.zaldelix.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldelix.scan.ui.activities.Web;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.widget.WebView;

public class WebLayoutBindingImpl extends WebLayoutBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	@NonNull
	private final ImageView mboundView1;
	@NonNull
	private final TextView mboundView2;
	@NonNull
	private final WebView mboundView4;
	/**
	 * Starts at -1 and is replaced with 32 by invalidateAll in the constructor; guarded by
	 * synchronized(this).
	 */
	private long mDirtyFlags = -1;
	@NonNull
	private final LinearLayout mboundView0;
	@NonNull
	private final ConstraintLayout mboundView3;

	public WebLayoutBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
	}

	private boolean onJsListenerChanged(ObservableField<WebView.JsListener> observableField, int fieldId) {
		// A fieldId of 0 means the whole observable changed, so its slot bit is marked and true
		// asks for a rebind; other ids return false. The next three handlers do the same for bits
		// 1, 8 and 2.
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 4;
			}
			return true;
		}
		return false;
	}

	private boolean onTitleChanged(ObservableField<String> observableField, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}

	private boolean onVisibleChanged(ObservableBoolean observableField, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 8;
			}
			return true;
		}
		return false;
	}

	private boolean onUrlChanged(ObservableField<String> observableField, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 2;
			}
			return true;
		}
		return false;
	}

	@Override // androidx.databinding.ViewDataBinding
	protected void executeBindings() {
		long dirtyFlags;
		String titleTitleField = null;
		int visibleVisibilityInt = 0;
		String titleUrlField = null;
		WebView.JsListener titleJsListenerField = null;
		WebViewClient titleClient = null;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		Web web = this.web;
		// 63 covers bits 0 to 5. Example: url changes and sets bit 2; 2 & 50 is nonzero while the
		// other masks are not, so only the URL is reloaded.
		if ((63 & dirtyFlags) != 0) {
			if ((dirtyFlags & 49) != 0) {
				ObservableField<String> titleField = web != null ? web.title : null;
				updateRegistration(0, titleField);
				if (titleField != null) {
					titleTitleField = titleField.get();
				}
			}
			// webViewClient is a plain field, so it is re-read only on setWeb or invalidateAll.
			if ((dirtyFlags & 48) != 0) {
				if (web != null) {
					titleClient = web.webViewClient;
				}
			}
			if ((dirtyFlags & 50) != 0) {
				ObservableField<String> titleField2 = web != null ? web.url : null;
				updateRegistration(1, titleField2);
				if (titleField2 != null) {
					titleUrlField = titleField2.get();
				}
			}
			if ((dirtyFlags & 52) != 0) {
				ObservableField<WebView.JsListener> titleField3 = web != null ? web.jsListener : null;
				updateRegistration(2, titleField3);
				if (titleField3 != null) {
					titleJsListenerField = titleField3.get();
				}
			}
			if ((dirtyFlags & 56) != 0) {
				ObservableBoolean titleField4 = web != null ? web.titleVisible : null;
				updateRegistration(3, titleField4);
				boolean visibleBoolean = false;
				if (titleField4 != null) {
					visibleBoolean = titleField4.get();
				}
				if ((dirtyFlags & 56) != 0) {
					if (visibleBoolean) {
						dirtyFlags |= 128;
					} else {
						dirtyFlags |= 64;
					}
				}
				// 0 and 8 are View.VISIBLE and View.GONE, so a false or missing titleVisible hides
				// the title bar.
				visibleVisibilityInt = visibleBoolean ? 0 : 8;
			}
		}
		if ((dirtyFlags & 56) != 0) {
			this.mboundView3.setVisibility(visibleVisibilityInt);
		}
		if ((dirtyFlags & 48) != 0) {
			// The back image view gets click index 0 on the Web object, together with the client,
			// under the same 48 mask.
			BindData.bindClick(this.mboundView1, web, 0);
			this.mboundView4.setWebViewClient(titleClient);
		}
		if ((dirtyFlags & 49) != 0) {
			TextViewBindingAdapter.setText(this.mboundView2, titleTitleField);
		}
		if ((dirtyFlags & 52) != 0) {
			this.mboundView4.setJsListener(titleJsListenerField);
		}
		if ((dirtyFlags & 50) != 0) {
			// This runs last in the pass, after the client and listener have been set.
			WebView.loadUrl(this.mboundView4, titleUrlField);
		}
	}

	@Override // androidx.databinding.ViewDataBinding
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override // androidx.databinding.ViewDataBinding
	public void invalidateAll() {
		synchronized (this) {
			// Bit 32 is in every mask, so this alone forces a full refresh.
			this.mDirtyFlags = 32L;
		}
		requestRebind();
	}

	@Override // androidx.databinding.ViewDataBinding
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onTitleChanged((ObservableField) object, fieldId);
			case 1:
				return onUrlChanged((ObservableField) object, fieldId);
			case 2:
				return onJsListenerChanged((ObservableField) object, fieldId);
			case 3:
				return onVisibleChanged((ObservableBoolean) object, fieldId);
			default:
				return false;
		}
	}

	@Override // com.zaldelix.scan.databinding.WebLayoutBinding
	public void setWeb(@Nullable Web Web) {
		this.web = Web;
		synchronized (this) {
			this.mDirtyFlags |= 16;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override // androidx.databinding.ViewDataBinding
	public boolean setVariable(int variableId, @Nullable Object variable) {
		if (1 != variableId) {
			return false;
		}
		setWeb((Web) variable);
		return true;
	}

	private WebLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Four local slots, one per observable registered in executeBindings; the five views come
		// from mapBindings in index order.
		super(bindingComponent, root, 4);
		this.mDirtyFlags = -1L;
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (ImageView) bindings[2];
		this.mboundView1.setTag(null);
		this.mboundView2 = (TextView) bindings[3];
		this.mboundView2.setTag(null);
		this.mboundView3 = (ConstraintLayout) bindings[1];
		this.mboundView3.setTag(null);
		this.mboundView4 = (WebView) bindings[4];
		this.mboundView4.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
