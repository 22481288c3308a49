/*
 * Presenter base that holds one attached view; attachView casts without a check, so a view of the
 * wrong type fails only where getView() is used as T.
 */
package com.solnenia.base.presenter;

import com.solnenia.framework.mvp.Contract;

public abstract class BasePresenter<T extends Contract.View2> extends com.solnenia.framework.base.presenter.BasePresenter {


    private T view;

    public void onViewReady() {

    }

    public T getView() {
        return view;
    }

    public void attachView(Contract.View2 view) {

        this.view = (T) view;
    }

}
