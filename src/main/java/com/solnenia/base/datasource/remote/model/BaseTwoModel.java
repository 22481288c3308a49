/*
 * Generic response wrapper holding a message, an integer status and a typed data payload; isOk()
 * treats only status 200 as success.
 */
package com.solnenia.base.datasource.remote.model;

public class BaseTwoModel<T> {

    /**
     * message : string
     * status : 200 表示成功，其他都是失败
     * data : string
     */

    public String message;
    public int status;
    public T data;

    public int getCode() {
        return status;
    }

    public String getMsg() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isOk() {
        return status ==  200;
    }
}
