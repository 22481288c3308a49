/*
 * Namespace interface declaring View2, the base view type that presenters attach.
 */
package com.solnenia.framework.mvp;

import com.solnenia.framework.mvp.base.view.MvpView;

public interface Contract {

    public interface View2 extends MvpView {

    }

}
