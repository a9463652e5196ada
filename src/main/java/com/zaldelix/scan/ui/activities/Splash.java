/*
 * Launch screen with two modes. Started with the loadAd extra, it shows one splash ad and closes.
 * Otherwise it runs the first-start sequence: load preferences off the UI thread, handle the
 * privacy and phone-state prompts, then call startLaunch. startLaunch loads the splash ad, starts
 * a progress ticker, resolves a device id and requests channel attribution. adLatch joins the two
 * branches: the ad branch counts down once when it fails or closes, and initSdks counts down once
 * after attribution or its 8000 ms timeout. awaitAdThenJump waits for that on an IO thread and
 * posts jumpMainTask, and a 15000 ms fallback posts the same task.
 */
package com.zaldelix.scan.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableInt;

import com.zaldelix.ad.Ad;
import com.zaldelix.ad.AdListener;
import com.zaldelix.ad.AdLoadListener;
import com.zaldelix.scan.Application;
import com.zaldelix.scan.R;
import com.zaldelix.scan.ui.dialogs.ConfirmDialog;
import com.zaldelix.scan.ui.dialogs.PrivacyDialog;
import com.zaldelix.scan.utils.OaIdHelper;
import com.zaldelix.trackingio.AttributionManager;
import com.zaldelix.trackingio.ChannelTracker;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.log.Logger;
import com.tortazo.result.Result;
import com.tortazo.screen.inter.FullScreen;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.ObjectUtil;
import com.tortazo.utils.PhoneUtil;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;

import app.config.UserPrefs;
import tracker.FeatureGate;

/**
 * 开屏广告
 */
public class Splash extends BaseActivity implements FullScreen{
    private static final String TAG="SplashActivity";
    /**
     * Raised by one on the UI thread at each ticker tick, in both modes; the layout observes it.
     */
    public ObservableInt progress=new ObservableInt(0);
    public ObservableInt loadingVisibility=new ObservableInt(View.GONE);
    /**
     * Kept so onDestroy can cancel whichever ticker is running.
     */
    private Future timerFuture;
    /**
     * Built only on the non-ad path in initOthers; checkPermissionsAndStart calls check on it
     * below Android Q.
     */
    private Result permissionResult;
    /**
     * Held as one instance so removeUi, both here and in onDestroy, can withdraw posts that are
     * still pending.
     */
    private Runnable jumpMainTask =new Runnable() {
        @Override
        public void run() {
            // The 15 s fallback and the ad waiter both post this; only the first one opens home.
            if (isFinishing()) return;
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            Splash.this.finish();
            // Withdraws whichever of the two posts is still queued.
            PoolManager.removeUi(this);
        }
    };
    // 广告结束与SDK初始化都完成后跳转主页
    CountDownLatch adLatch=new CountDownLatch(2);
    /**
     * Schedules the 8000 ms timeout first, so initSdks still runs if attribution never answers.
     * When a channel is already stored, attribution is still requested but its reply is discarded
     * and the SDKs start at once; otherwise start-up waits for the reply in onAscribeLoaded.
     */
    private void startAscribe(String oaId){
        ChannelTracker.getInstance().init(this);
        Logger.e(TAG,"{0},{1}","loadAscribe",ChannelTracker.getInstance().hasChannel());
        PoolManager.runUiThread(ascribeTimeoutTask,8000);
        if (ChannelTracker.getInstance().hasChannel()){
            Logger.e(TAG,"{0}","loadAscribe");
            AttributionManager.getInstance().requestChannel(getApplicationContext(),(code,channel)-> onAscribeEmpty(code,channel));
            initSdks();
        }else{
            AttributionManager.getInstance().requestChannel(getApplicationContext(),(code,channel)-> onAscribeLoaded(code,channel));
        }
    }

