package com.solnenia.framework.base.presenter;

import android.os.Bundle;

import com.solnenia.framework.mvp.base.view.MvpView;

/**
 * 描述：Presenter， initialize，destroy
 */
public interface Presenter<T extends MvpView> {

    /**
     * 初始化
     */
    void init(Bundle savedInstanceState);

    /**
     * 销毁
     */
    void destroy();

}
