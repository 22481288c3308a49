package com.solnenia.framework.mvp.base.view;

/**
 * 描述：MvpView， 界面的标记接口
 */
public interface MvpView {
}
