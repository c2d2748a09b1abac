/*
 * Holds a flat set of configuration values as private fields: links, contact strings, display
 * flags, server-time strings, a nested update object, a string map and string lists. Each field is
 * read and written through a plain getter and setter pair. No method computes, checks or converts
 * anything, so later callers read back exactly what an earlier caller stored, and the calls can
 * come in any order. The only shared state is the two int constants, and the class has no locking
 * of its own.
 */
package com.common.repository.http.entity.app;

import java.util.List;
import java.util.Map;

/**
 * No constructor is declared, so the default no-argument one leaves every reference field null and
 * every int field 0 until a setter runs; callers reading any value must allow for those defaults.
 */
public class ConfigItemBean {
    /**
     * OPEN_MAIN and OPEN_CALENDAR are the values that open_calendar can be compared against.
     * Because an unset int is 0, an instance whose open_calendar was never set reads as OPEN_MAIN.
     * Nothing in the class limits the field to these two values.
     */
    public static final int OPEN_MAIN=0;//首页
    public static final int OPEN_CALENDAR=1;
    private int open_calendar;

    /**
     * The explicit false matches the Java default and only changes if setIs_use_gzip is called.
     */
    private boolean is_use_gzip = false;//是否采用gzip压缩 默认不采用

    /**
     * These accessors refer to fields declared further down, which Java allows; field order in the
     * class has no effect on behaviour.
     */
    public String getAbout_url() {
        return about_url;
    }

    public void setAbout_url(String about_url) {
        this.about_url = about_url;
    }

    public String getHelp_url() {
        return help_url;
    }

    public void setHelp_url(String help_url) {
        this.help_url = help_url;
    }

    public String getInvite_url() {
        return invite_url;
    }