    /**
     * Reached from every branch of checkPermissionsAndStart. A cached oaid skips OaIdHelper;
     * otherwise onOaIdResult caches the id and continues into startAscribe.
     */
    private void startLaunch(){
        ((Application)getApplication()).initAd();
        loadingVisibility.set(View.VISIBLE);
        PoolManager.io(this::awaitAdThenJump);
        loadSplashAd();
        timerFuture=PoolManager.scheduled(this::onProgressTick,0,150,99);
        PoolManager.runUiThread(jumpMainTask,15000);
        if (!ObjectUtil.isEmpty(UserPrefs.getInstance().getOaid())){
            startAscribe(UserPrefs.getInstance().getOaid());
        }else{
            OaIdHelper oaIdHelper = new OaIdHelper(this::onOaIdResult, getApplicationContext());
            oaIdHelper.getDeviceIds();
        }
    }

    /**
     * When isPrivacyPolicyShown is true, only PrivacyDialog is shown, and this method does not
     * call checkPermissionsAndStart.
     */
    private void checkPrivacyConsent(){
        if (UserPrefs.getInstance().isPrivacyPolicyShown()){
            showNoticeDialog();
        }else{
            checkPermissionsAndStart();
        }
    }
    /**
     * Runs on an IO thread so preference loading stays off the UI thread, then hops back because
     * the next step may show a dialog.
     */
    private void initAgreement(){
        UserPrefs.getInstance().load(getApplicationContext());
        PoolManager.runUiThread(this::checkPrivacyConsent);
    }

    private void showNoticeDialog() {
        PrivacyDialog privacyDialog=new PrivacyDialog(this);
        privacyDialog.show();
    }

    /**
     * Runs on the scheduler thread, so the observable update is posted to the UI thread.
     */
    private void onProgressTick(){
        PoolManager.runUiThread(this::advanceProgress);
    }

    private void advanceProgress(){
        progress.set(progress.get()+1);
    }

    /**
     * Falls back to the Android ID when the helper returns an empty id or the constant compared
     * below. The chosen id is cached, so later launches take the cached branch in startLaunch.
     */
    private void onOaIdResult(String oaId){
        if (TextUtils.isEmpty(oaId)||"00000000-0000-0000-0000-000000000000".equals(oaId)){
            oaId=PhoneUtil.getAndroidID(getApplicationContext());
        }
        UserPrefs.getInstance().setOaid(oaId);
        startAscribe(oaId);
    }

    private void onAscribeLoaded(int code, String channel){
        Logger.e(TAG,"{0},{1},{2}","loadAscribe callback",channel,code);
        // Stored before initSdks because initSdks reads the channel to decide the organic flag.
        ChannelTracker.getInstance().setChannel(channel);

        initSdks();
    }

    /**
     * Reply handler for the stored-channel branch, where initSdks has already run.
     */
    private static void onAscribeEmpty(int code, String channel){}

    /**
     * Fired by ascribeTimeoutTask 8000 ms after startAscribe, when attribution has not answered
     * yet.
     */
    private void onTimeout(){
        initSdks();
    }

    /**
     * Makes the timeout and the attribution reply together count adLatch down only once; a second
     * count would open the latch before the ad finishes.
     */
    boolean initDone=false;
    private void initSdks(){
        Logger.e(TAG,"{0},{1}","init",initDone);
        if (initDone){
            return;
        }
        initDone=true;
        // Attribution has settled, so the pending timeout is withdrawn.
        PoolManager.removeUi(ascribeTimeoutTask);

        // The third argument is true only when the stored channel equals "organic".
        FeatureGate.getInstance().init(getApplicationContext(),true,
                "organic".equals(ChannelTracker.getInstance().getChannel()));
        adLatch.countDown();
    }

