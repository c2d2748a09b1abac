/*
 * Delivery area chosen on the product detail page, held as area text plus four level ids. toJson
 * turns the current values into text for passing on.
 */
package com.module.store.api.respbean.address;

import com.framework.utils.ConvertUtil;

/**
 * 商品详情选择的配送地址, sent on as JSON text.
 */
public class ChooseAddressInfoBean {
    private String area;
    private String province_id;
    private String city_id;
    private String county_id;
    private String town_id;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCounty_id() {
        return county_id;
    }

    public void setCounty_id(String county_id) {
        this.county_id = county_id;
    }

    public String getTown_id() {
        return town_id;
    }

    public void setTown_id(String town_id) {
        this.town_id = town_id;
    }

    /**
     * Built freshly from the current fields on each call, so setters called later do not change a
     * string already taken.
     */
    public String toJson() {
        return ConvertUtil.toJsonString(this);
    }
}
