/*
 * Application base that runs its setup only in the main process: it records screen width, height
 * and density, and it counts started activities to detect when the app moves to the foreground or
 * background. Any other process is passed to onOtherProcess instead. Subclasses supply the main
 * process name and the per-process setup, and may override the no-op hooks. Each activity
 * lifecycle callback is forwarded to a matching method ending in 2, so subclasses can observe
 * activity events without registering their own listener.
 */
package com.solnenia.base.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.solnenia.base.util.ProcessUtil;

/**
 * @Description: base基础app
 */
public abstract class BaseApplication extends MultiDexApplication {

    /** 屏幕宽度 */
    private int screenWidth = 0;
    /** 屏幕高度 */
    private int screenHeight = 0;
    /** 屏幕密度 */
    private float density = 0;
    /** 当前活动界面数量 */
    private int activityCount = 0;
    /** 当前是否处于前台 */
    private boolean isForeground = true;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application object is created in every process of the app, so the current process
        // name, looked up by pid, decides which setup runs.
        String currentProcessName = ProcessUtil.getProcessName(this, Process.myPid());
        // A null or empty name, or any name other than getMainProcessName(), falls to the else
        // branch, so main-process setup runs only on an exact match.
        if (!TextUtils.isEmpty(currentProcessName) && currentProcessName.equals(getMainProcessName())) {
            // 主进程初始化
            initScreenMetrics();
            registerActivityCallbacks();
            // Metrics and the lifecycle listener are already in place when the subclass hook runs.
            initMainProcess();
        } else {
            // The pid is passed so the subclass can tell which process it is running in.
            onOtherProcess(Process.myPid());
        }

    }

    /**
     * 主进程初始化
     */
    public abstract void initMainProcess();

    /**
     * 主进程名字
     */
    public abstract String getMainProcessName();

    /**
     * 其他进程启动
     */
    public abstract void onOtherProcess(int pid);


    /**
     * 初始化屏幕基础数据
     */
    private void initScreenMetrics() {
        // Metrics are read once at startup and are not refreshed later, for example after a
        // rotation.
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
    }

    /**
     * 注册app生命周期监听
     */
    private void registerActivityCallbacks() {
        // The listener counts starts minus stops. When the app switches between its own
        // activities, the new one starts before the old one stops, so the count stays above 0 and
        // no background event fires.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityStopped(Activity activity) {
                // The count is decremented before the check. With two started activities that both
                // stop, the count goes 2→1→0, and onBackground fires once, on the second stop.
                activityCount--;
                if (activityCount <= 0) {
                    isForeground = false;
                    onBackground();
                }
                // The subclass hook runs after the foreground state has been updated.
                onActivityStopped2(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The check happens before the increment, so onForeground fires on each 0→1 start,
                // including the very first activity, even though isForeground already starts as
                // true.
                if (activityCount <= 0) {
                    isForeground = true;
                    onForeground();
                }
                activityCount++;
                onActivityStarted2(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                // The remaining callbacks only forward to their hooks and never touch the count.
                onActivitySaveInstanceState2(activity, outState);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                onActivityResumed2(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                onActivityPaused2(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                onActivityDestroyed2(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                onActivityCreated2(activity, savedInstanceState);
            }
        });
    }

    /**
     * 返回到前台
     */
    public void onForeground() {

    }

    /**
     * 退到后台
     */
    public void onBackground() {

    }

    /**
     * 活动创建时调用
     */
    public void onActivityCreated2(Activity activity, Bundle savedInstanceState) {

    }

    /**
     * 活动启动
     */
    public void onActivityStarted2(Activity activity) {

    }

    /**
     * 活动停止
     */
    public void onActivityStopped2(Activity activity) {

    }

    /**
     * 活动摧毁了
     */
    public void onActivityDestroyed2(Activity activity) {

    }

    /**
     * 活动保存了状态
     */
    public void onActivitySaveInstanceState2(Activity activity, Bundle outState) {

    }

    /**
     * 活动展示到前台界面了
     */
    public void onActivityResumed2(Activity activity) {

    }

    /**
     * 活动暂停
     */
    public void onActivityPaused2(Activity activity) {

    }
}
