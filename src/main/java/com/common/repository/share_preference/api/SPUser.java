/*
 * Holds the user's profile and session in a preferences file named "user", through one shared
 * instance. init(Context) must run before instance() is used, since instance() just returns the
 * static field and gives null until then. setUserInfoBean writes the username, session id, uid,
 * login name, real name, sex and identity ticket in one apply(), or blanks them all when passed
 * null. The single-field setters and getters read and write the same keys one at a time. Missing
 * strings read as "" and sex reads as 0.
 */
package com.common.repository.share_preference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.repository.http.entity.user.UserInfoBean;
import com.common.repository.share_preference.SPBase;

/**
 * 用户信息。
 */

public class SPUser extends SPBase {
    private static final String NAME = "user";

    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_SESSIONID = "sessionid";
    private static final String KEY_UID = "uid";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_LOGIN_USERNAME = "login_username";
    private static final String KEY_LOGIN_REALNAME = "login_realname";
    private static final String KEY_USER_SEX = "user_sex";
    private static final String KEY_USER_LOGIN_STATUS = "user_login_status";
    private static final String KEY_USER_IDENTITY_TICKET = "identity_ticket";
    private static final String KEY_HAS_SET_PAYPWD = "has_set_paypwd";

    /**
     * Set only by init, and each call replaces it with a new SPUser; the constructor is private,
     * so this is the only way to get one.
     */
    private static SPUser instance;

    public static void init(Context context) {
        instance = new SPUser(context);
    }

    private SPUser(Context context) {
        super(context, NAME);
    }

    public static SPUser instance() {
        return instance;
    }

    /**
     * 保存用户信息。
     * 设置null将清空这里保存的用户信息。
     */
    public void setUserInfoBean(UserInfoBean user) {
        // On null, strings are written as "" and sex as 0 rather than removed, so the getters
        // return the same values as if nothing had ever been set.
        boolean isClearUserInfo = user == null;

        SharedPreferences.Editor editor = edit();

        // KEY_USER_NAME and KEY_LOGIN_USERNAME both receive getUsername(), so after this call the
        // two match until one is changed through its own setter.
        editor.putString(KEY_USER_NAME, isClearUserInfo ? "" : user.getUsername());
        editor.putString(KEY_SESSIONID, isClearUserInfo ? "" : user.getSessionid());
        // Prefixing "" stores the uid as text whatever its type; a uid of 42, for example, is
        // stored as "42".
        editor.putString(KEY_UID, isClearUserInfo ? "" : "" + user.getUid());
        editor.putString(KEY_LOGIN_USERNAME, isClearUserInfo ? "" : user.getUsername());
        editor.putString(KEY_LOGIN_REALNAME, isClearUserInfo ? "" : user.getRealname());
        editor.putInt(KEY_USER_SEX, isClearUserInfo ? 0 : user.getSex());
        editor.putString(KEY_USER_IDENTITY_TICKET,
                         isClearUserInfo ? "" : user.getIdentity_ticket());

        editor.apply();
    }

    public String getUserName() {
        return sp.getString(KEY_USER_NAME, "");
    }

    public void setUserName(String username) {
        edit().putString(KEY_USER_NAME, username).apply();
    }

    public String getSessionId() { return sp.getString(KEY_SESSIONID, ""); }

    public void setSessionId(String sessionId) {
        edit().putString(KEY_SESSIONID, sessionId).apply();
    }

    public String getUID() {
        return sp.getString(KEY_UID, "");
    }

    public void setUID(String uid) {
        edit().putString(KEY_UID, uid).apply();
    }

    /**
     * KEY_USER_INFO is not touched by setUserInfoBean, so it changes only through setUserInfo and
     * survives a null reset.
     */
    public String getUserInfo() {
        return sp.getString(KEY_USER_INFO, "");
    }

    public void setUserInfo(String userInfo) {
        edit().putString(KEY_USER_INFO, userInfo).apply();
    }

    public String getLoginUserName() {
        return sp.getString(KEY_LOGIN_USERNAME, "");
    }

    public void setLoginUserName(String userName) {
        edit().putString(KEY_LOGIN_USERNAME, userName).apply();
    }

    public String getLoginRealName() {
        return sp.getString(KEY_LOGIN_REALNAME, "");
    }

    public void setLoginRealName(String realName) {
        edit().putString(KEY_LOGIN_REALNAME, realName).apply();
    }

    public void setUserSex(int sex) {
        edit().putInt(KEY_USER_SEX, sex).apply();
    }

    public int getUserSex() {
        return sp.getInt(KEY_USER_SEX, 0);
    }

    /**
     * No setter for the ticket exists here, so it is written only by setUserInfoBean.
     */
    public String getIdentityTicket() {
        return sp.getString(KEY_USER_IDENTITY_TICKET, "");
    }
}
