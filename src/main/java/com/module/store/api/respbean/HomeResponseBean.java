/*
 * Response for the home page, bundling header data (logo, message stamp, red dot, classify and
 * message-center switches), a body list of HomeListBean entries, footer title and tips, a shop
 * list, a floating banner, a PresetWordBean and a message-center jump. The three switches are
 * ints, documented as 1 on and 0 off, and INT_SHOW names the on value; is_upload_app_install_info
 * is a real boolean instead.
 */
package com.module.store.api.respbean;

import com.common.repository.http.entity.app.FloatBannerInfoBean;
import com.common.repository.http.param.BaseResponseBean;

import java.util.List;

/**
 *
 * 首页Parentbean
 *
 *
 */

public class HomeResponseBean  extends BaseResponseBean {

    /**
     * The on value for showRedMessage, showClassify and showMessage; per their comments 0 means
     * off, and other values have no documented meaning.
     */
    public static final int INT_SHOW = 1;
    private String titleLogoUrl;
    /**
     * A response-level shop list, separate from the shopList inside each HomeListBean; the two are
     * not linked.
     */
    private List<HomeShopBean> shopList;
    private String message_stamp;
    /**
     * These three default to zero, the documented off value, until their setters run.
     */
    private int showRedMessage;     //是否小红点：1：有、0：无
    private int showClassify;       //是否显示分类：1：显示、0：不显示
    private int showMessage;       //是否自定义消息中心：1：显示、0：不显示
    private String footerTitle;
    private String footerTips;
    /**
     * The body entries; each element carries its own itemType and may nest further lists of its
     * own.
     */
    private List<HomeListBean> itemList;
    /**
     * Set false explicitly, the same as the boolean default; its getter is named
     * isIs_upload_app_install_info after the field.
     */
    private boolean is_upload_app_install_info = false;
    private PresetWordBean presetWord;
    /**
     * Same name as the field on ClassifyResponseBean, but the two belong to different responses
     * and are independent.
     */
    private String messageCenterJump;

    public int getShowClassify() {
        return showClassify;
    }

    public void setShowClassify(int showClassify) {
        this.showClassify = showClassify;
    }

    public int getShowMessage() {
        return showMessage;
    }

    public void setShowMessage(int showMessage) {
        this.showMessage = showMessage;
    }

    public String getTitleLogoUrl() {
        return titleLogoUrl;
    }

    public void setTitleLogoUrl(String titleLogoUrl) {
        this.titleLogoUrl = titleLogoUrl;
    }

    public List<HomeShopBean> getShopList() {
        return shopList;
    }

    public void setShopList(List<HomeShopBean> shopList) {
        this.shopList = shopList;
    }

    public String getMessage_stamp() {
        return message_stamp;
    }

    public void setMessage_stamp(String message_stamp) {
        this.message_stamp = message_stamp;
    }

    public String getFooterTitle() {
        return footerTitle;
    }

    public void setFooterTitle(String footerTitle) {
        this.footerTitle = footerTitle;
    }

    public String getFooterTips() {
        return footerTips;
    }

    public void setFooterTips(String footerTips) {
        this.footerTips = footerTips;
    }

    public List<HomeListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<HomeListBean> itemList) {
        this.itemList = itemList;
    }

    /**
     * Floating banner data typed by the common repository package; null until setSuspend_banner
     * runs.
     */
    private FloatBannerInfoBean suspend_banner;

    public FloatBannerInfoBean getSuspend_banner() {
        return suspend_banner;
    }

    public void setSuspend_banner(FloatBannerInfoBean suspend_banner) {
        this.suspend_banner = suspend_banner;
    }

    public boolean isIs_upload_app_install_info() {
        return is_upload_app_install_info;
    }

    public void setIs_upload_app_install_info(boolean is_upload_app_install_info) {
        this.is_upload_app_install_info = is_upload_app_install_info;
    }

    public PresetWordBean getPresetWord() {
        return presetWord;
    }

    public void setPresetWord(PresetWordBean presetWord) {
        this.presetWord = presetWord;
    }

    public String getMessageCenterJump() {
        return messageCenterJump;
    }

    public void setMessageCenterJump(String messageCenterJump) {
        this.messageCenterJump = messageCenterJump;
    }

    public int getShowRedMessage() {
        return showRedMessage;
    }

    public void setShowRedMessage(int showRedMessage) {
        this.showRedMessage = showRedMessage;
    }
}
