/*
 * Checks isNetworkAvailable against three active-network states of the shadow ConnectivityManager:
 * none, present but unavailable and disconnected, and connected and available. Only the last gives
 * true.
 */
package com.solnenia.base.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solnenia.TestSingletons;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkMonitorTest {

    @Test
    public void availableOnlyWithAnAvailableActiveNetwork() throws Exception {
        // Clears the singleton so the monitor is built on this test's Application and its
        // ConnectivityManager.
        TestSingletons.reset(NetworkMonitor.class);
        Application app = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkMonitor monitor = NetworkMonitor.getInstance(app);

        // The same monitor instance is asked after each change, so these checks need it to read
        // the current active network on each call.
        connectivity.setActiveNetworkInfo(null);
        assertFalse(monitor.isNetworkAvailable());
        // The fourth argument of newInstance is isAvailable; false here keeps this network from
        // counting.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, false, NetworkInfo.State.DISCONNECTED));
        assertFalse(monitor.isNetworkAvailable());
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(monitor.isNetworkAvailable());
    }
}
