/*
 * Top-level authentication screen data: a header, a title, an update-button flag, a refresh time
 * and three AuthGroupInfoBean groups named base one, base two and plus. It does not extend
 * BaseResponseBean, so it carries no base response fields of its own.
 */
package com.common.repository.http.entity.cc.main;

/**
 * 认证cell
 *
 */

public class AuthInfoResponseBean {
    /**
     * These two constants are the intended values of isShowUpdateBtn: 0 hides the button and 1
     * shows it. Nothing here checks that only these values are stored.
     */
    public static final int KEY_UPDATE_BTN_SHOW_NO = 0;//是否显示更新按钮 不显示
    public static final int KEY_UPDATE_BTN_SHOW_YEW = 1;//是否显示更新按钮 显示

    private AuthHeaderInfoBean header;
    private String title;
    /**
     * This is an int, not a boolean, and it defaults to 0, which equals KEY_UPDATE_BTN_SHOW_NO. An
     * unset value therefore means no button.
     */
    private int isShowUpdateBtn;
    private int refresh_time;
    private AuthGroupInfoBean baseOne_authinfo;
    private AuthGroupInfoBean baseTwo_authinfo;
    private AuthGroupInfoBean plus_authinfo;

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
}
