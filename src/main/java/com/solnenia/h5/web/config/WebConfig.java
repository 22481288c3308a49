/*
 * Lazily created singleton holding web addresses: the start page URL, base addresses for error
 * images and game pages, and the domain used to recognise full-screen pages. Calling init with a
 * context replaces the default start URL with the game_index_url string resource, unless that
 * resource is empty.
 */
package com.solnenia.h5.web.config;

import android.content.Context;
import android.text.TextUtils;

import com.h5.zl4177.seo.R;

/**
 * 描述：网页URL或者其他配置
 */
public class WebConfig {

    /**
     * The volatile field and the double check in getInstance ensure only one instance is built
     * across threads, and the lock is skipped once the instance is set.
     */
    private static volatile WebConfig instance = null;

    /**
     * This field is static, so init on any instance changes the start URL for every caller of
     * getIndexUrl.
     */
    private static String indexUrl = "http://open1899.game.portal.example/game/10431";
    private String indexPath = "app/index";

    public String imageBaseUrl = "http://img.cdn.example/andimg/webviewtip/";
    public String gameBaseUrl = "http://open18.game.platform.example/";

    private WebConfig() {

    }

    public static WebConfig getInstance() {
        if (instance == null) {
            synchronized (WebConfig.class) {
                if (instance == null) {
                    instance = new WebConfig();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {

        String gameIndex = context.getResources().getString(R.string.game_index_url);
        if (!TextUtils.isEmpty(gameIndex)) {
            indexUrl = gameIndex;
        }
    }

    /**
     * Each image getter appends a fixed file name for its status code to imageBaseUrl. That field
     * is public, so a caller's change to it alters every result.
     */
    public String getImage404Url() {
        return imageBaseUrl + "img_webview_404.png";
    }

    public String getImage500Url() {
        return imageBaseUrl + "img_webview_500.png";
    }

    public String getImage502Url() {
        return imageBaseUrl + "img_webview_502.png";
    }

    public String getImage503Url() {
        return imageBaseUrl + "img_webview_503.png";
    }

    public String getIndexUrl() {
        return indexUrl;
    }

    public String getDomain() {
        return "platform.example";
    }

}
