/*
 * Result of uploading an ID card image through the open platform. The recognized name and ID
 * number come back nested in id_card_info.
 */
package com.common.repository.http.entity.openapi;

/**
 * 开放平台身份证图片上传结果
 */
public class CCFileBean {
    private IdCardInfoBean id_card_info;

    public IdCardInfoBean getId_card_info() {
        return id_card_info;
    }

    public void setId_card_info(IdCardInfoBean id_card_info) {
        this.id_card_info = id_card_info;
    }

    public static class IdCardInfoBean {
        private String name;
        /**
         * Held as a String, so leading zeros and a trailing letter X in an ID number survive
         * unchanged.
         */
        private String id_number;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId_number() {
            return id_number;
        }

        public void setId_number(String id_number) {
            this.id_number = id_number;
        }
    }
}
