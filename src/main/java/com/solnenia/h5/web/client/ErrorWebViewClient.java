/*
 * Web view client that forwards page start, page finish, load errors and main-frame HTTP status
 * codes to a WebViewCallback, and hands URLs with other schemes to other apps. For a URL that is
 * not http or ftp, shouldOverrideUrlLoading builds an Intent from it and starts it through the
 * callback's activity. If that throws, a toast names the missing app for three known scheme
 * prefixes. The callback must be a WebPresenter, because the scheme path casts it to reach its
 * activity.
 */
package com.solnenia.h5.web.client;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.h5.zl4177.seo.R;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.solnenia.base.app.App;
import com.solnenia.h5.web.callback.WebViewCallback;
import com.solnenia.h5.web.presenter.WebPresenter;

/**
 * 描述：WebView ErrorPageWebViewClient
 * <p>
 * 与页面交互
 */
public class ErrorWebViewClient extends WebViewClient {

    private WebViewCallback callback;

    public ErrorWebViewClient(WebViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!TextUtils.isEmpty(url) && !url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp")) {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent();
                intent.setData(uri);
                ((WebPresenter) callback).getActivity().startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                if (url.startsWith("weixin://")) { //微信
                    showWeixinNotFound();
                } else if (url.startsWith("mqqopensdkapi://")) { //QQ
                    showQqNotFound();
                } else if (url.startsWith("alipays://platformapi/startApp?")) { //支付宝
                    showAlipayNotFound();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Each toast helper swallows any exception, so a failing toast never breaks URL handling.
     */
    private void showWeixinNotFound() {
        try {
            Toast.makeText(App.getContext(), R.string.not_found_weixin, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
        }
    }

    private void showQqNotFound() {
        try {
            Toast.makeText(App.getContext(), R.string.not_found_qq, Toast.LENGTH_LONG).show();

        } catch (Exception e) {
        }
    }

    private void showAlipayNotFound() {
        try {
            Toast.makeText(App.getContext(), R.string.not_found_alipay, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        callback.onPageStarted(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        callback.onPageFinished();
    }

    /**
     * Loading is stopped and the partial page cleared before the code reaches the callback. The
     * platform's error constants are negative, so WebPresenter.onError sends them to its generic
     * error branch.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        view.stopLoading();
        view.clearView();
        callback.onError(errorCode);
    }


    /**
     * This overload only defers to the superclass and does not notify the callback.
     */
    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError e) {
        super.onReceivedError(webView, webResourceRequest, e);
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        // Only a main-frame response reports its status, so a failing image or script does not
        // mark the whole page as failed. For example, a main page returning 404 sends 404 to
        // onError.
        if (webResourceRequest.isForMainFrame()) {
            callback.onError(webResourceResponse.getStatusCode());
        }
    }

    /**
     * SSL errors are left to the superclass and are not reported to the callback.
     */
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }
}
