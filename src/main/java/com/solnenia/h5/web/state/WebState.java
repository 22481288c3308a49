/*
 * Lazily created singleton with public screenshot, url and title fields, plus two URL tests used
 * to choose full-screen mode.
 */
package com.solnenia.h5.web.state;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.solnenia.h5.web.config.WebConfig;

/**
 * 描述：WebState
 */

public class WebState {

    private static volatile WebState instance;

    public Bitmap screenshot = null;

    public String url = "";
    public String title = "";

    private WebState() {

    }

    public static WebState getInstance() {
        if (instance == null) {
            synchronized (WebState.class) {
                if (instance == null) {
                    instance = new WebState();
                }
            }
        }
        return instance;
    }

    /**
     * True only for a non-empty URL that contains both the configured domain and "_wfs".
     */
    public boolean isWfsUrl(String url) {
        return !TextUtils.isEmpty(url) && url.contains(WebConfig.getInstance().getDomain()) && url.contains("_wfs");
    }

    /**
     * For example, a URL containing "wf_screen=1" gives true. Without it, the result is the
     * wfScreen passed in, and an empty URL gives false.
     */
    public boolean shouldFullScreen(String url, boolean wfScreen) {

        return !TextUtils.isEmpty(url) && (url.contains("wf_screen=1") || wfScreen);
    }


}
