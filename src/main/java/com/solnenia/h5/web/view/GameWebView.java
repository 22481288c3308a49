/*
 * Operations the web presenter calls on its view: loading and reading the URL, clearing history,
 * error state, full screen and progress.
 */
package com.solnenia.h5.web.view;

/**
 * 描述：GameWebView
 */

public interface GameWebView extends GameWebViewBase {

    String getUrl();

    void loadUrl(String url);

    void clearHistory();

    void setState(int state, int code);

    void setFullScreen(boolean wfScreen);

    void onProgressChanged(int newProgress);

}
