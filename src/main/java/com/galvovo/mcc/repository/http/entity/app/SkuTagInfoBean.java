/*
 * Describes one SKU tag option with an id, a key and a title, plus two flags, usable and checked,
 * that both start false. Accessors read and write the fields directly, and nothing ties the two
 * flags together.
 */
package com.galvovo.mcc.repository.http.entity.app;

public class SkuTagInfoBean {
    private String skuTagid;
    private String skuTagKey;
    private String skuTagTitle;
    private boolean isUsable;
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

    /**
     * The usable flag pairs isUsable with setUsable, while the checked flag pairs isIschecked with
     * setIschecked; keep each pair together when renaming.
     */
    public boolean isUsable() {
        return isUsable;
    }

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
