/*
 * Models the personal-information form as items, a list of rows that each wrap one
 * PersonStyleBean, plus real_verify_status and wBOcr. The style's type picks how the row is
 * edited, as its field note lists, and requestParam names the parameter that the row's value goes
 * to. Select rows draw options from list, as PersonSelectBean pairs of selectId and selectName.
 * The current and default selections are kept as strings and are not checked against list, so
 * resolving them is left to the caller. All accessors are plain get and set and return stored
 * references as they are.
 */
package com.common.repository.http.entity.cc.personal;

import java.util.List;

/**
 * 个人信息 rows; each row's style says how it is shown and which request param it fills.
 */
public class PersonalV2Bean {
    private int real_verify_status;//1 已实名
    private boolean wBOcr;//微众 OCR
    /**
     * Named items here but item in OpenPersonalBean, so code handling both beans must call the
     * matching getter.
     */
    private List<PersonItemBean> items;

    public int getReal_verify_status() {
        return real_verify_status;
    }

    public void setReal_verify_status(int real_verify_status) {
        this.real_verify_status = real_verify_status;
    }

    public boolean isWBOcr() {
        return wBOcr;
    }

    public void setWBOcr(boolean wBOcr) {
        this.wBOcr = wBOcr;
    }

    public List<PersonItemBean> getItems() {
        return items;
    }

    public void setItems(List<PersonItemBean> items) {
        this.items = items;
    }

    public static class PersonItemBean {
        private PersonStyleBean style;

        public PersonStyleBean getStyle() {
            return style;
        }

        public void setStyle(PersonStyleBean style) {
            this.style = style;
        }
    }

    public static class PersonStyleBean {
        // type 3 input, 4 select, 5 input and select
        private int type;
        private String name;
        private String value;
        /**
         * Separate from value; setting one leaves the other unchanged, so nothing keeps them in
         * step.
         */
        private String realValue;
        private String requestParam;
        /**
         * selectId and defSelectId are free strings that are never checked against list, so an id
         * absent from list simply matches no option.
         */
        private String selectId;
        private String defSelectId;
        private String hint;
        private boolean address;
        private boolean optional;
        /**
         * Options for select rows; null until set and returned as the same reference.
         */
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
     * Option keyed by selectId with a selectName, a different shape from OpenPersonalBean's name
     * and value options.
     */
    public static class PersonSelectBean {
        private String selectId;
        private String selectName;

        public String getSelectId() {
            return selectId;
        }

        public void setSelectId(String selectId) {
            this.selectId = selectId;
        }

        public String getSelectName() {
            return selectName;
        }

        public void setSelectName(String selectName) {
            this.selectName = selectName;
        }
    }
}
