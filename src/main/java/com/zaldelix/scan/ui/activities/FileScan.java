/*
 * Turns a camera shot or a picked gallery image into a recognition request. Camera bitmaps arrive
 * through onData, which shows a loading dialog and saves the bitmap as a PNG in a cache folder on
 * the io pool. onImageSaved then runs on the UI thread and passes the file path to startDealImage.
 * Gallery picks go through SelectImage and onFileSelected to the same startDealImage, which checks
 * the UserPrefs quota before opening DealImage in recognition mode. Camera and storage permissions
 * are checked before each action, and a ConfirmDialog asks the user first.
 */
package com.zaldelix.scan.ui.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.databinding.ObservableInt;

import app.config.UserPrefs;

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

public class FileScan extends BaseActivity implements FullScreen, BindData.OnClickListener, FilteredBitmapCallback {
    public static final int STATE_IDLE = 0;
    public static final int STATE_BUSY = 1;
    private static final String EXTRA_TYPE_NAME = "type_name";
    /**
     * Both counters start at -1 and only go up, so each set changes the value and ObservableInt
     * notifies the bound layout every time.
     */
    public ObservableInt cameraClicks = new ObservableInt(-1);
    public ObservableInt saveCount = new ObservableInt(-1);
    /**
     * Set to VISIBLE once camera permission is found or granted, GONE until then.
     */
    public ObservableInt permissionTipVisibility = new ObservableInt(View.GONE);
    public RadioGroup.OnCheckedChangeListener onCheckedChangeListener = this::onScanModeChanged;
    private int type;
    private Result permissionHelper;
    private AnimatedDialog loadingDialog;
    private File imageCacheDir;
    private boolean autoCrop = true;

    public static Intent newIntent(Context context, int type) {
        var intent = new Intent(context, FileScan.class);
        intent.putExtra(EXTRA_TYPE_NAME, type);
        return intent;
    }