    public void setInvite_url(String invite_url) {
        this.invite_url = invite_url;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public String getCoupon_url() {
        return coupon_url;
    }

    public void setCoupon_url(String coupon_url) {
        this.coupon_url = coupon_url;
    }

    /**
     * The field declarations are split between this block and the later ones placed next to their
     * accessors, so check both places before adding a field with a similar name.
     */
    private String register_protocol_msg;
    private String register_protocol_url;

    private String androidVersion;
    private String callCenter;
    private String siteUrl;
    private String callQQService;
    private String callQQGroup;
    private String companyAbout;
    private String companyEmail;
    private String companyAddress;

    /**
     * The amount fields are kept as String, not numbers, so any arithmetic or comparison needs the
     * caller to parse them and handle text that does not parse.
     */
    private String lqd_money;
    private String lqd_text;
    private String fzd_money;
    private String fzd_text;
    private UpdateBean update_msg;
    private String about_url;
    private String help_url;
    private int coupon_show_type;
    private String invite_url;

    private int show_type;

    private String info_capture_script;

    private String name;
    /**
     * The map is stored by reference: the getter returns the same Map object the setter received,
     * so changes made through either side are visible to the other. It is null if never set.
     */
    private Map<String, String> dataUrl;

    private String safe_protocol_url;

    private String activity_url;
    private String coupon_url;
    private String appLogoUrl;

    private int cc_version;

    private String find_url;

    private String br_apicode;

    /**
     * Both time values are plain strings with no format enforced here; any parsing into a date
     * happens outside this class.
     */
    private String serverTime;

    private String weekServerTime;
    private String keyBoardIconUrl;//键盘logo地址
    /**
     * As with dataUrl, both lists are held by reference and are null until set, so callers
     * iterating them must check for null first.
     */
    private List<String> refresh_text;

    private List<String> shareCookieDomain;
    /**
     * jumpJson holds raw text that this class never parses; a malformed value is only noticed by
     * whatever code reads it.
     */
    private String jumpJson;
    /**
     * Unlike the int is_show_pop, is_show_hotdot and is_show_ad flags below, this flag is a
     * String, so it has to be compared as text rather than as a number.
     */
    private String is_show_notice_info;

    public String getIs_show_notice_info() {
        return is_show_notice_info;
    }

    public void setIs_show_notice_info(String is_show_notice_info) {
        this.is_show_notice_info = is_show_notice_info;
    }

    public String getJumpJson() {
        return jumpJson;
    }

    public void setJumpJson(String jumpJson) {
        this.jumpJson = jumpJson;
    }

    public String getKeyBoardIconUrl() {
        return keyBoardIconUrl;
    }

    public void setKeyBoardIconUrl(String keyBoardIconUrl) {
        this.keyBoardIconUrl = keyBoardIconUrl;
    }

    public String getAppLogoUrl() {
        return appLogoUrl;
    }

    public void setAppLogoUrl(String appLogoUrl) {
        this.appLogoUrl = appLogoUrl;
    }

    public List<String> getShareCookieDomain() {
        return shareCookieDomain;
    }

    public void setShareCookieDomain(List<String> shareCookieDomain) {
        this.shareCookieDomain = shareCookieDomain;
    }

    public String getRegister_protocol_msg() {
        return register_protocol_msg;
    }

    public void setRegister_protocol_msg(String register_protocol_msg) {
        this.register_protocol_msg = register_protocol_msg;
    }

    public Map<String, String> getDataUrl() {
        return dataUrl;
    }

    public void setDataUrl(Map<String, String> dataUrl) {
        this.dataUrl = dataUrl;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getCallCenter() {
        return callCenter;
    }

    public void setCallCenter(String callCenter) {
        this.callCenter = callCenter;
    }

    public String getCallQQGroup() {
        return callQQGroup;
    }

    public void setCallQQGroup(String callQQGroup) {
        this.callQQGroup = callQQGroup;
    }

    public String getCallQQService() {
        return callQQService;
    }

    public void setCallQQService(String callQQService) {
        this.callQQService = callQQService;
    }

    public String getCompanyAbout() {
        return companyAbout;
    }

    public void setCompanyAbout(String companyAbout) {
        this.companyAbout = companyAbout;
    }

    public String getCompanyEmail() {
        return companyEmail;
    }

    public void setCompanyEmail(String companyEmail) {
        this.companyEmail = companyEmail;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getLqd_money() {
        return lqd_money;
    }

    public void setLqd_money(String lqd_money) {
        this.lqd_money = lqd_money;
    }

    public String getLqd_text() {
        return lqd_text;
    }

    public void setLqd_text(String lqd_text) {
        this.lqd_text = lqd_text;
    }

    public String getFzd_money() {
        return fzd_money;
    }

    public void setFzd_money(String fzd_money) {
        this.fzd_money = fzd_money;
    }

    public String getFzd_text() {
        return fzd_text;
    }

    public void setFzd_text(String fzd_text) {
        this.fzd_text = fzd_text;
    }

    public String getRegister_protocol_url() {
        return register_protocol_url;
    }

    public void setRegister_protocol_url(String register_protocol_url) {
        this.register_protocol_url = register_protocol_url;
    }

    public UpdateBean getUpdate_msg() {
        return update_msg;
    }

    public void setUpdate_msg(UpdateBean update_msg) {
        this.update_msg = update_msg;
    }

    public String getInfo_capture_script() {
        return info_capture_script;
    }

    public void setInfo_capture_script(String info_capture_script) {
        this.info_capture_script = info_capture_script;
    }

    public String getActivity_url() {
        return activity_url;
    }

    public void setActivity_url(String activity_url) {
        this.activity_url = activity_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String infoCaptureDomain;

    public String getInfoCaptureDomain() {
        return infoCaptureDomain;
    }

    public void setInfoCaptureDomain(String infoCaptureDomain) {
        this.infoCaptureDomain = infoCaptureDomain;
    }

    /**
     * These int flags carry no boolean conversion here; an unset flag reads as 0, and any other
     * value is passed through unchanged.
     */
    private int is_show_pop;

    public int getIs_show_pop() {
        return is_show_pop;
    }

    public void setIs_show_pop(int is_show_pop) {
        this.is_show_pop = is_show_pop;
    }

    private int is_show_hotdot;

    public int getIs_show_hotdot() {
        return is_show_hotdot;
    }

    public void setIs_show_hotdot(int is_show_hotdot) {
        this.is_show_hotdot = is_show_hotdot;
    }


    private int is_show_ad;

    public int getIs_show_ad() {
        return is_show_ad;
    }

    public void setIs_show_ad(int is_show_ad) {
        this.is_show_ad = is_show_ad;
    }

    public String getSafe_protocol_url() {
        return safe_protocol_url;
    }

    public void setSafe_protocol_url(String safe_protocol_url) {
        this.safe_protocol_url = safe_protocol_url;
    }

    public List<String> getRefresh_text() {
        return refresh_text;
    }

    public void setRefresh_text(List<String> refresh_text) {
        this.refresh_text = refresh_text;
    }

    public String getBr_apicode() {
        return br_apicode;
    }

    public void setBr_apicode(String br_apicode) {
        this.br_apicode = br_apicode;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getWeekServerTime() {
        return weekServerTime;
    }

    public void setWeekServerTime(String weekServerTime) {
        this.weekServerTime = weekServerTime;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public int getCoupon_show_type() {
        return coupon_show_type;
    }

    public void setCoupon_show_type(int coupon_show_type) {
        this.coupon_show_type = coupon_show_type;
    }

    /**
     * The getter is named is_use_gzip() while the setter is setIs_use_gzip. By the JavaBeans
     * naming rules they do not pair into one property, so code that matches accessors by name will
     * not link them.
     */
    public boolean is_use_gzip() {
        return is_use_gzip;
    }

    public void setIs_use_gzip(boolean is_use_gzip) {
        this.is_use_gzip = is_use_gzip;
    }

    /**
     * cc_version is an int that starts at 0 when never set, so a caller cannot tell an unset value
     * from an explicit 0.
     */
    public int getCc_version() {
        return cc_version;
    }

    public void setCc_version(int cc_version) {
        this.cc_version = cc_version;
    }

    public String getFind_url() {
        return find_url;
    }

    public void setFind_url(String find_url) {
        this.find_url = find_url;
    }

    /**
     * Returns the raw int as stored. For example, after setOpen_calendar(1) it equals
     * OPEN_CALENDAR, while after setOpen_calendar(5) it matches neither constant.
     */
    public int getOpen_calendar() {
        return open_calendar;
    }

    public void setOpen_calendar(int open_calendar) {
        this.open_calendar = open_calendar;
    }
}
