/*
 * Body for editing an existing address. It has the same fields as the add request, plus is_default
 * and an id fixed when the bean is built. The id has no setter, so editing a different address
 * needs a new bean. Unset strings stay null and is_default stays 0.
 */
package com.module.store.api.requbean.address;

import com.common.repository.http.param.BaseRequestBean;

/**
 * The id goes into the url (see Store.updateAddress) and the body.
 */
public class UpdateAddressRequestBean extends BaseRequestBean {
    private String name;
    private String phone;
    private String area;
    private String address;
    private String province_id;
    private String city_id;
    private String county_id;
    private String town_id;
    /**
     * Stays 0 unless set.
     */
    private int is_default;//1 设为默认
    /**
     * Fixed by the constructor, which does not check it, so a null id passes through unchanged.
     */
    private final String id;

    public UpdateAddressRequestBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
