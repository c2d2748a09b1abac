/*
 * Response for the store classify page, holding a list of category titles, one category detail and
 * a message-center jump string. Titles and the detail share the ClassifyBean type, so one bean
 * shape describes both each title entry and the single detail entry.
 */
package com.module.store.api.respbean;

import com.common.repository.http.param.BaseResponseBean;

import java.util.List;

/**
 *
 * 商城页响应体
 *
 *
 */

public class ClassifyResponseBean  extends BaseResponseBean {


    private List<ClassifyBean> categoryTitle;

    /**
     * A single entry, not a list; it stays null until setCategoryDetail assigns it.
     */
    private ClassifyBean categoryDetail;

    public List<ClassifyBean> getCategoryTitle() {
        return categoryTitle;
    }

    public void setCategoryTitle(List<ClassifyBean> categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public ClassifyBean getCategoryDetail() {
        return categoryDetail;
    }

    public void setCategoryDetail(ClassifyBean categoryDetail) {
        this.categoryDetail = categoryDetail;
    }

    private String messageCenterJump;

    public String getMessageCenterJump() {
        return messageCenterJump;
    }

    public void setMessageCenterJump(String messageCenterJump) {
        this.messageCenterJump = messageCenterJump;
    }
}
