/*
 * Camera screen for image translation. The user picks source and target languages from two
 * dropdowns, then captures a photo or picks one from the gallery; both paths end in
 * translateImage, which opens DealImage. Captured bitmaps arrive through onData, are written as
 * PNG to a cache folder on an IO thread, and come back to the UI thread through onImageSaved.
 * onClick dispatches the numbered actions and closes any open dropdown before anything else.
 * Permission checks go through permissionResult, whose check and result lists hold the permissions
 * still missing, so an empty list means granted.
 */
package com.zaldelix.scan.ui.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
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

import adapter.LanguageAdapter;

public class TranslateCamera extends BaseActivity implements FullScreen, BindData.OnClickListener, FilteredBitmapCallback {
    /**
     * Extra keys that createIntent writes and initOthers reads back.
     */
    private static final String KEY_FROM="key_from";
    private static final String KEY_TO="key_to";
    /**
     * The first entry is offered only as a source language. initOthers leaves it out of toAdapter,
     * so the source list has 21 entries and the target list 20.
     */
    private static final String[] LANGUAGES={"自动检测", "英语", "中文",
            "日语", "韩语", "葡萄牙语", "法语",
            "德语", "意大利语", "西班牙", "俄语",
            "荷兰语","马来语", "丹麦语", "瑞典语",
            "印尼语", "波兰语", "罗马尼亚语", "土耳其语",
            "希腊语", "匈牙利语"};
    /**
     * Both offsets are set in initOthers to the negatives of margin dimensions.
     */
    public ObservableInt fromPopupOffset=new ObservableInt(0);
    public ObservableInt toPopupOffset=new ObservableInt(0);
    public ObservableFloat fromArrowRotation=new ObservableFloat(0);
    public ObservableFloat toArrowRotation=new ObservableFloat(0);
    public LanguageAdapter fromAdapter;
    public LanguageAdapter toAdapter;
    public ObservableBoolean fromDropdownOpen=new ObservableBoolean(false);
    public ObservableBoolean toDropdownOpen=new ObservableBoolean(false);
    public ObservableField<String> fromLanguage=new ObservableField<>("英语");
    public ObservableField<String> toLanguage=new ObservableField<>("中文");
    /**
     * Starts at -1 and rises by one on each capture click that passes the camera check; each
     * change notifies bound views.
     */
    public ObservableInt captureClicks=new ObservableInt(-1);
    /**
     * Rises after every save attempt, whether it succeeded or failed.
     */
    public ObservableInt saveCount=new ObservableInt(-1);
    /**
     * Set VISIBLE once the camera permission is found granted or is granted; nothing here sets it
     * back to GONE.
     */
    public ObservableInt cameraPermissionVisibility=new ObservableInt(View.GONE);
    private Result permissionResult;
    /**
     * Cleared before each write, so after a save it holds only the newest capture.
     */
    private File imageDir;
    private AnimatedDialog loadingDialog;

    /**
     * Both values replace the default languages in initOthers.
     */
    public static Intent createIntent(Context context,String from,String to){
        Intent intent=new Intent(context, TranslateCamera.class);
        intent.putExtra(KEY_FROM, from);
        intent.putExtra(KEY_TO, to);
        return intent;
    }

