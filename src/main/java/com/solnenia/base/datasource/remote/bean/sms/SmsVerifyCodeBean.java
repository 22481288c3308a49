/*
 * Serializable bean holding a string field no and an int type.
 */
package com.solnenia.base.datasource.remote.bean.sms;

import com.solnenia.base.datasource.remote.bean.BaseBean;

public class SmsVerifyCodeBean implements BaseBean {

    /**
     * no : 888888
     */

    private String no;
    private int type;
}
