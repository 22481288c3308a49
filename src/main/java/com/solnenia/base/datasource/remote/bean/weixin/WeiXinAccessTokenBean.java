package com.solnenia.base.datasource.remote.bean.weixin;

import com.solnenia.base.datasource.remote.bean.BaseBean;

/**
 * WeChat OAuth token response; expires_in is kept as a string.
 */
public class WeiXinAccessTokenBean implements BaseBean {


    /**
     * access_token : ACCESS_TOKEN
     * expires_in : 7200
     * refresh_token : REFRESH_TOKEN
     * openid : OPENID
     * scope : SCOPE
     * unionid :
     */

    public String access_token;
    /**
     * Token lifetime in seconds, as text, for example "7200".
     */
    public String expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;
}
