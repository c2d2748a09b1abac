/*
 * Payload of the quota-raising list: a title and a list of LiftQuotaDetailBean entries, plus
 * header and footer objects, status ints, a list name, message-box text, agreement data and
 * activity info. LiftQuotaResponseBean wraps it as its item, and LiftQuotaUserCreditBean reuses
 * the same header and footer types. Every accessor is a plain get or set with no checks.
 */
package com.common.repository.http.entity.cc.main;

import java.util.List;

/**
 * 提额列表
 *
 */
public class LiftQuotaBean{
    private String list_title;//提额标题
    /**
     * This is null until set, so callers that iterate it need a null check. setList stores the
     * given list as is, without copying.
     */
    private  List<LiftQuotaDetailBean> list;//提额列表
    //透传的数据
    private LiftQuotaHeaderBean header;
    private LiftQuotaFooterBean footer;
    /**
     * 工作信息是否完善
     */
    private int work_info_status;
    private int refresh_time;//页面刷新时间

    /**
     * The status ints, including work_info_status and refresh_time, default to 0 when never set.
     * Zero therefore cannot be told apart from a missing value.
     */
    private int real_verify_status;
    private String list_name;
    private String message_box;
    /**
     * The agreement and act_info objects stay null until their setters are called.
     */
    private LiftQuotaAgreementBean agreement;
    private LiftQuotaActInfoBean act_info;

    public String getList_title() {
        return list_title;
    }

    public void setList_title(String list_title) {
        this.list_title = list_title;
    }

    public List<LiftQuotaDetailBean> getList() {
        return list;
    }

    public void setList(List<LiftQuotaDetailBean> list) {
        this.list = list;
    }

    public int getReal_verify_status() {
        return real_verify_status;
    }

    public void setReal_verify_status(int real_verify_status) {
        this.real_verify_status = real_verify_status;
    }

    public String getList_name() {
        return list_name;
    }

    public void setList_name(String list_name) {
        this.list_name = list_name;
    }

    public String getMessage_box() {
        return message_box;
    }

    public void setMessage_box(String message_box) {
        this.message_box = message_box;
    }

    public LiftQuotaAgreementBean getAgreement() {
        return agreement;
    }

    public void setAgreement(LiftQuotaAgreementBean agreement) {
        this.agreement = agreement;
    }

    public LiftQuotaHeaderBean getHeader() {
        return header;
    }

    public void setHeader(LiftQuotaHeaderBean header) {
        this.header = header;
    }

    public LiftQuotaFooterBean getFooter() {
        return footer;
    }

    public void setFooter(LiftQuotaFooterBean footer) {
        this.footer = footer;
    }

    public LiftQuotaActInfoBean getAct_info() {
        return act_info;
    }

    public void setAct_info(LiftQuotaActInfoBean act_info) {
        this.act_info = act_info;
    }

    public int getWork_info_status() {
        return work_info_status;
    }

    public void setWork_info_status(int work_info_status) {
        this.work_info_status = work_info_status;
    }

    public int getRefresh_time() {
        return refresh_time;
    }

    public void setRefresh_time(int refresh_time) {
        this.refresh_time = refresh_time;
    }
}
