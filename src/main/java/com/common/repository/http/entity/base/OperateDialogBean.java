/*
 * Content of a dialog the server asks the app to show: title, body, confirm and cancel button
 * texts, and a jump value. It has plain accessors only.
 */
package com.common.repository.http.entity.base;

public class OperateDialogBean {
    private String title;
    private String content;
    private String surebtn_text;
    private String cancelbtn_text;
    /**
     * This jump belongs to the dialog itself and is separate from the jump of the OperateBean that
     * holds the dialog.
     */
    private String jump;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSurebtn_text() {
        return surebtn_text;
    }

    public void setSurebtn_text(String surebtn_text) {
        this.surebtn_text = surebtn_text;
    }

    public String getCancelbtn_text() {
        return cancelbtn_text;
    }

    public void setCancelbtn_text(String cancelbtn_text) {
        this.cancelbtn_text = cancelbtn_text;
    }

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }
}
