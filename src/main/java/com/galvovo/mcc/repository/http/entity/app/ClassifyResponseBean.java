/*
 * Adds two kinds of classification data to BaseResponseBean: a list of ClassifyBean title entries
 * and one separate ClassifyBean holding detail.
 */
package com.galvovo.mcc.repository.http.entity.app;

import com.galvovo.mcc.repository.http.param.BaseResponseBean;

import java.util.List;

public class ClassifyResponseBean extends BaseResponseBean {
    private List<ClassifyBean> categoryTitle;
    /**
     * A single bean rather than a list; nothing initializes it, so it is null until
     * setCategoryDetail is called.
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
}
