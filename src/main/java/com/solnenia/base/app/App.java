/*
 * Application that stores itself in a static field before the base onCreate runs, and sets up
 * WebConfig for the main process, whose name is taken to be the package name.
 */
package com.solnenia.base.app;

import android.content.Context;

import com.solnenia.h5.web.config.WebConfig;

/**
 * 描述：App
 */
public class App extends BaseApplication {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        context = this;
        super.onCreate();
    }

    @Override
    public void initMainProcess() {
        WebConfig.getInstance().init(this);
    }

    @Override
    public String getMainProcessName() {
        return getPackageName();
    }

    @Override
    public void onOtherProcess(int pid) {

    }
}
