/*
 * Serializable bean holding a single public uid string field.
 */
package com.solnenia.base.datasource.remote.bean.user;

import com.solnenia.base.datasource.remote.bean.BaseBean;

public class CheckUserBean implements BaseBean {

    /**
     * uid : vip
     * is_account : 0
     */

    public String uid;

}
