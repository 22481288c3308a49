/*
 * Web view that enables JavaScript and DOM storage, loads pages, and can replace the page with a
 * small HTML error page. showState picks the body by state: 3 shows an image chosen by the HTTP
 * code, 2 shows the no-network text, and any other value the load-error text.
 */
package com.solnenia.h5.web.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.h5.zl4177.seo.R;
import com.solnenia.h5.web.config.WebConfig;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 描述：X5WebView， 游戏页面与错误状态的显示
 */
public class X5WebView extends WebView {

    /** 当前加载的页面地址 */
    public static String currentUrl;

    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    public void load(String url) {
        loadUrl(url);
    }

    /**
     * 显示错误状态 1: 超时或加载错误 2：无网络 3：页面错误码
     */
    public void showState(int state, int code) {
        String body;
        if (state == 3) {
            body = "<img src=\"" + getErrorImageUrl(code) + "\" style=\"width:100%\"/>";
        } else {
            body = "<p>" + getContext().getString(state == 2 ? R.string.state_no_network : R.string.state_load_error) + "</p>";
        }
        // The failed page stays the address, so a reload returns to it.
        loadDataWithBaseURL(currentUrl, "<html><body>" + body + "</body></html>", "text/html", "utf-8", currentUrl);
    }

    /**
     * Only 404, 500 and 502 have their own image; any other code, for example 403, falls to the
     * 503 image.
     */
    private String getErrorImageUrl(int code) {
        WebConfig config = WebConfig.getInstance();
        switch (code) {
            case 404:
                return config.getImage404Url();
            case 500:
                return config.getImage500Url();
            case 502:
                return config.getImage502Url();
            default:
                return config.getImage503Url();
        }
    }

    /**
     * 界面销毁：停止加载，页面不再回调
     */
    public void onHostDestroy() {
        // Only stops loading; the view itself is not destroyed here.
        stopLoading();
    }
}
