/*
 * Presenter for the logo screen: after 800 ms it opens the game web page at the configured index
 * URL and finishes the logo activity, unless destroy() has already run.
 */
package com.solnenia.base.app.presenter;

import android.app.Activity;

import com.solnenia.base.app.AppView;
import com.solnenia.base.presenter.BasePresenter;
import com.solnenia.framework.core.util.DelayedRunner;
import com.solnenia.h5.web.config.WebConfig;
import com.solnenia.h5.web.view.GameWebActivity;

public class LogoPresenter extends BasePresenter<AppView> {
    private boolean destroyed;

    public void start() {
        DelayedRunner.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                // getView() is cast to Activity, so the attached view must be an Activity.
                launchGameWeb((Activity) getView(), WebConfig.getInstance().getIndexUrl());
            }
        }, 800L);
    }

    /**
     * Keeps the pending launch from opening the web page once the logo screen is gone.
     */
    @Override
    public void destroy() {
        super.destroy();
        destroyed = true;
    }


    private void launchGameWeb(Activity activity, String url) {
        GameWebActivity.start(activity, url);
        // Finishing the activity removes the logo screen from the back stack.
        activity.finish();
    }
}
