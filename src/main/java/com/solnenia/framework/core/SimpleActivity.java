package com.solnenia.framework.core;

import android.app.Activity;
import android.os.Bundle;

/**
 * 描述：SimpleActivity， 界面基类：全屏设置、布局、初始化
 */
public abstract class SimpleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen is set before the content view.
        setFullScreen();
        setContentView(getLayoutId());
        // initView finds the views before init uses them.
        initView();
        init();
        // Loading runs last, after the layout is set and initView and init have run. Subclasses
        // override these steps, not their order.
        onLoad();
    }

    /**
     * 布局ID
     */
    public abstract int getLayoutId();

    /**
     * 全屏设置
     */
    public void setFullScreen() {

    }

    /**
     * 查找控件
     */
    public void initView() {

    }

    /**
     * 初始化
     */
    public void init() {

    }

    /**
     * 加载
     */
    public void onLoad() {

    }
}
