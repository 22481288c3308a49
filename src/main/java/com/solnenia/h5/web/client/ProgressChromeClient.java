/*
 * Chrome client that passes each load progress value (0 to 100) to a WebViewCallback after the
 * superclass has handled it. It reports nothing else.
 */
package com.solnenia.h5.web.client;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.solnenia.h5.web.callback.WebViewCallback;

/**
 * 描述：WebChromeClient
 */

public class ProgressChromeClient extends WebChromeClient {

    private WebViewCallback callback;

    /**
     * 构造器
     */
    public ProgressChromeClient(WebViewCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
        callback.onProgressChanged(newProgress);
    }

}
