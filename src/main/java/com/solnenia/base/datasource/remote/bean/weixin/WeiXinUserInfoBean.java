package com.solnenia.base.datasource.remote.bean.weixin;

import com.solnenia.base.datasource.remote.bean.BaseBean;

/**
 * WeChat user profile; the privilege array in the sample has no field here.
 */
public class WeiXinUserInfoBean implements BaseBean {
    /**
     * openid : OPENID
     * nickname : NICKNAME
     * sex : 1
     * province : PROVINCE
     * city : CITY
     * country : COUNTRY
     * headimgurl : HEADIMGURL
     * privilege : []
     * unionid : o6_bmasdasdsad6_2sgVt7hMZOPfL
     */

    public String openid;
    public String nickname;
    /**
     * Kept as text, for example "1".
     */
    public String sex;
    public String province;
    public String city;
    public String country;
    public String headimgurl;
    public String unionid;
}
