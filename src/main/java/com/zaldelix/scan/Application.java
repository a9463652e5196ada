/*
 * Custom Application that tracks the foreground activity and, when the app comes back after at
 * least ten seconds away, reopens the Splash screen with a loadAd flag. initAd builds the ad
 * loader and starts the OCR client; onCreate does not call it. currentActivity is set on create
 * and resume and cleared when that activity is destroyed, while lastPauseTime is written on app
 * pause and read on app resume.
 */
package com.zaldelix.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldelix.ad.IAdLoad;
import com.zaldelix.deal.baidu.BaiduOcrClient;
import com.zaldelix.deal.baidu.InitCallback;
import com.zaldelix.scan.ui.activities.Splash;
import com.tortazo.apackage.PackageUtil;
import com.tortazo.life.AppLife;
import com.tortazo.life.AppLifeListener;
import com.tortazo.utils.ObjectUtil;

public class Application extends android.app.Application {
    private static final String TAG = "Application";
    /**
     * -1 means the app has never paused, so the first resume never opens the splash.
     */
    private long lastPauseTime =-1;
    private Activity currentActivity;
    /**
     * Stays null until initAd has run.
     */
    public IAdLoad adLoader;
    public void initAd(){
        adLoader = new IAdLoad.Builder().setAppId(BuildConfig.APP_ID).setAppName(PackageUtil.apkName(this)).setContext(this).build();
        // The init result is only logged; a failure does not stop startup.
        BaiduOcrClient.getInstance().init(this, new InitCallback() {
            @Override
            public void onError(String error) {
                Log.e(TAG, "onError:"+error );
            }

            @Override
            public void onSuccess() {
                Log.e(TAG, "onSuccess:");
            }
        });
    }

    public void showCameraError(){
        Toast.makeText(this,"打开相机失败",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Clears the reference only when the destroyed activity is the tracked one, so
                // destroying a background activity keeps the current one.
                if(activity == currentActivity){
                    currentActivity =null;
                }
            }
        });
        AppLife.getLife().registerAppLifeListener(new AppLifeListener() {
            @Override
            public void onAppPause() {
                // uptimeMillis does not advance during deep sleep, so time the device spent asleep
                // does not count toward the ten-second gap.
                lastPauseTime = SystemClock.uptimeMillis();
            }

            @Override
            public void onAppResume() {
                // Example: paused at 50000 ms and resumed at 58000 ms gives 8000 < 10000, so
                // nothing happens; resumed at 61000 ms gives 11000 and the splash opens.
                if( lastPauseTime<0 || SystemClock.uptimeMillis() -lastPauseTime < 10*1000){
                    //高频返回
                    return;
                }
                if(ObjectUtil.isEmpty(currentActivity)){
                    return;
                }
                // Started from the current activity rather than the application context, so no
                // new-task flag is needed.
                Intent intent =new Intent(getApplicationContext(), Splash.class);
                intent.putExtra("loadAd",true);
                currentActivity.startActivity(intent);
            }
        });
    }
}
