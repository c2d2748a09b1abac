/*
 * Product row of a store list holding a name, picture, full price, instalment price with its
 * describing text, and a jump string. All fields are plain Strings, with no Serializable support.
 */
package com.module.store.api.respbean;

public class StoreProductListBean {
    private String name;
    private String shopPic;
    private String price;
    /**
     * The instalment price and its description are separate strings; nothing here checks that they
     * agree or that either is present.
     */
    private String stagePrice;
    private String stagePriceDesc;
    private String jump;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShopPic() {
        return shopPic;
    }

    public void setShopPic(String shopPic) {
        this.shopPic = shopPic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStagePrice() {
        return stagePrice;
    }

    public void setStagePrice(String stagePrice) {
        this.stagePrice = stagePrice;
    }

    public String getStagePriceDesc() {
        return stagePriceDesc;
    }

    public void setStagePriceDesc(String stagePriceDesc) {
        this.stagePriceDesc = stagePriceDesc;
    }

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }
}