    /**
     * Prompts only when CAMERA is missing. Cancel does nothing. A grant sets the camera flag. A
     * denial shows a toast only when shouldShowRequestPermissionRationale returns false.
     */
    private void requestCameraPermission(){
        String[] pers = permissionResult.check(Manifest.permission.CAMERA);
        if (!ObjectUtil.isEmpty(pers)){
            new ConfirmDialog(this, "使用当前功能需要您授相机权限才能进行使用，拒绝授权将无法使用，是否立即授权",
                    new ConfirmDialog.PermissionCallback() {
                        @Override
                        public void onConfirm() {
                            permissionResult.requestPermissions(0, this::onPermissionResult, Manifest.permission.CAMERA);
                        }

                        private void onPermissionResult(String[] permissions) {
                            if (ObjectUtil.isEmpty(permissions)){
                                cameraPermissionVisibility.set(View.VISIBLE);
                            }else{
                                if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                                    Toast.makeText(getApplicationContext(), "需要拍照权限", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    }).show();
        }
    }

    /**
     * Runs while the source dropdown is open, so onClick(3) lands in onClick's first branch and
     * closes the dropdown instead of toggling it.
     */
    private void onFromItemSelected(View view,int position,long id){
        fromLanguage.set(fromAdapter.getItem(position));
        onClick(3);
    }

    /**
     * Same as onFromItemSelected: onClick(4) is absorbed by the open target dropdown, which
     * closes.
     */
    private void onToItemSelected(View view,int position,long id){
        toLanguage.set(toAdapter.getItem(position));
        onClick(4);
    }

    /**
     * Result from SelectImage. It is ignored unless the code is RESULT_OK and a non-empty path
     * extra is present.
     */
    private void onImageSelected(int requestCode,int resultCode,Intent data){
        if (resultCode!=RESULT_OK||ObjectUtil.isEmpty(data)){
            return;
        }
        String path = data.getStringExtra("path");
        if (ObjectUtil.isEmpty(path)){
            return;
        }
        translateImage(path);
    }

    /**
     * Posted to the UI thread by saveBitmapToCache; it dismisses the dialog that onData showed.
     */
    private void onImageSaved(boolean isSaved,File file){
        saveCount.set(saveCount.get()+1);
        loadingDialog.dismiss();
        if (isSaved){
            translateImage(file.getAbsolutePath());
        }else{
            Toast.makeText(this,"图片保存失败",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onData(Bitmap bitmap) {
        loadingDialog.show();
        PoolManager.io(()->saveBitmapToCache(bitmap));
    }

    /**
     * Runs on an IO thread. It deletes every cached file first, then encodes the bitmap as PNG and
     * writes it under a name taken from the current time in milliseconds.
     */
    private void saveBitmapToCache(Bitmap bitmap){
        File[] listFiles = imageDir.listFiles();
        if (!ObjectUtil.isEmpty(listFiles)){
            for (int i = 0; i < listFiles.length; i++) {
                listFiles[i].delete();
            }
        }
        File file=new File(imageDir,""+System.currentTimeMillis());
        boolean isSaved = IoUtil.stream2file(new ByteArrayInputStream(ImageUtil.bitmap2bytes(bitmap, Bitmap.CompressFormat.PNG)), file);

        PoolManager.runUiThread(()->onImageSaved(isSaved,file));
    }

    /**
     * Checks run in order: daily quota, then both languages set, then the languages differ. For
     * example, with both set to English, only the same-language toast appears and DealImage is not
     * started.
     */
    private void translateImage(String path){
        if (!UserPrefs.getInstance().isWithinQuota()){
            Toast.makeText(this, "今日使用次数已达上限", Toast.LENGTH_SHORT).show();
            return;
        }
        String from=fromLanguage.get();
        String to=toLanguage.get();
        if (ObjectUtil.isEmpty(from)||ObjectUtil.isEmpty(to)){
            Toast.makeText(this,"请输入原语言和目标语言",Toast.LENGTH_SHORT).show();
            return;
        }
        if (from.equals(to)){
            Toast.makeText(this,"原语言和目标语言不能一样",Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = DealImage.newIntent(getApplication(), from, to, path,1);
        startActivity(intent);
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1,this);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        // Must exist before requestCameraPermission and the checks below use it.
        permissionResult = new Result.Build(this).build();
        requestCameraPermission();
        Intent intent = getIntent();
        fromPopupOffset.set(-getResources().getDimensionPixelSize(R.dimen.margin_150));
        toPopupOffset.set(-getResources().getDimensionPixelSize(R.dimen.margin_350));
        fromAdapter=new LanguageAdapter(this);
        toAdapter=new LanguageAdapter(this);
        for (String language : LANGUAGES) {
            fromAdapter.addItem(language);
            if (!"自动检测".equals(language)) {
                toAdapter.addItem(language);
            }
        }
        fromAdapter.setOnItemClickListener(this::onFromItemSelected);
        toAdapter.setOnItemClickListener(this::onToItemSelected);
        // Created here, before any capture can call saveBitmapToCache.
        imageDir=new File(getCacheDir(),"image");
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }
        loadingDialog=new AnimatedDialog(this);
        if (!ObjectUtil.isEmpty(intent)){
            // getStringExtra returns null for a missing key, so a launch without these extras
            // replaces the defaults with null.
            fromLanguage.set(intent.getStringExtra(KEY_FROM));
            toLanguage.set(intent.getStringExtra(KEY_TO));
        }
        // If the camera is already granted, requestCameraPermission showed nothing, so the flag is
        // set here instead.
        String[] pers = permissionResult.check(Manifest.permission.CAMERA);
        if (ObjectUtil.isEmpty(pers)){
            cameraPermissionVisibility.set(View.VISIBLE);
        }

    }

    @Override
    public int layout() {
        return R.layout.activity_translate_camera;
    }

    /**
     * An open dropdown absorbs any click, even action 0, and only closes. Otherwise 0 closes the
     * screen, 1 opens SelectImage, 2 counts a capture, and 3 and 4 toggle the source and target
     * dropdowns, turning the arrow 180 degrees while open. Other values do nothing.
     */
    @Override
    public void onClick(int actionType) {
        if (fromDropdownOpen.get()){
            fromDropdownOpen.set(false);
            fromArrowRotation.set(0);
            return;
        }
        if (toDropdownOpen.get()){
            toDropdownOpen.set(false);
            toArrowRotation.set(0);
            return;
        }
        if (actionType==0){
            finish();
            return;
        }else if (actionType==1){
            // When storage permission is missing, the missing list is requested; on a grant,
            // onClick(1) runs again to open the picker.
            String[] pers = permissionResult.check(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (!ObjectUtil.isEmpty(pers)){
                new ConfirmDialog(this, "使用当前功能需要您授权储存权限和相机权限才能进行使用，拒绝授权将无法使用，是否立即授权？",
                        new ConfirmDialog.PermissionCallback() {
                            @Override
                            public void onConfirm() {
                                permissionResult.requestPermissions(0, this::onPermissionResult, pers);
                            }

                            private void onPermissionResult(String[] permissions) {
                                if (ObjectUtil.isEmpty(permissions)){
                                    onClick(1);
                                }else{
                                    Toast.makeText(getApplicationContext(), "需要读取相册权限", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).show();
            }else{
                permissionResult.startActivityForResult(0,new Intent(this, SelectImage.class),this::onImageSelected);
            }
            return;
        }else if (actionType==2){
            // Same camera prompt as requestCameraPermission. A click that prompts is not counted,
            // so the user has to click again after granting.
            String[] pers = permissionResult.check(Manifest.permission.CAMERA);
            if (!ObjectUtil.isEmpty(pers)){
                new ConfirmDialog(this, "使用当前功能需要您授相机权限才能进行使用，拒绝授权将无法使用，是否立即授权",
                        new ConfirmDialog.PermissionCallback() {
                            @Override
                            public void onConfirm() {
                                permissionResult.requestPermissions(0, this::onPermissionResult, Manifest.permission.CAMERA);
                            }

                            private void onPermissionResult(String[] permissions) {
                                if (ObjectUtil.isEmpty(permissions)){
                                    cameraPermissionVisibility.set(View.VISIBLE);
                                }else{
                                    if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                                        Toast.makeText(getApplicationContext(), "需要拍照权限", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).show();
                return;
            }
            captureClicks.set(captureClicks.get()+1);
            return;
        }else if (actionType==3){
            if (!fromDropdownOpen.get()){
                fromDropdownOpen.set(true);
                fromArrowRotation.set(180f);
            }else{
                fromDropdownOpen.set(false);
                fromArrowRotation.set(0);
            }
            return;
        }else if (actionType==4){
            if (!toDropdownOpen.get()){
                toDropdownOpen.set(true);
                toArrowRotation.set(180f);
            }else{
                toDropdownOpen.set(false);
                toArrowRotation.set(0);
            }
            return;
        }
    }

}
