package com.common.repository.http.entity.base;

/**
 * 点击事件: route to jump, show toast_tip, open dialog; each one only when present.
 */
public class OperateBean {
    private String jump;
    private String toast_tip;
    private OperateDialogBean dialog;

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }

    public String getToast_tip() {
        return toast_tip;
    }

    public void setToast_tip(String toast_tip) {
        this.toast_tip = toast_tip;
    }

    public OperateDialogBean getDialog() {
        return dialog;
    }

    public void setDialog(OperateDialogBean dialog) {
        this.dialog = dialog;
    }
}
