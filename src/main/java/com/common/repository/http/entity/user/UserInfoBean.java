/*
 * Holds the logged-in user as parsed from the answer. The int fields uid, sex and special default
 * to 0 when absent, so a 0 cannot be told apart from a missing value. The string fields default to
 * null.
 */
package com.common.repository.http.entity.user;

/**
 * 登录用户信息; login and register answers carry the session id in sessionid.
 */
public class UserInfoBean {
    /**
     * 0 both before assignment and when the answer has no uid.
     */
    private int uid;
    private String username;
    private String sessionid;
    private String realname;
    /**
     * Kept as a raw int; nothing here defines what each number means.
     */
    private int sex;
    /**
     * Kept under its name as it stands, since getIdentity_ticket and setIdentity_ticket follow it.
     */
    private String identity_ticket;
    private int special;//1 需补充优质资料

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getIdentity_ticket() {
        return identity_ticket;
    }

    public void setIdentity_ticket(String identity_ticket) {
        this.identity_ticket = identity_ticket;
    }

    public int getSpecial() {
        return special;
    }

    public void setSpecial(int special) {
        this.special = special;
    }
}