    /**
     * A field, so the same instance posted in startAscribe can be removed in initSdks.
     */
    private Runnable ascribeTimeoutTask=this::onTimeout;
    /**
     * Each outcome counts adLatch down exactly once: a load error, or, after show, either close or
     * a show error. Clicks and show success leave the latch alone.
     */
    private void loadSplashAd() {
        Logger.e(TAG,"{0}","loadAd");
        Application application = (Application) getApplication();
        application.adLoader.loadSplash(new AdLoadListener() {
            @Override
            public void onError() {
                adLatch.countDown();
            }

            @Override
            public void onSuccess(Ad ad) {
                ad.show(new AdListener() {
                    @Override
                    public void onClick() {
                    }

                    @Override
                    public void onClose() {
                        adLatch.countDown();
                    }

                    @Override
                    public void onError() {
                        adLatch.countDown();
                    }

                    @Override
                    public void onSuccess() {
                    }
                });
            }
        }, this);
    }

    /**
     * Blocks an IO thread until both counts arrive. An interrupt still posts the jump, so the home
     * screen then opens before the ad ends.
     */
    private void awaitAdThenJump(){
        try {
            adLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        PoolManager.runUiThread(jumpMainTask);
    }


    /**
     * From Android Q on, no phone-state prompt is made. Below it, the confirm dialog appears only
     * when READ_PHONE_STATE is missing and isImeiShown is true. Every branch, including cancel and
     * either permission result, ends in startLaunch.
     */
    public void checkPermissionsAndStart(){
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
            startLaunch();
            return;
        }
        String[] pers = permissionResult.check(Manifest.permission.READ_PHONE_STATE);
        if (pers!=null&&pers.length>0){
            if (UserPrefs.getInstance().isImeiShown()){
                new ConfirmDialog(this, "因广告投放及广告监测归因需要，我们将获取您终端用户的个人信息：设备标识符（IMEI）",
                        new ConfirmDialog.PermissionCallback() {
                            @Override
                            public void onConfirm() {
                                permissionResult.requestPermissions(0, this::onPermissionResult, Manifest.permission.READ_PHONE_STATE);
                            }

                            private void onPermissionResult(String[] permissions) {
                                startLaunch();
                            }

                            @Override
                            public void onCancel() {
                                startLaunch();
                            }
                        }).show();
            }else {
                startLaunch();
            }
        }else{
            startLaunch();
        }
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1,this);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        setTheme(R.style.theme_splash);
        Intent intent = getIntent();
        // Ad-only mode never opens MainActivity; it finishes on any ad outcome.
        boolean loadAd = ObjectUtil.isEmpty(intent) ? false : intent.getBooleanExtra("loadAd", false);
        if (loadAd){
            Application application = (Application) getApplication();
            // With no adLoader there is no ad to show, so the screen closes at once.
            if (ObjectUtil.isEmpty(application.adLoader)){
                finish();
                return;
            }
            loadingVisibility.set(View.VISIBLE);
            timerFuture=PoolManager.scheduled(this::onAdProgressTick,0,150,99);
            application.adLoader.loadSplash(new AdLoadListener() {
                @Override
                public void onError() {
                    Splash.this.finish();
                }

                @Override
                public void onSuccess(Ad ad) {
                    ad.show(new AdListener() {
                        @Override
                        public void onClick() {
                        }

                        @Override
                        public void onClose() {
                            Splash.this.finish();
                        }

                        @Override
                        public void onError() {
                            Splash.this.finish();
                        }

                        @Override
                        public void onSuccess() {
                        }
                    });
                }
            }, this);
        }else{
            // Built before initAgreement is queued, because the permission check later reads it.
            permissionResult = new Result.Build(this).build();
            PoolManager.io(this::initAgreement);
        }

    }

    @Override
    public int layout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!ObjectUtil.isEmpty(timerFuture)){
            // Passing false lets a tick that is already running complete; later ticks stop.
            timerFuture.cancel(false);
        }
        // Keeps a pending fallback from starting MainActivity after the screen is gone.
        PoolManager.removeUi(jumpMainTask);
    }

    /**
     * Ad-only counterpart of onProgressTick, scheduled in initOthers.
     */
    private void onAdProgressTick(){
        PoolManager.runUiThread(this::advanceLoadProgress);
    }

    private void advanceLoadProgress(){
        progress.set(progress.get()+1);
    }
}
