/*
 * Checked exception that passes only its detail message to Exception.
 */
package com.solnenia.framework.core.adapter.recycler;

/**
 * 描述：自定义异常
 */

public class ExtraItemTypeDuplicateException extends Exception {

    public ExtraItemTypeDuplicateException(String detailMessage) {
        super(detailMessage);
    }
}
