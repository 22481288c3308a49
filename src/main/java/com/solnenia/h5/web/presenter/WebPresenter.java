/*
 * Presenter for the game page. It reads the target URL from the activity's intent, has the view
 * load it, and turns web client events into view states. onPageStarted starts a 60-second timeout
 * and works out full-screen mode, and progress reaching 100 applies that mode. Errors and the
 * timeout end in updateView, which cancels the timer. State 1 means a timeout or a failure while
 * the network is up, 2 means a failure with no network, and 3 means a specific HTTP code; -1 means
 * no error and is not shown.
 */
package com.solnenia.h5.web.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.h5.aiaiu.receiver.NetWorkReceiver;
import com.solnenia.base.app.App;
import com.solnenia.base.callback.Callback;
import com.solnenia.base.presenter.BasePresenter;
import com.solnenia.base.util.NetworkMonitor;
import com.solnenia.h5.web.callback.WebViewCallback;
import com.solnenia.h5.web.client.ErrorWebViewClient;
import com.solnenia.h5.web.client.ProgressChromeClient;
import com.solnenia.h5.web.state.LoadTimeoutTimer;
import com.solnenia.h5.web.state.WebState;
import com.solnenia.h5.web.view.GameWebView;
import com.solnenia.h5.web.widget.X5WebView;

/**
 * 描述：游戏Web Presenter
 */

public class WebPresenter extends BasePresenter<GameWebView> implements Callback, WebViewCallback {

    private boolean hasError = false; // 标记为true时，表示加载失败，在onPageFinished中显示错误
    private boolean wfScreen = false; // web 全屏设置
    private boolean isWfsUrl = false; // 当前是否为wfs域名下地址，该地址用于全屏的满足设置

    private String url;

    private int state = -1; // 1: 超时或加载错误 2：无网络 3：页面错误码

    /**
     * 构造器
     */
    public WebPresenter() {

    }

    /**
     * This Handler is built on the constructing thread's Looper. onPageStarted passes it, with
     * 1003, to LoadTimeoutTimer, and it is also given to the network receiver.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1003: // 加载超时
                    onTimeout();
                    break;
            }
        }
    };

    /**
     * setupWebView
     *
     * @param webView WebView
     */
    public void setupWebView(X5WebView webView) {
        webView.setWebViewClient(new ErrorWebViewClient(this));
        webView.setWebChromeClient(new ProgressChromeClient(this));
    }

    @Override
    public void destroy() {
        super.destroy();
        NetWorkReceiver.getInstance(handler).unregister(getActivity());
    }

    /**
     * This relies on the activity calling setIntent first, because readUrlExtra reads
     * getActivity().getIntent() rather than the argument. Clearing history stops back navigation
     * from returning to the previous page.
     */
    public void onNewIntent(Intent intent) {
        readUrlExtra();
        if (getView() != null) {
            getView().clearHistory();
            getView().loadUrl(url);
        }
    }

    public void start() {
        readUrlExtra();
        loadPage();
    }

    /**
     * Without a webUrl extra, url keeps its previous value, which is null on the first start.
     */
    private void readUrlExtra() {
        Intent intent = getActivity().getIntent();
        if(intent != null) {
            if(intent.hasExtra("webUrl")) {
                url = intent.getStringExtra("webUrl");
            }
        }
    }

    /**
     * 加载页面
     */
    private void loadPage() {
        // This presenter is registered as the receiver's Callback; its execute reloads the view's
        // current URL.
        NetWorkReceiver.getInstance(handler).register(getActivity(), this);
        getView().loadUrl(url);
    }

    @Override
    public void onPageStarted(String url) {
        X5WebView.currentUrl = url;
        // Each new page restarts the 60000 ms timer with message 1003. If the timer fires before
        // updateView cancels it, onTimeout shows state 1.
        LoadTimeoutTimer.getInstance().start(handler, 1003, 60 * 1000L);
        // 判断当前地址是否在WFSURL中，只有wfs 地址才进行下一步判断是否全屏
        if (WebState.getInstance().isWfsUrl(url)) {
            isWfsUrl = true;
            // The previous wfScreen is passed in, so once a wfs page sets wf_screen=1, later wfs
            // pages stay full screen until a non-wfs page resets the flag.
            wfScreen = WebState.getInstance().shouldFullScreen(url, wfScreen);
        } else {
            isWfsUrl = false;
            wfScreen = false;
        }
        hasError = false; //进入新页面都恢复为false
    }

    @Override
    public void onPageFinished() {
        // For example, with hasError false the state is -1 and only the timer is cancelled. With
        // hasError true the state is 1 if the network is available, otherwise 2.
        updateView(hasError ? NetworkMonitor.getInstance(App.getContext()).isNetworkAvailable() ? 1 : 2 : -1, -1);
    }

    /**
     * 超时
     */
    public void onTimeout() {
        updateView(1, -1);
    }

    /**
     * 域名对应特定错误
     */
    public void onErrorCode(int code) {
        updateView(3, code);
    }

    private void updateView(int state, int code) {
        this.state = state;
        LoadTimeoutTimer.getInstance().cancel();
        if (state != -1 && getView() != null) {
            getView().setState(state, code);
        }
    }

    @Override
    public void onProgressChanged(int newProgress) {
        if (getView() != null) {
            getView().onProgressChanged(newProgress);
        }
        // At 100 percent, full screen is applied only for a wfs URL while the network is
        // available; otherwise the flag is dropped.
        if (newProgress == 100) {
            if (isWfsUrl && NetworkMonitor.getInstance(App.getContext()).isNetworkAvailable()) {
                if (getView() != null) {
                    getView().setFullScreen(wfScreen);
                }
            } else {
                wfScreen = false;
            }
        }
    }

    /**
     * 错误
     *
     * @param errorCode 错误码
     */
    @Override
    public void onError(int errorCode) {
        // For example, 502 goes to onErrorCode and shows state 3 with code 502. A negative client
        // error sets hasError and shows state 1 or 2 at once, without waiting for the page to
        // finish.
        switch (errorCode) {
            // 对应的域名错误作相应的显示
            case 404:
            case 500:
            case 502:
            case 503:
                onErrorCode(errorCode);
                break;
            // 其他全部普通无网络加载的提示
            default:
                hasError = true;
                onPageFinished();
                break;
        }
    }

    /**
     * Reloads the URL the view currently shows, not the stored url field.
     */
    @Override
    public void execute() {
        if (getView() != null) {
            getView().loadUrl(getView().getUrl());
        }
    }

    public Activity getActivity() {
        return getView() != null ? ((Activity) getView()) : null;
    }

}
