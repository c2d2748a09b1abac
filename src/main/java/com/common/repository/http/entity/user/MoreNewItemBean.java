package com.common.repository.http.entity.user;

import com.common.repository.http.entity.base.OperateBean;
import com.common.repository.http.entity.base.StyleBean;

/**
 * One row of the "more"/setting lists: how it looks (style) and what a tap does (operate).
 */
public class MoreNewItemBean {
    private StyleBean style;
    private OperateBean operate;

    public StyleBean getStyle() {
        return style;
    }

    public void setStyle(StyleBean style) {
        this.style = style;
    }

    public OperateBean getOperate() {
        return operate;
    }

    public void setOperate(OperateBean operate) {
        this.operate = operate;
    }
}
