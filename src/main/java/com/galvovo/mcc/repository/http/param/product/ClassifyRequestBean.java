/*
 * Request parameters that hold one category id string, in a package-private field that is null
 * until setCategoryId runs.
 */
package com.galvovo.mcc.repository.http.param.product;

import com.galvovo.mcc.repository.http.param.BaseRequestBean;

public class ClassifyRequestBean extends BaseRequestBean {

    String categoryId;
    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
