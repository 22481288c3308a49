/*
 * Serializable bean with four public strings for a game: its name, logo, path and page URL.
 */
package com.solnenia.base.datasource.remote.bean.user;

import com.solnenia.base.datasource.remote.bean.BaseBean;

public class GameInfoBean implements BaseBean {

    /**
     * game_name : 三国血统
     * game_logo :
     * game_path :
     * game_page_url : 游戏对应的页面地址
     */

    public String game_name;
    public String game_logo;
    public String game_path;
    public String game_page_url;
}
