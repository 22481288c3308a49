package com.solnenia.base.datasource.remote.bean.user;

import com.solnenia.base.datasource.remote.bean.BaseBean;

/**
 * User profile fields, named to match the response keys.
 */
public class UserInfoBean implements BaseBean {

    /**
     * uid :
     * email : 2@2.COM
     * nickname : 西门吹雪
     * mobile :
     * qq :
     * weibo :
     * baidu :
     * token :
     * is_vip : 0
     * credits : 100000
     * expirydate :
     * expirydays : -1
     * zhuan : 0
     */

    public String uid;
    public String username;
    public String email;
    public String nickname;
    public String mobile;
    public String qq;
    public String weibo;
    public String baidu;
    public String token;
    /**
     * Boolean here, while the sample shows is_vip as 0.
     */
    public boolean is_vip;
    public int credits;
    public String expirydate;
    public int expirydays;
    public int zhuan;
}
