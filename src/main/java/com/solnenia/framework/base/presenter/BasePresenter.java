/*
 * Base presenter that owns a list of Rx subscriptions: init creates the empty list, and destroy
 * unsubscribes each entry that is still active, clears the list and sets it to null. If destroy
 * runs before init, or runs a second time, the list is null and nothing happens.
 */
package com.solnenia.framework.base.presenter;

import android.os.Bundle;

import com.solnenia.framework.mvp.base.view.MvpView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 描述：BasePresenter， 界面的Presenter基类
 */
public abstract class BasePresenter<T extends MvpView> implements Presenter<T> {

    private List<Subscription> subscriptions;

    @Override
    public void init(Bundle savedInstanceState) {
        subscriptions = new ArrayList<>();
    }

    @Override
    public void destroy() {
        if (subscriptions != null) {
            if (!subscriptions.isEmpty()) {
                for (Subscription subscription : subscriptions) {
                    if (!subscription.isUnsubscribed()) {
                        subscription.unsubscribe();
                    }
                }
                subscriptions.clear();
            }
            subscriptions = null;
        }
    }
}
