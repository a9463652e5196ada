/*
 * Camera screen that turns a bitmap delivered to onData, or an image picked from an album, into a
 * file path and opens DealImage on it while the daily quota allows. It must be started with a
 * non-negative type extra, as newIntent builds, or it closes at once. Clicks arrive as ids from
 * bindings: 0 closes, 1 opens SelectImage after a storage permission check, and 2 increments
 * cameraCount after a camera permission check. Bitmaps are written as PNG on an IO thread into a
 * cache directory, and the save result is handled back on the UI thread.
 */
package com.zaldelix.scan.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableInt;

import com.atech.glcamera.interfaces.FilteredBitmapCallback;
import com.zaldelix.scan.R;
import com.zaldelix.scan.ui.dialogs.AnimatedDialog;
import com.zaldelix.scan.ui.dialogs.ConfirmDialog;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.result.Result;
import com.tortazo.screen.inter.FullScreen;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.ImageUtil;
import com.tortazo.utils.IoUtil;
import com.tortazo.utils.ObjectUtil;

import java.io.ByteArrayInputStream;
import java.io.File;

import app.config.UserPrefs;

public class RecognizeCamera extends BaseActivity implements FullScreen, BindData.OnClickListener, FilteredBitmapCallback {

    /**
     * Click ids sent by the layout; a third id, 2, is handled as a literal in onClick.
     */
    public static final int CLOSE = 0;
    public static final int ALBUM = 1;
    /**
     * Counters the layout observes: cameraCount rises on each permitted id 2 click, savedCount
     * after each save attempt whether it worked or not. Both start at -1.
     */
    public ObservableInt cameraCount = new ObservableInt(-1);
    public ObservableInt savedCount = new ObservableInt(-1);
    /**
     * Made visible once the camera permission is found granted, either at start or after a
     * request.
     */
    public ObservableInt hintVisibility = new ObservableInt(View.GONE);
    private Result resultHelper;
    private AnimatedDialog loadingDialog;

    /**
     * Cleared of its files before every save, so it holds the latest image written here.
     */
    private File imageDir;

    private static final String EXTRA_TYPE = "type_name";
    private int type;

    public static Intent newIntent(Context context, int type) {
        Intent intent = new Intent(context, RecognizeCamera.class);
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }

    @Override
    public int layout() {
        return R.layout.activity_camera;
    }

