/*
 * Feedback request sending type, sub_type, content and order_id beside the common parameters.
 * sub_type defaults to 0 and order_id to null, so a type 0 feedback can leave both unset.
 */
package com.common.repository.http.param.info;

import com.common.repository.http.param.BaseRequestBean;

/**
 * 意见反馈; type 0 产品, 1 催收 (with sub_type and order_id).
 */
public class FeedBackBean extends BaseRequestBean {
    private int type;
    private int sub_type;
    /**
     * The feedback text, stored as given with no length check here.
     */
    private String content;
    private String order_id;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSub_type() {
        return sub_type;
    }

    public void setSub_type(int sub_type) {
        this.sub_type = sub_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
