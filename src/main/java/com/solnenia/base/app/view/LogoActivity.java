/*
 * Full-screen logo activity that creates a LogoPresenter, attaches itself as the presenter's view,
 * and starts it.
 */
package com.solnenia.base.app.view;

import android.view.WindowManager;

import com.h5.zl4177.seo.R;
import com.solnenia.base.app.AppView;
import com.solnenia.base.app.BasicActivity;
import com.solnenia.base.app.presenter.LogoPresenter;
import com.solnenia.framework.base.presenter.Presenter;

public class LogoActivity extends BasicActivity<LogoPresenter> implements AppView {
    @Override
    public int getLayoutId() {
        return R.layout.activity_logo;
    }

    @Override
    public void setFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void initViews() {
        // The presenter needs this view before its delayed task fires, because that task casts
        // getView() to Activity.
        getPresenter().attachView(this);
    }

    @Override
    public void initData() {
        getPresenter().start();
    }



    @Override
    public Presenter createPresenter() {
        return new LogoPresenter();
    }
}
