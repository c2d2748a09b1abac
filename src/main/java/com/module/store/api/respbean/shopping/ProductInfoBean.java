/*
 * Describes one product line for a purchase: identifiers, display text, a shown amount and a
 * counted amount, a status code, selection state and quantity limits. Every member is a field with
 * a plain getter and setter, so nothing ties the values together. Callers that compute totals or
 * clamp quantities do so outside this class.
 */
package com.module.store.api.respbean.shopping;

public class ProductInfoBean {
    /**
     * Values for status. Because status is an int that defaults to 0, a product whose status was
     * never set compares equal to PRODUCT_STATUS_INVALID, and ints other than these two are
     * accepted too.
     */
    public static final int PRODUCT_STATUS_INVALID = 0;
    public static final int PRODUCT_STATUS_NORMAL = 1;
    //定义商品购买数据结构

    private String productid;//productid， 商品id
    private String goods_id;//goods_id,该商品id
    private String skuid; // 商品skuid
    private String image_url;//image_url, 商品Icon url
    private String title;//title, 商品title
    /**
     * num is text while calNum is an int. No method converts between them, so setting one leaves
     * the other unchanged.
     */
    private String num;//num, 商品份数显示
    private String showMoney;//显示的金额
    /**
     * Held apart from showMoney, so setting one does not update the other. The two can disagree;
     * for example, showMoney "12.00" can sit beside countMoney 0 if only the string was set.
     */
    private int countMoney;//计算的金额
    private int status;
    private String jump;
    /**
     * The accessors isSelected() and setSelected() name a bean property called selected; the field
     * starts as false.
     */
    private boolean isSelected;
    private int calNum;
    /**
     * No range is enforced: any ints are accepted, so minNum above maxNum, or a numberLadder of 0,
     * passes through unchanged.
     */
    private int minNum;
    private int maxNum;
    private int numberLadder;
    private String specification;
    private String originalPrice;//原价
    private String memberIconUrl;
    /**
     * Defaults to false. reductionContent is a separate string that stays null unless set,
     * whatever this flag holds.
     */
    private boolean reductionProduct;//降价商品
    private String reductionContent;

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getSkuid() {
        return skuid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getShowMoney() {
        return showMoney;
    }

    public void setShowMoney(String showMoney) {
        this.showMoney = showMoney;
    }

    public int getCountMoney() {
        return countMoney;
    }

    public void setCountMoney(int countMoney) {
        this.countMoney = countMoney;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getCalNum() {
        return calNum;
    }

    public void setCalNum(int calNum) {
        this.calNum = calNum;
    }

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

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getMemberIconUrl() {
        return memberIconUrl;
    }

    public void setMemberIconUrl(String memberIconUrl) {
        this.memberIconUrl = memberIconUrl;
    }

    public boolean isReductionProduct() {
        return reductionProduct;
    }

    public void setReductionProduct(boolean reductionProduct) {
        this.reductionProduct = reductionProduct;
    }

    public String getReductionContent() {
        return reductionContent;
    }

    public void setReductionContent(String reductionContent) {
        this.reductionContent = reductionContent;
    }
}
