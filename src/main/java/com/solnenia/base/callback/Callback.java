package com.solnenia.base.callback;

/**
 * @Description: base - 基础回调
 */
public interface Callback {
    /**
     * 执行
     */
    void execute();
}
