/*
 * Wraps a single MyRelationBean as item alongside BaseResponseBean's fields; item is null until
 * setItem runs.
 */
package com.common.repository.http.entity.cc.contact;

import com.common.repository.http.param.BaseResponseBean;

public class GetRelationResponseBean extends BaseResponseBean {
    private MyRelationBean item;

    public MyRelationBean getItem() {
        return item;
    }

    public void setItem(MyRelationBean item) {
        this.item = item;
    }
}
