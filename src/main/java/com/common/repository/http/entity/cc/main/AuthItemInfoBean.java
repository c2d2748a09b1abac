/*
 * One authentication item: an int completion flag, a style bean for how it is shown, and an
 * operate bean for what acting on it does.
 */
package com.common.repository.http.entity.cc.main;

public class AuthItemInfoBean {
    /**
     * Defaults to 0 when never set.
     */
    private int complete;
    private AuthItemStyleBean style;
    private AuthItemOperateBean operate;

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public AuthItemStyleBean getStyle() {
        return style;
    }

    public void setStyle(AuthItemStyleBean style) {
        this.style = style;
    }

    public AuthItemOperateBean getOperate() {
        return operate;
    }

    public void setOperate(AuthItemOperateBean operate) {
        this.operate = operate;
    }
}
