/*
 * Full-screen activity that hosts the game web view and serves as the WebPresenter's view. In init
 * it attaches itself to the presenter, wires the web clients and starts loading. The presenter
 * then calls back through the GameWebView methods to load URLs and to show progress, error states
 * and full-screen mode. Back steps through the web history, and a second back press within two
 * seconds ends the process. On destroy, the web view is detached and destroyed.
 */
package com.solnenia.h5.web.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.h5.zl4177.seo.R;
import com.solnenia.base.app.BasicActivity;
import com.solnenia.framework.base.presenter.Presenter;
import com.solnenia.h5.web.presenter.WebPresenter;
import com.solnenia.h5.web.widget.X5WebView;

/**
 * 描述：GameWebActivity 界面
 */
public class GameWebActivity extends BasicActivity<WebPresenter> implements GameWebView {

    private X5WebView webView;
    private TextView titleView;
    private ProgressBar progressBar;
    private WindowManager windowManager = null;
    private int screenWidth;
    private int screenHeight;

    private long lastBackTime = 0L;
    /**
     * Time window, in milliseconds, within which a second back press exits.
     */
    private long exitIntervalMillis = 2000;

    @Override
    public Presenter createPresenter() {
        return new WebPresenter();
    }

    /**
     * The view must be attached before start, because start reaches the activity and loads through
     * getView(). The webView field comes from initView, which must already have run.
     */
    @Override
    public void init() {
        getPresenter().attachView(this);
        getPresenter().setupWebView(webView);
        getPresenter().start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_web;
    }

    @Override
    public void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        webView = findViewById(R.id.x5web);
        progressBar = findViewById(R.id.pb);
        titleView = findViewById(R.id.title);

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The display's current pixel size is stored here and refreshed on each configuration
        // change.
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before the presenter call, because the presenter reads the URL from
        // getIntent() rather than from the argument.
        setIntent(intent);
        if (getPresenter() != null) {
            getPresenter().onNewIntent(intent);
        }
    }

    @Override
    public void onLoad() {

    }

    public void showProgress(int newProgress) {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(newProgress);
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Progress 100 hides the bar and any other value shows it at that value, so a page that never
     * reaches 100 keeps the bar visible.
     */
    @Override
    public void onProgressChanged(int newProgress) {
        if (newProgress == 100) {
            hideProgress();
        } else {
            showProgress(newProgress);
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int w;
        int h;
        // The reported size may not match the new orientation yet, so width and height are swapped
        // when they disagree. For example, 1920x1080 reported in portrait becomes width 1080 and
        // height 1920.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            w = windowManager.getDefaultDisplay().getWidth();
            h = windowManager.getDefaultDisplay().getHeight();
            if (w > h) {
                int temp = w;
                w = h;
                h = temp;
            }
        } else {
            w = windowManager.getDefaultDisplay().getWidth();
            h = windowManager.getDefaultDisplay().getHeight();
            if (w < h) {
                int temp = w;
                w = h;
                h = temp;
            }
        }
        screenWidth = w;
        screenHeight = h;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getPresenter() != null) {
            getPresenter().onViewReady();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is told its host is gone before it is detached and destroyed.
        webView.onHostDestroy();

        releaseWebView();
    }

    private void exitOnBackPressed() {

        // A first press, or one more than 2000 ms after the last, only records the time and shows
        // the hint. A second press within 2000 ms finishes the activity and ends the process.
        if (System.currentTimeMillis() - lastBackTime > exitIntervalMillis) {
            lastBackTime = System.currentTimeMillis();
            Toast.makeText(getApplicationContext(), getString(R.string.exit_tip), Toast.LENGTH_SHORT).show();
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * The web view is removed from its parent before it is destroyed; the cast requires that
     * parent to be a LinearLayout.
     */
    private void releaseWebView() {
        ((LinearLayout) webView.getParent()).removeView(webView);
        webView.removeAllViews();

        webView.clearHistory();
        webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: it goes back in the page history when possible, otherwise it
        // goes to the exit check.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                exitOnBackPressed();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void setFullScreen(boolean wfScreen) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        titleView.setVisibility(View.GONE);
        // The title is hidden on every call, but the orientation switches to landscape only when
        // full screen is requested and the activity is locked to portrait.
        if (wfScreen && getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public String getUrl() {
        return webView.getUrl();
    }

    @Override
    public void loadUrl(String url) {
        webView.load(url);
    }

    @Override
    public void clearHistory() {
        webView.clearHistory();
    }

    /**
     * The state arrives from the presenter with an HTTP code for state 3 and -1 for the other
     * states.
     */
    @Override
    public void setState(int state, int code) {
        webView.showState(state, code);
    }

    public static Intent newIntent(Context context, String url) {
        Intent intent = new Intent(context, GameWebActivity.class);
        // CLEAR_TOP removes activities above an existing instance. The URL travels as the webUrl
        // extra that the presenter reads.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("webUrl", url);
        return intent;
    }

    public static void start(Context context, String url) {
        context.startActivity(newIntent(context, url));
    }
}
