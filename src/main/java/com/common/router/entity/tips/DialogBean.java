package com.common.router.entity.tips;

/**
 * 弹框内容, 按钮的jump为点击后路由的指令json
 */
public class DialogBean {
    private String title;
    private String text;
    private String leftBtn;
    private String rightBtn;
    private String leftJump;
    private String rightJump;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLeftBtn() {
        return leftBtn;
    }

    public void setLeftBtn(String leftBtn) {
        this.leftBtn = leftBtn;
    }

    public String getRightBtn() {
        return rightBtn;
    }

    public void setRightBtn(String rightBtn) {
        this.rightBtn = rightBtn;
    }

    public String getLeftJump() {
        return leftJump;
    }

    public void setLeftJump(String leftJump) {
        this.leftJump = leftJump;
    }

    public String getRightJump() {
        return rightJump;
    }

    public void setRightJump(String rightJump) {
        this.rightJump = rightJump;
    }
}
