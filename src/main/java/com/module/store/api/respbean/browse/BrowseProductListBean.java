/*
 * Describes one product row in the browsing history list: identifiers, display text, prices,
 * images, member marking, an invalid-state code and a local checked flag. Every field is set and
 * read through plain accessors with no checks, so values such as prices stay strings and pass
 * through unchanged.
 */
package com.module.store.api.respbean.browse;

/**
 * 浏览记录商品列表项网络返回对象
 */
public class BrowseProductListBean {

    /**
     * 失效状态取值
     */
    public final static int LOSEEFFICACY_ZERO = 0;
    /**
     * ZERO, ONE and TWO name the codes that loseEfficacy may hold, per its comment; the setter
     * accepts any int, so callers compare against these constants.
     */
    public final static int LOSEEFFICACY_ONE = 1;
    public final static int LOSEEFFICACY_TWO = 2;
    /**
     * the skuid of product
     */
    private String skuid;
    /**
     * 商品选中状态
     */
    private boolean mChecked = false;
    /**
     * product name
     */
    private String name;
    /**
     * specification
     */
    private String specification;
    /**
     * 点击跳转
     */
    private String skipJump;
    /**
     * 增加或删除操作跳转
     */
    private String addAndDeleteJump;
    /**
     * product id
     */
    private String id;
    /**
     * product description
     */
    private String describe;
    /**
     * current price
     */
    private String price;
    /**
     * 失效状态，见 LOSEEFFICACY_* 常量
     */
    private int loseEfficacy;
    /**
     * Basic picture
     */
    private String iconUrl;

    /**
     * 会员属性
     */
    private int memberTag;

    /**
     * 会员icon
     */
    private String memberIconUrl;

    /**
     * 原价
     */
    private String originalPrice;

    /**
     * 是否可以提醒降价
     */
    private String priceReminder;

    /**
     * Member marking is a plain int and memberIconUrl a separate string; this class does not keep
     * the two in step, so callers set each one.
     */
    public int getMemberTag() {
        return memberTag;
    }

    public void setMemberTag(int memberTag) {
        this.memberTag = memberTag;
    }

    public String getMemberIconUrl() {
        return memberIconUrl;
    }

    public void setMemberIconUrl(String memberIconUrl) {
        this.memberIconUrl = memberIconUrl;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * priceReminder is held as a string, not a boolean, so how to read it is left to the code that
     * uses the value.
     */
    public String getPriceReminder() {
        return priceReminder;
    }

    public void setPriceReminder(String priceReminder) {
        this.priceReminder = priceReminder;
    }

    public String getSkuid() {
        return skuid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    /**
     * isChoosed and setChoosed read and write mChecked, which starts false; under the JavaBeans
     * naming convention they expose a property called choosed rather than mChecked.
     */
    public boolean isChoosed() {
        return mChecked;
    }

    public void setChoosed(boolean mChecked) {
        this.mChecked = mChecked;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSkipJump() {
        return skipJump;
    }

    public void setSkipJump(String skipJump) {
        this.skipJump = skipJump;
    }

    public String getAddAndDeleteJump() {
        return addAndDeleteJump;
    }

    public void setAddAndDeleteJump(String addAndDeleteJump) {
        this.addAndDeleteJump = addAndDeleteJump;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    /**
     * price and originalPrice are both strings, so this class does no parsing, arithmetic or
     * formatting on them.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Returns the raw code with no mapping to a boolean; compare it with LOSEEFFICACY_ZERO,
     * LOSEEFFICACY_ONE or LOSEEFFICACY_TWO.
     */
    public int getLoseEfficacy() {
        return loseEfficacy;
    }

    public void setLoseEfficacy(int loseEfficacy) {
        this.loseEfficacy = loseEfficacy;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

}
