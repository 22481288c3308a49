/*
 * Activity base that keeps the presenter handed to setPresenter in its own field and returns it
 * cast to P, then calls initData once the base onCreate has finished. The cast is unchecked, so a
 * presenter of another type fails only where the caller uses it.
 */
package com.solnenia.base.app;

import android.os.Bundle;

import com.solnenia.framework.base.MVPActivity;
import com.solnenia.framework.base.presenter.Presenter;

/**
 * 描述：BasicActivity， app界面基类，持有界面的Presenter
 */
public abstract class BasicActivity<P extends Presenter> extends MVPActivity<Presenter> {

    private Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after initViews, which MVPActivity calls last.
        initData();
    }

    @Override
    public void setPresenter(Presenter presenter) {
        this.presenter = presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public P getPresenter() {
        return (P) presenter;
    }

    @Override
    public void initViews() {

    }

    /**
     * 初始化数据
     */
    public void initData() {

    }
}
