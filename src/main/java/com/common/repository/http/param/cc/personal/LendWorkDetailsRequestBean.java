/*
 * Carries the user's work details beside the common parameters. company_worktype and
 * company_period are ints, so unset ones go as 0. The rest are strings that stay null until set.
 * latitude and longitude are strings too, so their format is whatever the caller writes and no
 * rounding happens here.
 */
package com.common.repository.http.param.cc.personal;

import com.common.repository.http.param.BaseRequestBean;

public class LendWorkDetailsRequestBean extends BaseRequestBean {
    private int company_worktype;
    private String company_name;
    private String company_phone;
    /**
     * company_address and company_address_distinct are separate fields; nothing here joins or
     * checks them.
     */
    private String company_address;
    private String company_address_distinct;
    /**
     * A string, unlike company_period, so a value such as "15" is sent as text.
     */
    private String company_payday;
    private int company_period;
    /**
     * Kept exactly as the caller formats it, e.g. "31.23"; set it together with longitude so both
     * halves of one position are sent.
     */
    private String latitude;
    private String longitude;

    public int getCompany_worktype() {
        return company_worktype;
    }

    public void setCompany_worktype(int company_worktype) {
        this.company_worktype = company_worktype;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_phone() {
        return company_phone;
    }

    public void setCompany_phone(String company_phone) {
        this.company_phone = company_phone;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public String getCompany_address_distinct() {
        return company_address_distinct;
    }

    public void setCompany_address_distinct(String company_address_distinct) {
        this.company_address_distinct = company_address_distinct;
    }

    public String getCompany_payday() {
        return company_payday;
    }

    public void setCompany_payday(String company_payday) {
        this.company_payday = company_payday;
    }

    public int getCompany_period() {
        return company_period;
    }

    public void setCompany_period(int company_period) {
        this.company_period = company_period;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
