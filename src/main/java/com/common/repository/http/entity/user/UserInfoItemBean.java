package com.common.repository.http.entity.user;

/**
 * Login/register answer: the user sits under item.
 */
public class UserInfoItemBean {
    private UserInfoBean item;

    public UserInfoBean getItem() {
        return item;
    }

    public void setItem(UserInfoBean item) {
        this.item = item;
    }
}
