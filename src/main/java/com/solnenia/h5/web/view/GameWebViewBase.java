package com.solnenia.h5.web.view;

import com.solnenia.base.app.AppView;

/**
 * 描述：GameWebViewBase， 不依赖具体的WebView
 */
public interface GameWebViewBase extends AppView {



}
