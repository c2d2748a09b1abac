/*
 * Emergency contact request for two contacts: name, mobile and type describe the first, and the
 * _spare fields describe the second. All six are strings sent beside the common parameters and are
 * not checked here.
 */
package com.common.repository.http.param.cc.contact;

import com.common.repository.http.param.BaseRequestBean;

public class SaveEmergencyContactRequestBean extends BaseRequestBean {
    private String name;
    private String mobile;
    private String type;//直系亲属关系
    /**
     * The second contact's fields mirror the first's: name_spare pairs with name, mobile_spare
     * with mobile, and relation_spare with type.
     */
    private String name_spare;
    private String mobile_spare;
    private String relation_spare;//其他联系人关系

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName_spare() {
        return name_spare;
    }

    public void setName_spare(String name_spare) {
        this.name_spare = name_spare;
    }

    public String getMobile_spare() {
        return mobile_spare;
    }

    public void setMobile_spare(String mobile_spare) {
        this.mobile_spare = mobile_spare;
    }

    public String getRelation_spare() {
        return relation_spare;
    }

    public void setRelation_spare(String relation_spare) {
        this.relation_spare = relation_spare;
    }
}
