/*
 * Keeps the translate camera screen's views in step with one TranslateCamera's ten observable
 * fields, its two language adapters and its click targets. setCamera, invalidateAll and the
 * per-slot change handlers only set bits in dirtyFlags and ask for a rebind. executeBindings then
 * snapshots and clears those bits, re-reads and re-registers only the observables whose group is
 * dirty, and pushes the new values to the matching views. dirtyFlags is the one piece of shared
 * state, and every read or write of it happens under synchronized(this).
 */
package com.zaldelix.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldelix.scan.R;
import com.zaldelix.scan.ui.activities.TranslateCamera;
import com.zaldelix.scan.widget.FloatRelativeLayout;
import com.zaldelix.scan.widget.GLCameraView;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.widget.RecyclerView;
import adapter.LanguageAdapter;
import binding.ImageViewBindingAdapter;

public class TranslateCameraBindingImpl extends TranslateCameraBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;

	@Nullable
	private static final SparseIntArray viewsWithIds = new SparseIntArray();
	/**
	 * Held only so its tag can be cleared in the constructor; executeBindings never touches it.
	 */
	@NonNull
	private final ConstraintLayout rootLayout;
	@NonNull
	private final ImageView backButton;
	@NonNull
	private final ImageView switchButton;
	@NonNull
	private final FloatRelativeLayout rightPanel;
	@NonNull
	private final RecyclerView topList;
	@NonNull
	private final FloatRelativeLayout bottomPanel;
	@NonNull
	private final RecyclerView bottomList;
	@NonNull
	private final LinearLayout actionLayout;
	@NonNull
	private final TextView subtitleText;
	@NonNull
	private final ImageView iconView;
	@NonNull
	private final LinearLayout menuLayout;
	@NonNull
	private final TextView titleText;
	@NonNull
	private final ImageView overlayImage;
	@NonNull
	private final GLCameraView cameraView;
	@NonNull
	private final ImageView flashButton;
	/**
	 * Bits 0 to 9 each mark one observable slot (slot n sets 1 << n), bit 0x400 marks a new camera
	 * and bit 0x800 a full invalidate. Every group mask in executeBindings is its own slot bit OR
	 * 0xc00, so either high bit refreshes everything. The -1 start value is replaced by
	 * invalidateAll in the constructor.
	 */
	private long dirtyFlags = -1L;

	static {
		// view with an id but no binding expression (the guideline at index 15)
		viewsWithIds.put(R.id.guideline, 15);
	}

	public TranslateCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks the 16-view tree and returns the views in an array by index, with the
		// guideline placed at index 15 through viewsWithIds; the private constructor reads them
		// back out.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
	}

	/**
	 * Reached for slot 4, the captureClicks observable. A fieldId of 0 means the observable itself
	 * changed, so bit 16 is marked and true is returned so that a rebind follows; any other
	 * fieldId is ignored and returns false. The other nine handlers follow the same pattern.
	 */
	private boolean onLevelChanged(ObservableInt Level, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 16L;
				return true;
			}
		} else {
			return false;
		}
	}

	/**
	 * Slot 0, the toLanguage field; bit 1 belongs to the 0xc01 group that sets titleText.
	 */
	private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
				return true;
			}
		} else {
			return false;
		}
	}

	/**
	 * Slot 9, toArrowRotation; bit 512 drives overlayImage's rotation.
	 */
	private boolean onScaleChanged(ObservableFloat Scale, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 512L;
				return true;
			}
		} else {
			return false;
		}
	}

	/**
	 * Slot 7, fromLanguage; bit 128 drives subtitleText.
	 */
	private boolean onSubtitleChanged(ObservableField<String> Subtitle, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 128L;
				return true;
			}
		} else {
			return false;
		}
	}

	/**
	 * Slot 5, fromArrowRotation; bit 32 drives iconView's rotation.
	 */
	private boolean onAlphaChanged(ObservableFloat Alpha, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 32L;
				return true;
			}
		} else {
			return false;
		}
	}

	/**
	 * Slot 6, fromPopupOffset; bit 64 drives rightPanel's right margin.
	 */
	private boolean onMarginChanged(ObservableInt Margin, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 64L;
				return true;
			}
		} else {
			return false;
		}
	}

	/**
	 * Slot 3, saveCount; bit 8 drives GLCameraView.setSaveCount.
	 */
	private boolean onIndexChanged(ObservableInt Index, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 8L;
				return true;
			}
		} else {
			return false;
		}
	}

	/**
	 * Slot 1, cameraPermissionVisibility; bit 2 drives cameraView's visibility.
	 */
	private boolean onCountChanged(ObservableInt Count, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 2L;
				return true;
			}
		} else {
			return false;
		}
	}

	/**
	 * Slot 2, toDropdownOpen; bit 4 drives bottomPanel's visibility.
	 */
	private boolean onPanelVisibleChanged(ObservableBoolean PanelVisible, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 4L;
				return true;
			}
		} else {
			return false;
		}
	}

	/**
	 * Slot 8, fromDropdownOpen; bit 256 drives rightPanel's visibility.
	 */
	private boolean onSwitchShownChanged(ObservableBoolean SwitchShown, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 256L;
				return true;
			}
		} else {
			return false;
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Copying and clearing inside the lock means a change that lands while views are being
		// updated sets a fresh bit and leads to another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		// The camera may be null; in a full pass every observable is then null and the views get
		// defaults: null text and adapters, 0 for rotations, margin and counts, GONE for both
		// dropdown panels, and 0 (VISIBLE) for cameraView.
		TranslateCamera translateCamera = this.camera;
		LanguageAdapter languageAdapter1 = null;
		LanguageAdapter languageAdapter2 = null;
		String toLanguage = null;
		float toArrowRotation = 0.0f;
		float toAlpha = 0.0f;
		String fromLanguage = null;
		float fromArrowRotation = 0.0f;
		int toDropdownVisibility = 0;
		int fromDropdownVisibility = 0;
		int fromPopupOffset = 0;
		int captureClicks = 0;
		int cameraVisibility = 0;
		int saveCount = 0;

		// 0xfff covers bits 0 through 11, that is every slot plus both whole-binding bits.
		if ((dirtyFlags & 0xfffL) != 0) {
			// Example: toLanguage fires, so bit 1 is set. 1 & 0xc01 is nonzero, but 1 & 0xc02 and
			// the other masks are zero, so only this observable is re-read and only titleText is
			// updated below.
			if ((dirtyFlags & 0xc01L) != 0) {
				ObservableField<String> toLanguageObservable = null;
				if (translateCamera != null) {
					toLanguageObservable = translateCamera.toLanguage;
				}
				// Re-registering on every pass moves slot 0's listener to the current camera's
				// toLanguage after setCamera swaps cameras.
				updateRegistration(0, toLanguageObservable);
				if (toLanguageObservable != null) {
					toLanguage = toLanguageObservable.get();
				}
			}

			// The adapters are plain fields, not observables, so they are re-read only when the
			// camera is set or everything is invalidated.
			if ((dirtyFlags & 0xc00L) != 0) {
				if (translateCamera != null) {
					languageAdapter1 = translateCamera.fromAdapter;
					languageAdapter2 = translateCamera.toAdapter;
				}
			}

			if ((dirtyFlags & 0xc02L) != 0) {
				ObservableInt cameraPermissionObservable = null;
				if (translateCamera != null) {
					cameraPermissionObservable = translateCamera.cameraPermissionVisibility;
				}
				updateRegistration(1, cameraPermissionObservable);
				if (cameraPermissionObservable != null) {
					int cameraPermissionVisibility = cameraPermissionObservable.get();
					cameraVisibility = cameraPermissionVisibility;
				}
			}

			if ((dirtyFlags & 0xc04L) != 0) {
				ObservableBoolean toDropdownOpenObservable = null;
				if (translateCamera != null) {
					toDropdownOpenObservable = translateCamera.toDropdownOpen;
				}
				updateRegistration(2, toDropdownOpenObservable);
				boolean toDropdownOpen = false;
				if (toDropdownOpenObservable != null) {
					toDropdownOpen = toDropdownOpenObservable.get();
				}
				if ((dirtyFlags & 0xc04L) != 0) {
					if (toDropdownOpen) {
						dirtyFlags |= 0x8000L;
					} else {
						dirtyFlags |= 0x4000L;
					}
				}

				// An open "to" dropdown shows bottomPanel; a closed one, or a missing observable,
				// hides it with GONE.
				int toDropdownVisibility2 = toDropdownOpen ? View.VISIBLE : View.GONE;
				toDropdownVisibility = toDropdownVisibility2;
			}

			if ((dirtyFlags & 0xc08L) != 0) {
				ObservableInt saveCountObservable = null;
				if (translateCamera != null) {
					saveCountObservable = translateCamera.saveCount;
				}
				updateRegistration(3, saveCountObservable);
				if (saveCountObservable != null) {
					int saveCount2 = saveCountObservable.get();
					saveCount = saveCount2;
				}
			}

			if ((dirtyFlags & 0xc10L) != 0) {
				ObservableInt captureClicksObservable = null;
				if (translateCamera != null) {
					captureClicksObservable = translateCamera.captureClicks;
				}
				updateRegistration(4, captureClicksObservable);
				if (captureClicksObservable != null) {
					int captureClicks2 = captureClicksObservable.get();
					captureClicks = captureClicks2;
				}
			}

			if ((dirtyFlags & 0xc20L) != 0) {
				ObservableFloat fromArrowRotationObservable = null;
				if (translateCamera != null) {
					fromArrowRotationObservable = translateCamera.fromArrowRotation;
				}
				updateRegistration(5, fromArrowRotationObservable);
				if (fromArrowRotationObservable != null) {
					float fromArrowRotation2 = fromArrowRotationObservable.get();
					fromArrowRotation = fromArrowRotation2;
				}
			}

			if ((dirtyFlags & 0xc40L) != 0) {
				ObservableInt fromPopupOffsetObservable = null;
				if (translateCamera != null) {
					fromPopupOffsetObservable = translateCamera.fromPopupOffset;
				}
				updateRegistration(6, fromPopupOffsetObservable);
				if (fromPopupOffsetObservable != null) {
					int fromPopupOffset2 = fromPopupOffsetObservable.get();
					fromPopupOffset = fromPopupOffset2;
				}
			}

			if ((dirtyFlags & 0xc80L) != 0) {
				ObservableField<String> fromLanguageObservable = null;
				if (translateCamera != null) {
					fromLanguageObservable = translateCamera.fromLanguage;
				}
				updateRegistration(7, fromLanguageObservable);
				if (fromLanguageObservable != null) {
					fromLanguage = fromLanguageObservable.get();
				}
			}

			if ((dirtyFlags & 0xd00L) != 0) {
				ObservableBoolean fromDropdownOpenObservable = null;
				if (translateCamera != null) {
					fromDropdownOpenObservable = translateCamera.fromDropdownOpen;
				}
				updateRegistration(8, fromDropdownOpenObservable);
				boolean fromDropdownOpen = false;
				if (fromDropdownOpenObservable != null) {
					fromDropdownOpen = fromDropdownOpenObservable.get();
				}
				if ((dirtyFlags & 0xd00L) != 0) {
					if (fromDropdownOpen) {
						dirtyFlags |= 0x2000L;
					} else {
						dirtyFlags |= 0x1000L;
					}
				}

				// The same rule as above, applied to rightPanel for the "from" dropdown.
				int fromDropdownVisibility2 = fromDropdownOpen ? View.VISIBLE : View.GONE;
				fromDropdownVisibility = fromDropdownVisibility2;
			}

			if ((dirtyFlags & 0xe00L) != 0) {
				ObservableFloat toArrowRotationObservable = null;
				if (translateCamera != null) {
					toArrowRotationObservable = translateCamera.toArrowRotation;
				}
				updateRegistration(9, toArrowRotationObservable);
				if (toArrowRotationObservable != null) {
					float toArrowRotation2 = toArrowRotationObservable.get();
					toArrowRotation = toArrowRotation2;
				}
			}

		}

		// Click targets and adapters are rebound only on 0xc00. Each view passes a distinct index
		// from 0 to 4, together with the camera, to BindData.bindClick.
		if ((dirtyFlags & 0xc00L) != 0) {
			BindData.bindClick(this.backButton, translateCamera, 0);
			BindData.bindClick(this.switchButton, translateCamera, 2);
			this.topList.setAdapter(languageAdapter1);
			this.bottomList.setAdapter(languageAdapter2);
			BindData.bindClick(this.actionLayout, translateCamera, 3);
			BindData.bindClick(this.menuLayout, translateCamera, 4);
			BindData.bindClick(this.flashButton, translateCamera, 1);
		}

		if ((dirtyFlags & 0xd00L) != 0) {
			this.rightPanel.setVisibility(fromDropdownVisibility);
		}

		if ((dirtyFlags & 0xc40L) != 0) {
			// The offset goes on as rightPanel's right margin, under its own mask, so margin and
			// visibility update independently.
			BindData.setRightMargin(this.rightPanel, fromPopupOffset);
		}

		if ((dirtyFlags & 0xc04L) != 0) {
			this.bottomPanel.setVisibility(toDropdownVisibility);
		}

		if ((dirtyFlags & 0xc80L) != 0) {
			TextViewBindingAdapter.setText(this.subtitleText, fromLanguage);
		}

		if ((dirtyFlags & 0xc20L) != 0) {
			ImageViewBindingAdapter.setImageRotation(this.iconView, fromArrowRotation);
		}

		if ((dirtyFlags & 0xc01L) != 0) {
			TextViewBindingAdapter.setText(this.titleText, toLanguage);
		}

		if ((dirtyFlags & 0xe00L) != 0) {
			ImageViewBindingAdapter.setImageRotation(this.overlayImage, toArrowRotation);
		}

		if ((dirtyFlags & 0xc08L) != 0) {
			// saveCount and captureClicks go through static GLCameraView helpers instead of
			// instance setters; captureClicks also receives the camera.
			GLCameraView.setSaveCount(this.cameraView, saveCount);
		}

		if ((dirtyFlags & 0xc02L) != 0) {
			// The observable's int is used directly as a View visibility value.
			this.cameraView.setVisibility(cameraVisibility);
		}

		if ((dirtyFlags & 0xc10L) != 0) {
			GLCameraView.setCaptureClicks(this.cameraView, translateCamera, captureClicks);
		}

	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True while any bit is set, including bits that handlers marked after the last pass.
			if (this.dirtyFlags != 0) {
				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// This assigns rather than ORs. Bit 0x800 is in every group mask, so the next pass
			// refreshes all views and already covers any slot bits that were set before.
			this.dirtyFlags = 2048L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0: {
				return onTitleChanged((ObservableField) object, fieldId);
			}
			case 1: {
				return onCountChanged((ObservableInt) object, fieldId);
			}
			case 2: {
				return onPanelVisibleChanged((ObservableBoolean) object, fieldId);
			}
			case 3: {
				return onIndexChanged((ObservableInt) object, fieldId);
			}
			case 4: {
				return onLevelChanged((ObservableInt) object, fieldId);
			}
			case 5: {
				return onAlphaChanged((ObservableFloat) object, fieldId);
			}
			case 6: {
				return onMarginChanged((ObservableInt) object, fieldId);
			}
			case 7: {
				return onSubtitleChanged((ObservableField) object, fieldId);
			}
			case 8: {
				return onSwitchShownChanged((ObservableBoolean) object, fieldId);
			}
			case 9: {
				return onScaleChanged((ObservableFloat) object, fieldId);
			}
		}
		return false;
	}

	@Override
	public void setCamera(@Nullable TranslateCamera translateCamera) {
		this.camera = translateCamera;
		synchronized (this) {
			this.dirtyFlags |= 1024L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean bl = true;
		// Any other id returns false and leaves the binding unchanged.
		if (1 == variableId) {
			this.setCamera((TranslateCamera) variable);
		} else {
			bl = false;
		}
		return bl;
	}

	private TranslateCameraBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
		// Ten local field slots, one per observable registered in executeBindings. The guideline
		// at index 15 goes to the base class instead of a field here.
		super(dataBindingComponent, root, 10, (Guideline) bindings[15]);
		this.dirtyFlags = -1L;
		this.rootLayout = (ConstraintLayout) bindings[0];
		// Each setTag(null) clears the layout tag that was used to locate the view.
		this.rootLayout.setTag(null);
		this.backButton = (ImageView) bindings[1];
		this.backButton.setTag(null);
		this.switchButton = (ImageView) bindings[10];
		this.switchButton.setTag(null);
		this.rightPanel = (FloatRelativeLayout) bindings[11];
		this.rightPanel.setTag(null);
		this.topList = (RecyclerView) bindings[12];
		this.topList.setTag(null);
		this.bottomPanel = (FloatRelativeLayout) bindings[13];
		this.bottomPanel.setTag(null);
		this.bottomList = (RecyclerView) bindings[14];
		this.bottomList.setTag(null);
		this.actionLayout = (LinearLayout) bindings[2];
		this.actionLayout.setTag(null);
		this.subtitleText = (TextView) bindings[3];
		this.subtitleText.setTag(null);
		this.iconView = (ImageView) bindings[4];
		this.iconView.setTag(null);
		this.menuLayout = (LinearLayout) bindings[5];
		this.menuLayout.setTag(null);
		this.titleText = (TextView) bindings[6];
		this.titleText.setTag(null);
		this.overlayImage = (ImageView) bindings[7];
		this.overlayImage.setTag(null);
		this.cameraView = (GLCameraView) bindings[8];
		this.cameraView.setTag(null);
		this.flashButton = (ImageView) bindings[9];
		this.flashButton.setTag(null);
		this.setRootTag(root);
		// Schedules the first full pass; the views show their defaults until setCamera supplies a
		// camera.
		this.invalidateAll();
	}
}
