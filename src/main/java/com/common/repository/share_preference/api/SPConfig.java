package com.common.repository.share_preference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.repository.http.entity.app.ConfigItemBean;
import com.common.repository.share_preference.SPBase;
import com.framework.utils.ConvertUtil;

/**
 * Preferences file "config": the values of the server config that pages read, kept across
 * starts, and the cached service url map.
 */
public class SPConfig extends SPBase {

    private static final String NAME = "config";

    private static final String KEY_CACHE_URL_MAP = "cache_url_map";
    private static final String KEY_APP_NAME = "app_name";
    private static final String KEY_LOGO_URL = "logo_url";
    private static final String KEY_KEYBOARD_ICON_URL = "keyboard_icon_url";
    private static final String KEY_URL_HELP = "url_help";
    private static final String KEY_URL_CALLCENTER = "url_callcenter";
    private static final String KEY_URL_CALL_QQ_SERVICE = "url_call_qq_service";
    private static final String KEY_SERVICE_MSG_REGISTER = "service_msg_register";
    private static final String KEY_SERVICE_JUMP_JSON = "service_jump_json";
    private static final String KEY_SERVICE_IS_SHOW_NOTICE_INFO = "service_is_show_notice_info";
    private static final String KEY_BAIRONG_CID = "bairong_cid";
    private static final String KEY_COUPON_SHOW_TYPE = "coupon_show_type";
    private static final String KEY_SERVER_TIME = "server_time";
    private static final String KEY_WEEK_SERVER_TIME = "week_server_time";
    private static final String KEY_WEBVIEW_HOST_STR = "webview_host_str";
    private static final String KEY_IS_SHOW_NOTICE_AD = "is_show_notice_ad";
    private static final String KEY_SHOW_MY_HOT_DOT = "show_my_hot_dot";
    private static final String KEY_CLICK_MY_HOT_DOT = "click_my_hot_dot";
    private static final String KEY_UPDATE_BEAN = "update_bean";

    public SPConfig(Context context) {
        super(context, NAME);
    }

    /**
     * Stores the values of a loaded config, all through one editor.
     */
    public void initServiceConfig(ConfigItemBean item) {
        SharedPreferences.Editor editor = edit();
        editor.putString(KEY_APP_NAME, item.getName());
        editor.putString(KEY_LOGO_URL, item.getAppLogoUrl());
        editor.putString(KEY_KEYBOARD_ICON_URL, item.getKeyBoardIconUrl());
        editor.putString(KEY_URL_HELP, item.getHelp_url());
        editor.putString(KEY_URL_CALLCENTER, item.getCallCenter());
        editor.putString(KEY_URL_CALL_QQ_SERVICE, item.getCallQQService());
        editor.putString(KEY_SERVICE_MSG_REGISTER, item.getRegister_protocol_msg());
        editor.putString(KEY_SERVICE_JUMP_JSON, item.getJumpJson());
        editor.putString(KEY_SERVICE_IS_SHOW_NOTICE_INFO, item.getIs_show_notice_info());
        editor.putString(KEY_BAIRONG_CID, item.getBr_apicode());
        editor.putInt(KEY_COUPON_SHOW_TYPE, item.getCoupon_show_type());
        editor.putString(KEY_SERVER_TIME, item.getServerTime());
        editor.putString(KEY_WEEK_SERVER_TIME, item.getWeekServerTime());
        // The web view whitelist is kept as the JSON array text of the cookie-share domains.
        editor.putString(KEY_WEBVIEW_HOST_STR, item.getShareCookieDomain() == null
                ? "" : ConvertUtil.toJsonString(item.getShareCookieDomain()));
        editor.putInt(KEY_IS_SHOW_NOTICE_AD, item.getIs_show_ad());
        editor.putBoolean(KEY_SHOW_MY_HOT_DOT, item.getIs_show_hotdot() == 1);
        editor.putString(KEY_UPDATE_BEAN, item.getUpdate_msg() == null
                ? "" : ConvertUtil.toJsonString(item.getUpdate_msg()));
        editor.apply();
    }

    /**
     * The service url map as JSON text, used while no config is loaded; "" when none.
     */
    public String getCacheUrlMap() {
        return sp.getString(KEY_CACHE_URL_MAP, "");
    }

    public void setCacheUrlMap(String urlMap) {
        edit().putString(KEY_CACHE_URL_MAP, urlMap).apply();
    }

    public String getAppName() {
        return sp.getString(KEY_APP_NAME, "");
    }

    public String getLogoUrl() {
        return sp.getString(KEY_LOGO_URL, "");
    }

    public String getKeyBoardIconUrl() {
        return sp.getString(KEY_KEYBOARD_ICON_URL, "");
    }

    public String getUrlHelp() {
        return sp.getString(KEY_URL_HELP, "");
    }

    public String getUrlCallcenter() {
        return sp.getString(KEY_URL_CALLCENTER, "");
    }

    public String getUrlCallQqService() {
        return sp.getString(KEY_URL_CALL_QQ_SERVICE, "");
    }

    public String getServiceMsgRegister() {
        return sp.getString(KEY_SERVICE_MSG_REGISTER, "");
    }

    /**
     * A command JSON the main page routes when it opens; "" when none.
     */
    public String getKeyServiceJumpJson() {
        return sp.getString(KEY_SERVICE_JUMP_JSON, "");
    }

    /**
     * "1" asks the main page to prompt for the notification permission.
     */
    public String getKeyServiceIsShowNoticeInfo() {
        return sp.getString(KEY_SERVICE_IS_SHOW_NOTICE_INFO, "");
    }

    public String getBairongCid() {
        return sp.getString(KEY_BAIRONG_CID, "");
    }

    /**
     * 0 hides the coupon entries.
     */
    public int getCouponShowType() {
        return sp.getInt(KEY_COUPON_SHOW_TYPE, 0);
    }

    public String getServerTime() {
        return sp.getString(KEY_SERVER_TIME, "");
    }

    public String getWeekSererTime() {
        return sp.getString(KEY_WEEK_SERVER_TIME, "");
    }

    /**
     * JSON array of the hosts whose links the web view handles; "" when none.
     */
    public String getWebviewHostStr() {
        return sp.getString(KEY_WEBVIEW_HOST_STR, "");
    }

    /**
     * 1 shows the start-screen advertisement.
     */
    public int getIsShowNoticeAd() {
        return sp.getInt(KEY_IS_SHOW_NOTICE_AD, 0);
    }

    /**
     * Whether the config asks for the red dot on the "mine" tab.
     */
    public boolean getShowMyhotDot() {
        return sp.getBoolean(KEY_SHOW_MY_HOT_DOT, false);
    }

    /**
     * True until the user has opened the "mine" tab (setClickMyhotDot(false)).
     */
    public boolean getClickMyhotDot() {
        return sp.getBoolean(KEY_CLICK_MY_HOT_DOT, true);
    }

    public void setClickMyhotDot(boolean clickMyhotDot) {
        edit().putBoolean(KEY_CLICK_MY_HOT_DOT, clickMyhotDot).apply();
    }

    /**
     * The pending update (UpdateBean JSON); "" when none.
     */
    public String getUpdateBean() {
        return sp.getString(KEY_UPDATE_BEAN, "");
    }

    /**
     * null clears the pending update.
     */
    public void setUpdateBean(String updateBean) {
        edit().putString(KEY_UPDATE_BEAN, updateBean == null ? "" : updateBean).apply();
    }
}
