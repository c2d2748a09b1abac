/*
 * Describes a personal-information form as a list of rows. Each row wraps a PersonStyleBean with
 * its type, label, shown and real values, request parameter, selection ids, hint, two flags and an
 * option list. A caller walks item and reads each row's style; a row's list holds PersonSelectBean
 * options made of a name and a value. Every accessor is a plain get or set with no copying or
 * checks, and the nested classes are static, so each can be created on its own.
 */
package com.common.repository.http.entity.cc.personal;

import java.util.List;

/**
 * 开放平台个人信息 rows; the same row shape as PersonalV2Bean, options carry name and value.
 */
public class OpenPersonalBean {
    /**
     * Kept on the outer bean rather than inside any row's style; it reads as 0 when not set.
     */
    private int real_verify_status;
    private List<PersonItemBean> item;

    public int getReal_verify_status() {
        return real_verify_status;
    }

    public void setReal_verify_status(int real_verify_status) {
        this.real_verify_status = real_verify_status;
    }

    public List<PersonItemBean> getItem() {
        return item;
    }

    public void setItem(List<PersonItemBean> item) {
        this.item = item;
    }

    /**
     * Row wrapper whose only content is style; a row whose style is null has nothing to read.
     */
    public static class PersonItemBean {
        private PersonStyleBean style;

        public PersonStyleBean getStyle() {
            return style;
        }

        public void setStyle(PersonStyleBean style) {
            this.style = style;
        }
    }

    /**
     * Same fields as PersonalV2Bean.PersonStyleBean, but its list uses this file's
     * PersonSelectBean, so the two style classes cannot be swapped for each other.
     */
    public static class PersonStyleBean {
        private int type;
        private String name;
        private String value;
        /**
         * realValue sits beside value, so a row can show one string while holding another; nothing
         * here keeps the two in step.
         */
        private String realValue;
        /**
         * Per the class note, the rows share PersonalV2Bean's shape, where this string names the
         * request parameter the row fills.
         */
        private String requestParam;
        /**
         * selectId and defSelectId are free strings with no link to list enforced, so finding the
         * chosen option means searching list.
         */
        private String selectId;
        private String defSelectId;
        private String hint;
        /**
         * address and optional default to false when not set.
         */
        private boolean address;
        private boolean optional;
        private List<PersonSelectBean> list;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getRealValue() {
            return realValue;
        }

        public void setRealValue(String realValue) {
            this.realValue = realValue;
        }

        public String getRequestParam() {
            return requestParam;
        }

        public void setRequestParam(String requestParam) {
            this.requestParam = requestParam;
        }

        public String getSelectId() {
            return selectId;
        }

        public void setSelectId(String selectId) {
            this.selectId = selectId;
        }

        public String getDefSelectId() {
            return defSelectId;
        }

        public void setDefSelectId(String defSelectId) {
            this.defSelectId = defSelectId;
        }

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public boolean isAddress() {
            return address;
        }

        public void setAddress(boolean address) {
            this.address = address;
        }

        public boolean isOptional() {
            return optional;
        }

        public void setOptional(boolean optional) {
            this.optional = optional;
        }

        public List<PersonSelectBean> getList() {
            return list;
        }

        public void setList(List<PersonSelectBean> list) {
            this.list = list;
        }
    }

    /**
     * Option carried as name and value, unlike PersonalV2Bean's selectId and selectName pair.
     */
    public static class PersonSelectBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
