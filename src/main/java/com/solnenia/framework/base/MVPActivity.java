/*
 * Activity base that creates its presenter before the superclass onCreate, then initialises it
 * with the saved state and calls initViews. On destroy it destroys the presenter and clears it.
 */
package com.solnenia.framework.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.solnenia.framework.base.presenter.Presenter;
import com.solnenia.framework.core.SimpleActivity;

public abstract class MVPActivity<T extends Presenter> extends SimpleActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is set first, so getPresenter() already returns it while super.onCreate
        // runs.
        setPresenter(createPresenter());
        super.onCreate(savedInstanceState);
        // createPresenter may return null, in which case the presenter steps are skipped.
        if (getPresenter() != null) {
            getPresenter().init(savedInstanceState);
        }
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getPresenter() != null) {
            getPresenter().destroy();
            setPresenter(null);
        }
    }

    public abstract void setPresenter(T presenter);

    public abstract T getPresenter();

    public abstract T createPresenter();

    public abstract void initViews();

}