    //检查当前拍照权限
    private void checkCameraPermission() {
        // check returns the permissions still missing; a non-empty result leads to a
        // ConfirmDialog, and an empty one needs nothing here.
        String[] p = permissionHelper.check(Manifest.permission.CAMERA);
        if (!ObjectUtil.isEmpty(p)) {//当前权限未授权
            new ConfirmDialog(this, "使用当前功能需要您授相机权限才能进行使用，拒绝授权将无法使用，是否立即授权", new ConfirmDialog.PermissionCallback() {
                @Override
                public void onConfirm() {
                    permissionHelper.requestPermissions(0, this::onPermissionResult, Manifest.permission.CAMERA);
                }

                @Override
                public void onCancel() {

                }

                private void onPermissionResult(String[] ps) {
                    if (ObjectUtil.isEmpty(ps)) {//已授予
                        permissionTipVisibility.set(View.VISIBLE);
                    } else {//未授予
                        // After a denial, false from shouldShowRequestPermissionRationale means
                        // the system will not show the prompt again, so only then does the toast
                        // appear.
                        boolean show = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
                        if (!show) {
                            Toast.makeText(getApplicationContext(), "需要拍照权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }).show();
        }
    }

    private void onScanModeChanged(RadioGroup group, int checkedId) {
        // Checking the button with id manual sets autoCrop to true; any other id sets it to false.
        if (R.id.manual == checkedId) {
            autoCrop = true;
        } else {
            autoCrop = false;
        }
    }

    private void onFileSelected(int request, int resultCode, Intent data) {
        // Only a successful result with a non-empty path moves on; a cancel or an empty path
        // returns without a message.
        if (resultCode == RESULT_OK && !ObjectUtil.isEmpty(data)) {
            String path = data.getStringExtra("path");
            if (ObjectUtil.isEmpty(path)) {
                return;
            }
            startDealImage(path);
        }
    }

    private void onImageSaved(boolean success, File file) {
        // saveCount goes up and the dialog closes whether or not the save worked, since every
        // onData call shows the dialog.
        saveCount.set(saveCount.get() + 1);
        loadingDialog.dismiss();
        if (success) {
            startDealImage(file.getAbsolutePath());
        } else {
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    //保存图片并进行下一步任务
    private void saveBitmap(Bitmap bitmap) {
        // Every existing file is deleted first, so when the deletes succeed the folder holds only
        // the new image; a failed write then leaves no image behind.
        File[] files = imageCacheDir.listFiles();
        if (!ObjectUtil.isEmpty(files)) {
            for (File file : files) {
                file.delete();
            }
        }
        File imageFile = new File(imageCacheDir, "" + System.currentTimeMillis());
        boolean success = IoUtil.stream2file(
                new ByteArrayInputStream(ImageUtil.bitmap2bytes(bitmap, Bitmap.CompressFormat.PNG)),
                imageFile);
        // saveBitmap runs on the io pool, so the outcome is posted to the UI thread before the
        // dialog or a toast is touched.
        PoolManager.runUiThread(() -> onImageSaved(success, imageFile));
    }

    private void startDealImage(String path) {
        UserPrefs prefs = UserPrefs.getInstance();
        // The quota check covers both camera and gallery images, and a refused image is dropped
        // with a toast.
        if (!prefs.isWithinQuota()) {
            Toast.makeText(this, "今日使用次数已达上限", Toast.LENGTH_SHORT).show();
            return;
        }
        // Empty language strings keep the language extras out of the intent, and recognition mode
        // does not need them.
        startActivity(DealImage.newIntent(getApplication(), "", "", path, DealImage.TYPE_RECOGNIZE));
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        // permissionHelper must exist before checkCameraPermission and every later check or
        // request.
        permissionHelper = new Result.Build(this).build();
        checkCameraPermission();
        ((RadioButton) findViewById(R.id.manual)).setChecked(true);
        // The cache folder is created here, before any onData call can save into it.
        imageCacheDir = new File(getCacheDir(), "image");
        if (!imageCacheDir.exists())
            imageCacheDir.mkdirs();

        var intent = getIntent();

        loadingDialog = new AnimatedDialog(this);

        // A missing intent or type extra gives -1, and any negative type closes the screen.
        type = !ObjectUtil.isEmpty(intent) ? intent.getIntExtra(EXTRA_TYPE_NAME, -1) : -1;
        if (type < 0) {
            Toast.makeText(this, "请输入类型", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        //检查当前拍照权限
        String[] p = permissionHelper.check(Manifest.permission.CAMERA);
        // Sets permissionTipVisibility to VISIBLE at once when the permission is already granted;
        // otherwise the dialog callback sets it later.
        if (ObjectUtil.isEmpty(p)) {//当前权限已授权
            permissionTipVisibility.set(View.VISIBLE);
        }
    }


    @Override
    public int layout() {
        return R.layout.activity_file_scan;
    }

    @Override
    public void onClick(int id) {
        if (id == 0) {//返回
            finish();
        } else if (id == 1) {//选择相册
            String[] p = permissionHelper.check(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (!ObjectUtil.isEmpty(p)) {//当前权限未授权
                new ConfirmDialog(this, "使用当前功能需要您授权储存权限才能进行使用，拒绝授权将无法使用，是否立即授权？", new ConfirmDialog.PermissionCallback() {
                    @Override
                    public void onConfirm() {
                        // Requests exactly the storage permissions that check reported as missing.
                        permissionHelper.requestPermissions(0, this::onPermissionResult, p);
                    }

                    @Override
                    public void onCancel() {

                    }

                    private void onPermissionResult(String[] ps) {
                        if (!ObjectUtil.isEmpty(ps)) {//未授予
                            Toast.makeText(getApplicationContext(), "需要读取相册权限", Toast.LENGTH_SHORT).show();
                        } else {//已授予
                            // After a grant, calling onClick again with the same id reruns the
                            // check, which now passes and opens SelectImage.
                            onClick(id);
                        }
                    }
                }).show();
            } else {
                // SelectImage returns its choice to onFileSelected through the helper's result
                // callback under request code 0.
                permissionHelper.startActivityForResult(0, new Intent(this, SelectImage.class), this::onFileSelected);
            }
        } else if (id == 2) {//拍照
            //检查当前拍照权限
            String[] p = permissionHelper.check(Manifest.permission.CAMERA);
            if (!ObjectUtil.isEmpty(p)) {//当前权限未授权
                new ConfirmDialog(this, "使用当前功能需要您授相机权限才能进行使用，拒绝授权将无法使用，是否立即授权", new ConfirmDialog.PermissionCallback() {
                    @Override
                    public void onConfirm() {
                        permissionHelper.requestPermissions(0, this::onPermissionResult, Manifest.permission.CAMERA);
                    }

                    @Override
                    public void onCancel() {

                    }

                    private void onPermissionResult(String[] ps) {
                        if (ObjectUtil.isEmpty(ps)) {//已授予
                            permissionTipVisibility.set(View.VISIBLE);
                        } else {//未授予
                            boolean show = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
                            if (!show) {
                                Toast.makeText(getApplicationContext(), "需要拍照权限", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }).show();
            } else {//授权
                // With permission present, bumping cameraClicks tells the bound layout that a
                // capture was asked for.
                cameraClicks.set(cameraClicks.get() + 1);
            }

        }
    }

    @Override
    public void onData(Bitmap bitmap) {
        // The dialog is shown before the save is queued, and onImageSaved dismisses it.
        loadingDialog.show();
        PoolManager.io(() -> saveBitmap(bitmap));
    }
}
