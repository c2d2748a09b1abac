package com.common.repository.share_preference.api;

import android.content.Context;

import com.common.repository.share_preference.SPBase;

/**
 * Preferences file "app": the app's own state across starts.
 */
public class SPApp extends SPBase {

    private static final String NAME = "app";

    private static final String KEY_FIRST_IN = "first_in";
    private static final String KEY_FIRST_LOGIN = "first_login";
    private static final String KEY_LOAD_CONFIG = "load_config";
    private static final String KEY_XG_PUSH_URL = "xg_push_url";
    private static final String KEY_NOTICE_ACTION_URL = "notice_action_url";
    private static final String KEY_VISIT_ID_TIME_STAMP = "visit_id_time_stamp";
    private static final String KEY_MESSAGE_ID_LIST = "message_id_list";
    private static final String KEY_MESSAGE_TIME_STAMP = "message_time_stamp";
    private static final String KEY_HOME_POP_INFOS = "home_pop_infos";
    private static final String KEY_CALENDAR_REMIND_UNIQUE = "calendar_remind_unique";
    private static final String KEY_HAVE_GET_CONTACTS_PERMISSION = "have_get_contacts_permission";
    private static final String KEY_SHOW_FUTURE_POPUP = "show_future_popup";

    public SPApp(Context context) {
        super(context, NAME);
    }

    /**
     * True until the guide has been passed (setFirstIn(false)).
     */
    public boolean isFirstIn() {
        return sp.getBoolean(KEY_FIRST_IN, true);
    }

    public void setFirstIn(boolean firstIn) {
        edit().putBoolean(KEY_FIRST_IN, firstIn).apply();
    }

    /**
     * True until the first successful login on this device.
     */
    public boolean isFirstLogin() {
        return sp.getBoolean(KEY_FIRST_LOGIN, true);
    }

    public void setFirstLogined() {
        edit().putBoolean(KEY_FIRST_LOGIN, false).apply();
    }

    /**
     * Set when the config has been loaded, cleared by the main page once it has refreshed.
     */
    public boolean isLoadConfig() {
        return sp.getBoolean(KEY_LOAD_CONFIG, false);
    }

    public void setLoadConfig(boolean loadConfig) {
        edit().putBoolean(KEY_LOAD_CONFIG, loadConfig).apply();
    }

    /**
     * Url of a push message waiting to be opened by the main page; "" when none.
     */
    public String getXgPushUrl() {
        return sp.getString(KEY_XG_PUSH_URL, "");
    }

    public void setXgPushUrl(String url) {
        edit().putString(KEY_XG_PUSH_URL, url).apply();
    }

    /**
     * Link of the start-screen advertisement.
     */
    public String getNoticeActionUrl() {
        return sp.getString(KEY_NOTICE_ACTION_URL, "");
    }

    public void setNoticeActionUrl(String url) {
        edit().putString(KEY_NOTICE_ACTION_URL, url).apply();
    }

    /**
     * Epoch milliseconds as text; joined to the device id it makes the visit id.
     */
    public String getVisitIdTimeStamp() {
        return sp.getString(KEY_VISIT_ID_TIME_STAMP, "");
    }

    public void setVisitIdTimeStamp(String timeStamp) {
        edit().putString(KEY_VISIT_ID_TIME_STAMP, timeStamp).apply();
    }

    /**
     * JSON array of the ids of the messages read; "" when none.
     */
    public String getMessageIdList() {
        return sp.getString(KEY_MESSAGE_ID_LIST, "");
    }

    public void setMessageIdList(String idList) {
        edit().putString(KEY_MESSAGE_ID_LIST, idList).apply();
    }

    /**
     * JSON object of the last time each message tab was seen; "" when none.
     */
    public String getMessageTimeStamp() {
        return sp.getString(KEY_MESSAGE_TIME_STAMP, "");
    }

    public void setMessageTimeStamp(String timeStamp) {
        edit().putString(KEY_MESSAGE_TIME_STAMP, timeStamp).apply();
    }

    /**
     * JSON array of the pop-ups shown, one {type, uid} per pop type; "" when none.
     */
    public String getHomePopInfos() {
        return sp.getString(KEY_HOME_POP_INFOS, "");
    }

    public void setHomePopInfos(String json) {
        edit().putString(KEY_HOME_POP_INFOS, json).apply();
    }

    /**
     * unique_id of the last repayment reminder written to the calendar; "" when none.
     */
    public String getCalendarRemindUnique() {
        return sp.getString(KEY_CALENDAR_REMIND_UNIQUE, "");
    }

    public void setCalendarRemindUnique(String uniqueId) {
        edit().putString(KEY_CALENDAR_REMIND_UNIQUE, uniqueId).apply();
    }

    /**
     * Records that the contacts could be read.
     */
    public void setIsHaveGetContactsPermission() {
        edit().putBoolean(KEY_HAVE_GET_CONTACTS_PERMISSION, true).apply();
    }

    public void setShowFuturePopup(boolean showFuturePopup) {
        edit().putBoolean(KEY_SHOW_FUTURE_POPUP, showFuturePopup).apply();
    }
}
