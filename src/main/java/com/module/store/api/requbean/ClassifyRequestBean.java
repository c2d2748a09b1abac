/*
 * Request parameters for the store classify page, adding a single category id string to what
 * BaseRequestBean supplies.
 */
package com.module.store.api.requbean;

import com.common.repository.http.param.BaseRequestBean;

/**
 *
 * 商城页请求入参
 */

public class ClassifyRequestBean  extends BaseRequestBean {



    String categoryId;

    public String getCategoryId() { return categoryId; }

    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }

}
