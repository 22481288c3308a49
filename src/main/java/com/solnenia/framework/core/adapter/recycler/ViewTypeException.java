/*
 * Checked exception that only forwards its detail message to Exception.
 */
package com.solnenia.framework.core.adapter.recycler;

/**
 * 描述：自定义异常
 */

public class ViewTypeException extends Exception {

    public ViewTypeException(String detailMessage) {
        super(detailMessage);
    }
}