    /**
     * bind
     */
    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    /**
     * init
     */
    @Override
    protected void initOthers() {
        super.initOthers();
        resultHelper = new Result.Build(this).build();
        requestCameraPermission();
        imageDir = new File(getCacheDir(), "image");
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }
        Intent intent = getIntent();
        loadingDialog = new AnimatedDialog(this);
        // A null intent or a missing extra both give -1, which fails the check below and closes
        // the screen with a toast.
        type = ObjectUtil.isEmpty(intent) ? -1 : intent.getIntExtra(EXTRA_TYPE, -1);
        if (type < 0) {
            Toast.makeText(this, "请输入类型", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // check returns the permissions still missing, so an empty result means the camera is
        // already granted.
        if (ObjectUtil.isEmpty(resultHelper.check(Manifest.permission.CAMERA))) {
            hintVisibility.set(View.VISIBLE);
        }
    }

    private void requestCameraPermission() {
        String[] permissions;
        // Assigns and tests in one step: a non-empty array means the camera is not granted yet,
        // and the user confirms in a dialog before the system request.
        if (!ObjectUtil.isEmpty(permissions = resultHelper.check(Manifest.permission.CAMERA))) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this, "使用当前功能需要您授相机权限才能进行使用，拒绝授权将无法使用，是否立即授权", new ConfirmDialog.PermissionCallback() {
                @Override
                public void onConfirm() {
                    resultHelper.requestPermissions(0, this::onPermissionResult, Manifest.permission.CAMERA);
                }

                @Override
                public void onCancel() {
                }

                private void onPermissionResult(String[] permissions) {
                    // An empty list means the grant went through; after a denial where no
                    // rationale would be shown, a toast is shown instead.
                    if (ObjectUtil.isEmpty(permissions)) {
                        hintVisibility.set(View.VISIBLE);
                    } else if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                        Toast.makeText(getApplicationContext(), "需要拍照权限", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            confirmDialog.show();
        }
    }

    /**
     * click
     */
    @Override
    public void onClick(int id) {

        if (CLOSE == id) {
            finish();
        } else if (ALBUM == id) {
            String[] permissions = resultHelper.check(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (!ObjectUtil.isEmpty(permissions)) {
                ConfirmDialog confirmDialog = new ConfirmDialog(this, "使用当前功能需要您授权储存权限才能进行使用，拒绝授权将无法使用，是否立即授权？", new ConfirmDialog.PermissionCallback() {
                    @Override
                    public void onConfirm() {
                        // Requests exactly the permissions that check reported missing.
                        resultHelper.requestPermissions(0, this::onPermissionResult, permissions);
                    }

                    @Override
                    public void onCancel() {

                    }

                    private void onPermissionResult(String[] permissions) {
                        if (ObjectUtil.isEmpty(permissions)) {
                            // After a grant the album branch runs again; the check now passes and
                            // SelectImage opens.
                            onClick(1);
                        } else {
                            Toast.makeText(getApplicationContext(), "需要读取相册权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                confirmDialog.show();
                return;
            }
            // The chosen file path comes back through onSelectImageResult.
            resultHelper.startActivityForResult(0, new Intent(this, SelectImage.class), this::onSelectImageResult);
        } else if (id == 2) {
            String[] permissions = resultHelper.check(Manifest.permission.CAMERA);
            if (!ObjectUtil.isEmpty(permissions)) {
                ConfirmDialog confirmDialog = new ConfirmDialog(this, "使用当前功能需要您授相机权限才能进行使用，拒绝授权将无法使用，是否立即授权", new ConfirmDialog.PermissionCallback() {
                    @Override
                    public void onConfirm() {
                        resultHelper.requestPermissions(0, this::onPermissionResult, Manifest.permission.CAMERA);
                    }

                    @Override
                    public void onCancel() {
                    }

                    private void onPermissionResult(String[] permissions) {
                        if (ObjectUtil.isEmpty(permissions)) {
                            hintVisibility.set(View.VISIBLE);
                        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                            Toast.makeText(getApplicationContext(), "需要拍照权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                confirmDialog.show();
                return;
            }
            // Publishes the new value to the bindings; nothing else happens here.
            cameraCount.set(cameraCount.get() + 1);
        }
    }

    private void onSelectImageResult(int request, int result, Intent intent) {
        // Cancelled picks, a null intent or an empty path extra are ignored.
        if (Activity.RESULT_OK == result && !ObjectUtil.isEmpty(intent)) {
            String path = intent.getStringExtra("path");
            if (ObjectUtil.isEmpty(path)) {
                return;
            }
            startDealImage(path);
        }
    }

    @Override
    public void onData(Bitmap data) {
        loadingDialog.show();
        // The dialog opens here and stays up until onImageSaved runs; compressing and writing
        // happen on PoolManager's IO thread.
        PoolManager.io(() -> saveBitmap(data));
    }

    private void saveBitmap(Bitmap data) {
        // Old files are deleted first, so the directory keeps only the newest image.
        File[] files = imageDir.listFiles();
        if (!ObjectUtil.isEmpty(files)) {
            for (File file : files) {
                file.delete();
            }
        }
        // Named by the millisecond clock, with no extension.
        File file = new File(imageDir, System.currentTimeMillis() + "");
        boolean state = IoUtil.stream2file(new ByteArrayInputStream(ImageUtil.bitmap2bytes(data, Bitmap.CompressFormat.PNG)), file);
        // Posts back to the UI thread because onImageSaved touches the dialog, bindings and
        // toasts.
        PoolManager.runUiThread(() -> onImageSaved(state, file));
    }

    private void onImageSaved(boolean state, File file) {
        // Counted before the state check, so failed saves also raise savedCount.
        savedCount.set(savedCount.get() + 1);
        loadingDialog.dismiss();
        if (state) {
            startDealImage(file.getAbsolutePath());
        } else {
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void startDealImage(String data) {
        // Over-quota requests stop here with a toast; the camera and album paths both pass through
        // this check.
        if (UserPrefs.getInstance().isWithinQuota()) {
            startActivity(DealImage.newIntent(getApplication(), "", "", data, 0));
        } else {
            Toast.makeText(this, "今日使用次数已达上限", Toast.LENGTH_SHORT).show();
        }
    }

}
