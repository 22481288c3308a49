/*
 * Drives GameWebActivity under Robolectric through the intent built by newIntent, then plays page
 * events by calling its web view clients directly. Results are read from the shadow of the
 * engine's android WebView: the last loaded address, the last loadDataWithBaseURL data as the
 * shown state, and the history and destroy calls. setUp resets the network singletons, turns the
 * network on, runs the activity to resumed and reports a page start, so every test begins from a
 * started load of URL.
 */
package com.solnenia.h5.web.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.h5.aiaiu.receiver.NetWorkReceiver;
import com.h5.zl4177.seo.R;
import com.solnenia.TestSingletons;
import com.solnenia.base.util.NetworkMonitor;
import com.solnenia.h5.web.client.ErrorWebViewClient;
import com.solnenia.h5.web.config.WebConfig;
import com.solnenia.h5.web.widget.X5WebView;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Proxy;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameWebActivityTest {

    private static final String URL = "http://open1899.game.portal.example/game/1";

    private Application app;
    private ActivityController<GameWebActivity> controller;
    private GameWebActivity activity;
    private X5WebView webView;
    private ShadowWebView engine;
    private ErrorWebViewClient client;
    private WebChromeClient chrome;

    @Before
    public void setUp() throws Exception {
        // Cleared first so the receiver the activity registers and the monitor it asks belong to
        // this test's Application.
        TestSingletons.reset(NetworkMonitor.class, NetWorkReceiver.class);
        app = RuntimeEnvironment.getApplication();
        setNetwork(true);
        controller = Robolectric.buildActivity(GameWebActivity.class, GameWebActivity.newIntent(app, URL)).setup();
        activity = controller.get();
        webView = activity.findViewById(R.id.x5web);
        // Under Robolectric the X5 view wraps an android.webkit.WebView, whose shadow records what
        // was loaded.
        engine = shadowOf((android.webkit.WebView) webView.getView());
        client = (ErrorWebViewClient) webView.getWebViewClient();
        chrome = webView.getWebChromeClient();
        // Reported by hand, as the engine would report it at the start of the load.
        client.onPageStarted(webView, URL, null);
    }

    private void setNetwork(boolean available) {
        NetworkInfo info = available ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED) : null;
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    /**
     * Null until a state page has been loaded, otherwise that page's HTML.
     */
    private String shownState() {
        return engine.getLastLoadDataWithBaseURL() == null ? null : engine.getLastLoadDataWithBaseURL().data;
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Every method of this proxy request returns the boolean mainFrame, so isForMainFrame reports
     * whether the error belongs to the main frame.
     */
    private WebResourceRequest request(boolean mainFrame) {
        return (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {WebResourceRequest.class},
                (proxy, method, args) -> mainFrame);
    }

    @Test
    public void loadsPageAndShowsProgressUntilDone() {
        // The address from the intent was loaded at start.
        assertEquals(URL, engine.getLastLoadedUrl());
        View progress = activity.findViewById(R.id.pb);
        // At 40 the progress bar shows and holds 40; at 100 it is hidden.
        chrome.onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, ((android.widget.ProgressBar) progress).getProgress());
        chrome.onProgressChanged(webView, 100);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void mainFrameHttpErrorShowsItsImageAndKeepsThePageAddress() {
        // A sub-frame 404 changes nothing. A main-frame 502 shows the 502 image, and because
        // showState passes the page address as the history URL, getUrl still gives URL.
        client.onReceivedHttpError(webView, request(false), new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null));
        assertNull(shownState());
        client.onReceivedHttpError(webView, request(true), new WebResourceResponse("text/html", "utf-8", 502, "Bad Gateway", null, null));
        assertTrue(shownState().contains(WebConfig.getInstance().getImage502Url()));
        assertEquals(URL, webView.getUrl());
    }

    @Test
    public void otherLoadErrorShowsStateByNetwork() {
        // Error -2 with the network up gives the load-error text; the same error with no active
        // network gives the no-network text.
        client.onReceivedError(webView, -2, "host lookup", URL);
        assertTrue(shownState().contains(app.getString(R.string.state_load_error)));
        setNetwork(false);
        client.onReceivedError(webView, -2, "host lookup", URL);
        assertTrue(shownState().contains(app.getString(R.string.state_no_network)));
    }

    @Test
    public void pageNotFinishedIn60sShowsTimeout() {
        // Nothing is shown at 59 s; the full 60 s shows the load-error text.
        idle(59_000);
        assertNull(shownState());
        idle(1_000);
        assertTrue(shownState().contains(app.getString(R.string.state_load_error)));
    }

    @Test
    public void pageFinishedInTimeShowsNoTimeout() {
        // Finishing the page cancels the pending timeout, so even past 60 s no state page appears.
        client.onPageFinished(webView, URL);
        idle(61_000);
        assertNull(shownState());
    }

    @Test
    public void reconnectReloadsCurrentPage() {
        // Makes URL + /next the current history entry, the page a reconnect should reload.
        engine.pushEntryToHistory(URL + "/next");
        setNetwork(false);
        // With no active network the broadcast runs no callback, so the last load is still URL.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(100);
        assertEquals(URL, engine.getLastLoadedUrl());
        setNetwork(true);
        // Once the network is back, the broadcast posts the reload to the main looper; after
        // idling, the current entry URL + /next has been loaded.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(100);
        assertEquals(URL + "/next", engine.getLastLoadedUrl());
    }

    @Test
    public void wfsPageOnDomainGoesFullScreenAndLandscape() throws Exception {
        View title = activity.findViewById(R.id.title);
        // Robolectric does not apply the manifest's screen orientation: this does what Android does.
        activity.setRequestedOrientation(activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).screenOrientation);
        // An ordinary page at 100 keeps the title bar and portrait orientation.
        chrome.onProgressChanged(webView, 100);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // A wfs page with wf_screen=1 on the platform domain hides the title and turns landscape
        // once it finishes loading.
        client.onPageStarted(webView, "http://open18.game.platform.example/play_wfs?wf_screen=1", null);
        chrome.onProgressChanged(webView, 100);
        assertEquals(View.GONE, title.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void appLinkStartsItsAppOrShowsNotFound() {
        // Makes startActivity throw for intents no activity resolves, so the not-found toasts are
        // reached.
        shadowOf(app).checkActivities(true);
        // Both app schemes are consumed; with no app to take them, a toast says that app is not
        // found.
        assertTrue(client.shouldOverrideUrlLoading(webView, "weixin://dl/business"));
        assertEquals(app.getString(R.string.not_found_weixin), ShadowToast.getTextOfLatestToast());
        assertTrue(client.shouldOverrideUrlLoading(webView, "alipays://platformapi/startApp?appId=1"));
        assertEquals(app.getString(R.string.not_found_alipay), ShadowToast.getTextOfLatestToast());

        Intent weixin = new Intent().setData(Uri.parse("weixin://dl/business"));
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "com.tencent.mm";
        handler.activityInfo.name = "com.tencent.mm.Main";
        // Once a handler resolves the weixin intent, the same link starts an activity carrying the
        // link as data.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(weixin, handler);
        assertTrue(client.shouldOverrideUrlLoading(webView, "weixin://dl/business"));
        assertEquals(Uri.parse("weixin://dl/business"), shadowOf(activity).getNextStartedActivity().getData());

        // An https link returns false, so the web view loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://open18.game.platform.example/pay"));
    }

    @Test
    public void backGoesBackThenShowsExitTip() {
        // Two history entries, so the first back press can go back once.
        engine.pushEntryToHistory(URL);
        engine.pushEntryToHistory(URL + "/next");
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, engine.getGoBackInvocations());
        // With no earlier entry left, back shows the exit tip and the activity keeps running.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(app.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void newIntentClearsHistoryAndLoadsNewAddress() {
        // A new intent to the running activity clears the history and loads its address.
        controller.newIntent(GameWebActivity.newIntent(app, URL + "/other"));
        assertTrue(engine.wasClearHistoryCalled());
        assertEquals(URL + "/other", engine.getLastLoadedUrl());
    }

    @Test
    public void closingUnregistersReceiverAndReleasesWebView() {
        // Setup leaves one registered receiver; taking the activity through pause, stop and
        // destroy unregisters it, destroys the engine and detaches the web view from its parent.
        assertEquals(1, shadowOf(app).getRegisteredReceivers().size());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
        assertTrue(engine.wasDestroyCalled());
        assertNull(webView.getParent());
    }
}
