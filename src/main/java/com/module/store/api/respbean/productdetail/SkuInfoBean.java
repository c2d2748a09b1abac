/*
 * Purchase-quantity rules plus the SKU groups of a product, held as plain fields with no logic.
 */
package com.module.store.api.respbean.productdetail;

import java.util.List;

/**
 * 购买数量: from minNum to maxNum in steps of numberLadder.
 */
public class SkuInfoBean {
    private int minNum;
    private int maxNum;
    /**
     * For example, min 1, max 10 and ladder 3 give 1, 4, 7 and 10. The ints default to 0 when
     * unset, and nothing here checks that minNum is at most maxNum.
     */
    private int numberLadder;
    private List<SkuGroupInfoBean> skuGroup;

    public int getMinNum() {
        return minNum;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public int getNumberLadder() {
        return numberLadder;
    }

    public void setNumberLadder(int numberLadder) {
        this.numberLadder = numberLadder;
    }

    public List<SkuGroupInfoBean> getSkuGroup() {
        return skuGroup;
    }

    public void setSkuGroup(List<SkuGroupInfoBean> skuGroup) {
        this.skuGroup = skuGroup;
    }
}
