/*
 * Response listing TabBarBean entries for the store tab bar, plus one background image string;
 * both fields start null.
 */
package com.module.store.api.respbean;

import com.common.repository.http.param.BaseResponseBean;
import com.module.store.home.tab.model.TabBarBean;

import java.util.List;

/**
 * 获取首页服务tab列表
 */

public class StoreTabBarListRespBean extends BaseResponseBean {

    /**
     * Singular name, but a list; it stays null until setItem runs, not an empty list.
     */
    private List<TabBarBean> item;

    public List<TabBarBean> getItem() {
        return item;
    }

    public void setItem(List<TabBarBean> item) {
        this.item = item;
    }



    private String backGroundImage;

    public String getBackGroundImage() {
        return backGroundImage;
    }

    public void setBackGroundImage(String backGroundImage) {
        this.backGroundImage = backGroundImage;
    }


}
