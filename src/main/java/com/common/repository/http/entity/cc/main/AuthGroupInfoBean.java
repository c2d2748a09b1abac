/*
 * Groups authentication items under one header: a header bean plus a list of AuthItemInfoBean,
 * each with its own completion flag, style and operation.
 */
package com.common.repository.http.entity.cc.main;

import java.util.ArrayList;

/**
 * 认证信息区域相关数据：认证图标，名字，状态
 *
 */
public class AuthGroupInfoBean{

    private AuthGroupHeaderInfoBean groupheader;
    /**
     * Declared as ArrayList, so setAuth_items needs that concrete type. It is null until set.
     */
    private ArrayList<AuthItemInfoBean> auth_items;

    public AuthGroupHeaderInfoBean getGroupheader() {
        return groupheader;
    }

    public void setGroupheader(AuthGroupHeaderInfoBean groupheader) {
        this.groupheader = groupheader;
    }

    public ArrayList<AuthItemInfoBean> getAuth_items() {
        return auth_items;
    }

    public void setAuth_items(ArrayList<AuthItemInfoBean> auth_items) {
        this.auth_items = auth_items;
    }
}
