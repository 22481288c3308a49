/*
 * Checks that the connectivity broadcast replayed on registration runs no callback while a later
 * one does. The network is set connected first, so isNetworkAvailable passes and the zero count
 * can only come from the sticky check.
 */
package com.h5.aiaiu.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.solnenia.TestSingletons;
import com.solnenia.base.util.NetworkMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetWorkReceiverTest {

    @Test
    public void stickyBroadcastAtRegistrationIsNoChange() throws Exception {
        // Both singletons are cleared so they bind to this test's Application and hold no receiver
        // from an earlier test.
        TestSingletons.reset(NetworkMonitor.class, NetWorkReceiver.class);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // Sent before registering, so registerReceiver replays it as the initial sticky broadcast.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        int[] reloads = {0};
        NetWorkReceiver.getInstance(new Handler(Looper.getMainLooper())).register(app, () -> reloads[0]++);
        // The callback is posted to the main looper, so it runs only when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, reloads[0]);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, reloads[0]);
    }
}
