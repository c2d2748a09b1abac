/*
 * Describes one sku tag option: its key, title and id, plus two flags, usable and checked, that
 * start false and change only through their setters.
 */
package com.module.store.api.respbean.productdetail;

public class SkuTagInfoBean {

    /**
     * 信息
     */
    private String skuTagKey;
    /**
     * 标题
     */
    private String skuTagTitle;
    /**
     * 规格标签id
     */
    private String skuTagid;
    /**
     * 可选状态
     */
    private boolean isUsable;
    /**
     * 选中状态
     */
    private boolean ischecked;

    public String getSkuTagKey() {
        return skuTagKey;
    }

    public void setSkuTagKey(String skuTagKey) {
        this.skuTagKey = skuTagKey;
    }

    public String getSkuTagTitle() {
        return skuTagTitle;
    }

    public void setSkuTagTitle(String skuTagTitle) {
        this.skuTagTitle = skuTagTitle;
    }

    public String getSkuTagid() {
        return skuTagid;
    }

    public void setSkuTagid(String skuTagid) {
        this.skuTagid = skuTagid;
    }

    public boolean isUsable() {
        return isUsable;
    }

    /**
     * Assigns the field without this. because the parameter is named usable, not isUsable; under
     * the JavaBeans convention the property exposed by this pair is usable.
     */
    public void setUsable(boolean usable) {
        isUsable = usable;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }
}
