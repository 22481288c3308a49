/*
 * Serializable bean holding a signature string and a string-to-string parameter map.
 */
package com.solnenia.base.datasource.remote.bean.ocs;

import android.support.v4.util.ArrayMap;

import com.solnenia.base.datasource.remote.bean.BaseBean;

public class OnlineParamsBean implements BaseBean {

    public String signature;
    public ArrayMap<String,String> parameters;

}
