/*
 * Carries the data for the authorization page: a title, a header bean, an update-button flag,
 * three groups of authorization info, a refresh time and a contact flag. It has no logic. Each
 * getter returns what the matching setter last stored, and an unset field keeps Java's default:
 * null, 0 or false.
 */
package com.galvovo.mcc.repository.http.entity.cc.main;

/**
 * Describe: 授权认证轮播页数据实体类
 */

public class AuthInfoResponseBean {
    /**
     * These are the two expected values of isShowUpdateBtn, 0 for hidden and 1 for shown, but the
     * setter accepts any int, so any other value must be handled by the reader.
     */
    public static final int KEY_UPDATE_BTN_SHOW_NO = 0;
    public static final int KEY_UPDATE_BTN_SHOW_YEW = 1;
    /**
     * 标题
     */
    private String title;
    private AuthHeaderInfoBean header;
    /**
     * 是否显示更新按钮
     */
    private int isShowUpdateBtn;
    /**
     * The three authorization groups are independent references that stay null until their setters
     * run, so a reader has to null-check each one separately.
     */
    private AuthGroupInfoBean baseOne_authinfo;//基础认证1
    private AuthGroupInfoBean baseTwo_authinfo;//基础认证2
    private AuthGroupInfoBean plus_authinfo;//加分认证信息
    /**
     * The refresh time is a raw int that defaults to 0 when the response omits it; no unit or
     * range is enforced here.
     */
    private int refresh_time;//超时时间

    /**
     * The explicit false matches the default and is what an unset response yields.
     */
    private boolean is_contact = false;

    public int getRefresh_time() {
        return refresh_time;
    }

    public void setRefresh_time(int refresh_time) {
        this.refresh_time = refresh_time;
    }

    public AuthHeaderInfoBean getHeader() {
        return header;
    }

    public void setHeader(AuthHeaderInfoBean header) {
        this.header = header;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIsShowUpdateBtn() {
        return isShowUpdateBtn;
    }

    public void setIsShowUpdateBtn(int isShowUpdateBtn) {
        this.isShowUpdateBtn = isShowUpdateBtn;
    }

    public AuthGroupInfoBean getBaseOne_authinfo() {
        return baseOne_authinfo;
    }

    public void setBaseOne_authinfo(AuthGroupInfoBean baseOne_authinfo) {
        this.baseOne_authinfo = baseOne_authinfo;
    }

    public AuthGroupInfoBean getBaseTwo_authinfo() {
        return baseTwo_authinfo;
    }

    public void setBaseTwo_authinfo(AuthGroupInfoBean baseTwo_authinfo) {
        this.baseTwo_authinfo = baseTwo_authinfo;
    }

    public AuthGroupInfoBean getPlus_authinfo() {
        return plus_authinfo;
    }

    public void setPlus_authinfo(AuthGroupInfoBean plus_authinfo) {
        this.plus_authinfo = plus_authinfo;
    }

    /**
     * The getter keeps the field's underscore name rather than the getIs_contact or isContact
     * patterns, so code that finds properties by naming convention may not pair it with
     * setIs_contact.
     */
    public boolean is_contact() {
        return is_contact;
    }

    public void setIs_contact(boolean is_contact) {
        this.is_contact = is_contact;
    }
}
