/*
 * Holds an ID-card recognition result: which side was read, plus the name and id_card_number. side
 * is a plain String, so code comparing it with "front" or "back" must allow for null and other
 * values.
 */
package com.common.repository.http.entity.cc.megvii_face;

/**
 * 身份证识别结果; side is "front" or "back".
 */
public class OCRResponseBean {
    private String side;
    private String name;
    private String id_card_number;

    public String getSide() {
        return side;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId_card_number() {
        return id_card_number;
    }

    public void setId_card_number(String id_card_number) {
        this.id_card_number = id_card_number;
    }
}
