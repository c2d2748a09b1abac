/*
 * Describes a three-level tree beside user_name and id_card_num: the response holds provinces,
 * each province holds cities, and each city holds AFLoginInfoResponseBean options. Every accessor
 * is a plain get or set, and nothing validates, sorts or copies the lists. A caller walking
 * city_info, then citys, then login_info must check each level for null.
 */
package com.common.repository.http.entity.cc.afund;

import com.common.repository.http.param.BaseResponseBean;

import java.util.List;

public class AccumulationFundResponseBean extends BaseResponseBean {
    private String user_name;
    private String id_card_num;
    /**
     * Null until set; an empty list at this or any lower level simply gives a caller nothing to
     * iterate there.
     */
    private List<ProvinceBean> city_info;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getId_card_num() {
        return id_card_num;
    }

    public void setId_card_num(String id_card_num) {
        this.id_card_num = id_card_num;
    }

    public List<ProvinceBean> getCity_info() {
        return city_info;
    }

    public void setCity_info(List<ProvinceBean> city_info) {
        this.city_info = city_info;
    }

    /**
     * Static nested type, so instances can be created without an enclosing
     * AccumulationFundResponseBean.
     */
    public static class ProvinceBean {
        private String province_name;
        private List<CityBean> citys;

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public List<CityBean> getCitys() {
            return citys;
        }

        public void setCitys(List<CityBean> citys) {
            this.citys = citys;
        }
    }

    /**
     * A city's entry; its login_info list is the leaf level of the tree.
     */
    public static class CityBean {
        private String name;
        private List<AFLoginInfoResponseBean> login_info;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<AFLoginInfoResponseBean> getLogin_info() {
            return login_info;
        }

        public void setLogin_info(List<AFLoginInfoResponseBean> login_info) {
            this.login_info = login_info;
        }
    }
}
