/*
 * Holds one View and a SparseArray of child views between attach and detach. The attached flag
 * makes a repeated attach keep the first view, and makes a repeated detach do nothing.
 */
package com.solnenia.framework.core.cache;

import android.util.SparseArray;
import android.view.View;

/**
 * 描述：自定义View Cache
 */

public class ViewCache {

    private View view;

    private SparseArray<View> views;

    private boolean attached;

    public void attach(View view) {
        if (!attached) {
            attached = true;
            this.view = view;
            this.views = new SparseArray<>();
        }
    }

    public void detach() {
        if (attached) {
            attached = false;
            views.clear();
            this.view = null;
        }
    }


}
