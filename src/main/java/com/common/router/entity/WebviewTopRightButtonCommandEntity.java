/*
 * Command payload wrapping one ClickBean named data, null until set, behind a plain getter and
 * setter.
 */
package com.common.router.entity;

import com.common.router.CommandEntity;
import com.common.router.entity.inner.ClickBean;

public class WebviewTopRightButtonCommandEntity extends CommandEntity {

    private ClickBean data;

    public ClickBean getData() {
        return data;
    }

    public void setData(ClickBean data) {
        this.data = data;
    }
}
