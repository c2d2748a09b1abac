/*
 * Gathers the data for one home response on top of BaseResponseBean: footer texts, a message
 * stamp, a list of HomeListBean items, a list of HomeShopBean shops, a floating banner, a preset
 * search word and a code string. Every member is a plain getter or setter; no method checks,
 * copies or derives a value, so callers see exactly what was stored.
 */
package com.galvovo.mcc.repository.http.entity.app;

import com.galvovo.mcc.repository.http.entity.loan.HomeListBean;
import com.galvovo.mcc.repository.http.entity.loan.HomeShopBean;
import com.galvovo.mcc.repository.http.param.BaseResponseBean;

import java.util.List;

public class HomeResponseBean extends BaseResponseBean {
    private String message_stamp;
    private String footerTitle;
    private String footerTips;
    /**
     * Both lists start null and stay null unless a setter fills them, so callers must check before
     * iterating.
     */
    private List<HomeListBean> itemList;
    private FloatBannerInfoBean suspend_banner;
    private List<HomeShopBean> shopList;
    /**
     * The only field given an explicit start value; isIs_upload_app_install_info reports false
     * until the setter changes it, while every object field here starts null.
     */
    private boolean is_upload_app_install_info = false;
    private PresetWordBean presetWord; //默认搜索词
    private String specificCode;//唯一code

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

    public FloatBannerInfoBean getSuspend_banner() {
        return suspend_banner;
    }

    public void setSuspend_banner(FloatBannerInfoBean suspend_banner) {
        this.suspend_banner = suspend_banner;
    }

    /**
     * The getter pairs with setIs_upload_app_install_info below; keep both names together if
     * either is changed.
     */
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

    public String getSpecificCode() {
        return specificCode;
    }

    public void setSpecificCode(String specificCode) {
        this.specificCode = specificCode;
    }
}
