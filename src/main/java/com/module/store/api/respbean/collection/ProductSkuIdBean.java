/*
 * Holds the product id, sku id, quantity and update mode for one product to be passed on, per the
 * field comments; all values are stored and returned without checks.
 */
package com.module.store.api.respbean.collection;

public class ProductSkuIdBean {

    /**
     * 要传的产品id
     */
    private String productid;
    /**
     * 要传的skuid
     */
    private String skuid;
    /**
     * 数量
     */
    private String calNum = NUM;

    /**
     * calNum starts as NUM, so a bean built without setCalNum carries a quantity of "1"; the
     * initializer may use NUM before its declaration because NUM is a compile-time constant.
     */
    public static final String NUM = "1";
    /**
     * Candidate values for numberUpdateType; an unset field defaults to 0, the same as
     * UPDATE_WAY_UPDATE.
     */
    public static final int UPDATE_WAY_UPDATE = 0;
    public static final int UPDATE_WAY_ADD = 1;
    public static final int UPDATE_WAY_SUB = -1;
    private int numberUpdateType;

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getSkuid() {
        return skuid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    public String getCalNum() {
        return calNum;
    }

    public void setCalNum(String calNum) {
        this.calNum = calNum;
    }

    public int getNumberUpdateType() {
        return numberUpdateType;
    }

    public void setNumberUpdateType(int numberUpdateType) {
        this.numberUpdateType = numberUpdateType;
    }
}
