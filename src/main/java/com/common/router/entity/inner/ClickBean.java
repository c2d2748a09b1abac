package com.common.router.entity.inner;

/**
 * webview右上角按钮: 文字与点击时路由的指令json
 */
public class ClickBean {
    private String btn_text;
    private String click;

    public String getBtn_text() {
        return btn_text;
    }

    public void setBtn_text(String btn_text) {
        this.btn_text = btn_text;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }
}
