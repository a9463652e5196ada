/*
 * Base for ad loaders: each load method without an ad unit id hands this object to AdLoader. The
 * constructor hooks activity lifecycle callbacks so every resumed activity is checked for a tip
 * label. The label is added only while AdLoadInvocationHandler.isIncentive is set and the activity
 * class lies in one of four ad SDK packages. A view tag keeps it to one label per window.
 */
package com.zaldelix.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortazo.screen.ScreenManager;

/**
 * 基类，实现了公用的方法
 */
public abstract class AbsAdLoad implements IAdLoad {
    /**
     * Tag set on the tip TextView; addText looks it up on the decor view to avoid a second label.
     */
    private static final String TAG_TIP = "incentive_tip";



    /**
     * Every construction registers one more lifecycle callback on the Application. appId and
     * appName are not used here.
     */
    public AbsAdLoad(Context context, String appId, String appName) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // Runs on every resume, including a return to the same activity; addText adds the
                // label once.
                addText(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }

    private void addText(Activity activity) {
        // Every resumed activity's class name is logged, before any of the checks below.
        Log.e("======","activity:"+activity.getClass().getName());
        String activityName = activity.getClass().getName();
        //判断是激励广告才添加了蒙层;
        if(!AdLoadInvocationHandler.isIncentive){
            return;
        }
        //判断是广告才添加了蒙层
        if(!hasAdActivity(activityName)){
            return;
        }
        //添加文字
        ViewGroup rootView = (ViewGroup) (activity.getWindow().getDecorView());//将Activity的根结点（主布局）View转为ViewGroup
        //已添加过则不再重复添加
        if (rootView.findViewWithTag(TAG_TIP) != null) {
            return;
        }
        TextView tv = new TextView(activity);//创建TextView对象
        /*设置控件信息*/
        tv.setTextSize(16);
        tv.setTextColor(Color.WHITE);
        tv.setText("观看完整视频可查看生成的图片");
        tv.setTag(TAG_TIP);
        //设置高度和宽度
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 16 and 100 margins go through ScreenManager.dip2px before use; the TextView keeps
        // its wrap_content size.
        layoutParams.leftMargin = ScreenManager.dip2px(16);
        layoutParams.topMargin = ScreenManager.dip2px(100);
        rootView.addView(tv, layoutParams);//将文本加入容器
    }


    private boolean hasAdActivity(String activityName) {
        // Matching is by class-name prefix, so activities in any subpackage of these four also
        // count.
        if(activityName.startsWith("com.bytedance.sdk.openadsdk")){
           return true;
        }
        if(activityName.startsWith("com.qq.e.ads")){
            return true;
        }
        if(activityName.startsWith("com.kwad.sdk")){
            return true;
        }
        if(activityName.startsWith("com.baidu.mobads")){
            return true;
        }
        return false;
    }


    @Override
    public void loadBanner(AdLoadListener listener, ViewGroup container, int width, int height, long flush) {
        // Each id-less overload passes this loader and the unchanged arguments to AdLoader's
        // static method of the same name.
        AdLoader.loadBanner(this,listener, container,  width,  height,  flush);
    }

    @Override
    public void loadSplash(AdLoadListener listener, Activity activity) {
        AdLoader.loadSplash(this,listener, activity);
    }

    @Override
    public void loadIncentive(AdLoadListener listener, Activity activity) {
        AdLoader.loadIncentive(this,listener, activity);
    }

    @Override
    public void loadNative(AdLoadListener listener, Activity activity, int count, int type) {
        AdLoader.loadNative(this,listener, activity, count,  type);
    }

    @Override
    public void loadInteraction(AdLoadListener listener, Activity activity) {
        AdLoader.loadInteraction(this,listener, activity);
    }





}
