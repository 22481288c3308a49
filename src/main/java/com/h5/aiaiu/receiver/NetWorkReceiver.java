/*
 * Runs a callback on a caller-given Handler whenever a connectivity broadcast arrives while the
 * network is available, and skips the sticky broadcast replayed at registration. One shared
 * instance is kept. getInstance stores the latest handler, register stores the latest callback and
 * registers with the application context only while not yet registered, and unregister undoes that
 * registration. The handler decides which thread the callback runs on.
 */
package com.h5.aiaiu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;

import com.solnenia.base.callback.Callback;
import com.solnenia.base.util.NetworkMonitor;

/**
 * 描述：网络变化监听，网络恢复时执行回调
 */
public class NetWorkReceiver extends BroadcastReceiver {

    private static NetWorkReceiver instance;

    private Handler handler;
    private Callback callback;
    private boolean registered = false;

    private NetWorkReceiver() {

    }

    public static synchronized NetWorkReceiver getInstance(Handler handler) {
        if (instance == null) {
            instance = new NetWorkReceiver();
        }
        instance.handler = handler;
        return instance;
    }

    /**
     * A second register while registered only replaces the callback, so one registration exists
     * and the newest callback is the one that runs.
     */
    public void register(Context context, Callback callback) {
        this.callback = callback;
        if (!registered) {
            context.getApplicationContext().registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registered = true;
        }
    }

    public void unregister(Context context) {
        if (registered) {
            context.getApplicationContext().unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The sticky broadcast delivered at registration is not a change.
        if (isInitialStickyBroadcast()) {
            return;
        }
        if (NetworkMonitor.getInstance(context).isNetworkAvailable()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.execute();
                }
            });
        }
    }
}
