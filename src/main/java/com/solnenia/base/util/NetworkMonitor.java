/*
 * Lazily created singleton that uses the ConnectivityManager to report whether an active network
 * exists and is available.
 */
package com.solnenia.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkMonitor {

    private  Context context;

    private static NetworkMonitor instance = null;

    private  ConnectivityManager connectivityManager;

    private NetworkMonitor(Context context) {
        // The first caller's context is kept for the singleton's lifetime; later calls to
        // getInstance do not use their context argument.
        this.context = context;
        connectivityManager = (ConnectivityManager)this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static synchronized NetworkMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkMonitor(context);
        }

        return instance;
    }

    public  boolean isNetworkAvailable() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // If there is no active network, the result is false.
        if (info != null) {
           return info.isAvailable();
        }
        return false;
    }
}
