/*
 * Describes one coupon card. The itemType field chooses among five layout variants defined by the
 * constants: free and threshold coupons, each with or without an explanation, plus a counting row.
 * The remaining fields are display strings and one boolean UI flag. The bean does no parsing or
 * validation, so amounts such as discount and couponFee stay strings, and no arithmetic or
 * formatting is done here.
 */
package com.galvovo.mcc.repository.http.entity.coupon;

/**
 * Describe:单个卡片卷数据实体类
 */

public class MyCouponItemBean {
    //无门槛无说明
    public static final int TYPE_NO_REDUCTION_NO_EXPLAIN = 0;

    //无门槛有说明
    public static final int TYPE_NO_REDUCTION_EXPLAIN = 1;

    //有门槛无说明
    public static final int TYPE_REDUCTION_NO_EXPLAIN = 2;

    //有门槛有说明
    public static final int TYPE_REDUCTION_EXPLAIN = 3;

    //统计
    public static final int TYPE_VIEW_COUNT = 4;

    //优惠券类型
    private int itemType;
    //数值
    private String discount;
    //单位
    private String couponFee;
    //使用门槛
    private String useRequirement;
    //名称
    private String couponName;
    //逾期限制
    private String overdueLimit;
    //有效期
    private String validityPeriod;
    //使用条件
    private String useConditions;
    //折扣券
    private String couponType;
    //折扣券标题颜色
    private String couponTypeColor;
    //折扣券使用状态
    private String couponUseState;
    //优惠卷状态图标
    private String couponStateImage;
    /**
     * Unlike the fields above, this flag is local state that starts false. It changes only through
     * setOpenConditions, so a freshly built or deserialized item begins collapsed unless that
     * setter is called.
     */
    private boolean isOpenConditions = false;

    /**
     * Holds the card's jump target as an opaque string; nothing here checks its format or whether
     * it is null.
     */
    private String jump;

    /**
     * The expected values are the TYPE_ constants 0 through 4, for example 3 for a threshold
     * coupon with an explanation, but any int can be stored, and 0 is also the default when the
     * type is never set.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getCouponFee() {
        return couponFee;
    }

    public void setCouponFee(String couponFee) {
        this.couponFee = couponFee;
    }

    public String getUseRequirement() {
        return useRequirement;
    }

    public void setUseRequirement(String useRequirement) {
        this.useRequirement = useRequirement;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getOverdueLimit() {
        return overdueLimit;
    }

    public void setOverdueLimit(String overdueLimit) {
        this.overdueLimit = overdueLimit;
    }

    public String getValidityPeriod() {
        return validityPeriod;
    }

    public void setValidityPeriod(String validityPeriod) {
        this.validityPeriod = validityPeriod;
    }

    public String getUseConditions() {
        return useConditions;
    }

    public void setUseConditions(String useConditions) {
        this.useConditions = useConditions;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCouponTypeColor() {
        return couponTypeColor;
    }

    public void setCouponTypeColor(String couponTypeColor) {
        this.couponTypeColor = couponTypeColor;
    }

    public String getCouponUseState() {
        return couponUseState;
    }

    public void setCouponUseState(String couponUseState) {
        this.couponUseState = couponUseState;
    }

    public String getCouponStateImage() {
        return couponStateImage;
    }

    public void setCouponStateImage(String couponStateImage) {
        this.couponStateImage = couponStateImage;
    }

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }

    /**
     * The getter and setter follow the boolean "is" convention, so the property name seen by
     * reflection-based tools is openConditions.
     */
    public boolean isOpenConditions() {
        return isOpenConditions;
    }

    public void setOpenConditions(boolean openConditions) {
        isOpenConditions = openConditions;
    }
}
