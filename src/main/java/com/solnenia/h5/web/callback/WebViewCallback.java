/*
 * Page-load events a web client reports back: the start URL, finish, an error code and progress.
 */
package com.solnenia.h5.web.callback;

/**
 * 描述：WebViewCallback
 */

public interface WebViewCallback {

    void onPageStarted(String url);

    void onPageFinished();

    void onError(int errorCode);

    void onProgressChanged(int progress);
}
