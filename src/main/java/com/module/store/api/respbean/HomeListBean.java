/*
 * Describes one entry of the home page list, whose itemType holds one of the ITEM_TEMPLATE codes,
 * along with its size, title, jump and background strings and template payloads such as discounts,
 * shops, query entries, a stages card and a shop card. Entries nest: itemList and tempBeans hold
 * further HomeListBean objects, and tabList holds HomeTabBean objects whose listBeans are again
 * HomeListBean lists, so one bean can root a whole tree. It also holds plain flags and counters
 * such as hasTemplate10, hasNextTemplate5, modePosition, sevenIndex and guessIndex, which this
 * class only stores and never computes.
 */
package com.module.store.api.respbean;

import java.io.Serializable;
import java.util.List;

public class HomeListBean implements Serializable {
    /**
     * Values for itemType; they are plain ints, not an enum, so an itemType outside this set is
     * stored without complaint.
     */
    public static final int ITEM_TEMPLATE_0 = 0;        //专题
    public static final int ITEM_TEMPLATE_1 = 1;        //banner(轮播图,全宽,活动模式轮播图)
    public static final int ITEM_TEMPLATE_2 = 2;        //比比看
    public static final int ITEM_TEMPLATE_3 = 3;        //每月抽签
    public static final int ITEM_TEMPLATE_5 = 5;        //七天有礼
    public static final int ITEM_TEMPLATE_6 = 6;        //优惠券
    public static final int ITEM_TEMPLATE_7 = 7;        //排行榜
    public static final int ITEM_TEMPLATE_8 = 8;        //商家
    /**
     * Declared out of numeric order, and 4 and 9 carry the same label, yet they are distinct
     * codes, so matching on itemType sees them as separate cases.
     */
    public static final int ITEM_TEMPLATE_4 = 4;        //好物推荐
    public static final int ITEM_TEMPLATE_9 = 9;        //好物推荐
    public static final int ITEM_TEMPLATE_12 = 12;      //赚活跃度
    public static final int ITEM_TEMPLATE_13 = 13;      //新手指南
    public static final int ITEM_TEMPLATE_10 = 10;      //选项卡
    public static final int ITEM_TEMPLATE_11 = 11;      //查询标签
    /**
     * Values for queryType, a separate field from itemType, so 1 and 2 here do not mean templates
     * 1 and 2.
     */
    public static final int QUERY_TYP_NORMAL = 1;       //查询标签-普通
    public static final int QUERY_TYP_BIG = 2;          //查询标签-大
    /**
     * Fixed so Java serialization keeps the same stream identity as fields are added; changing it
     * makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = -5809782578282943999L;
    /**
     * These three lists are public and also have accessors, so code can replace or edit them
     * without going through the setters.
     */
    public List<HomeListBean> itemList;
    public List<HomeTabBean> tabList;
    /**
     * Same element type as itemList but a separate list; setting one leaves the other untouched.
     */
    public List<HomeListBean> tempBeans;
    private int itemType;        //模板
    /**
     * height and width are plain ints with no unit recorded here, and both are zero until set.
     */
    private int height;
    private int width;
    /**
     * Starts true, so a bean whose setTitle(boolean) is never called reports a title; every other
     * boolean here starts false.
     */
    private boolean isTitle = true;
    private boolean isCard;     // item 是否有卡片效果
    /**
     * Meant to hold QUERY_TYP_NORMAL or QUERY_TYP_BIG; it defaults to zero, which is neither.
     */
    private int queryType;
    private int uiModeType;
    private String title;
    private String moreJump;
    private String bgImage;
    private int bottomPadding;
    private List<HomeDiscountBean> discountList;
    private List<HomeShopBean> shopList;
    private List<HomeQueryBean> query_list;
    private String tips;
    private int sevenIndex;
    private HomeStagesCardBean stagesCard;
    private HomeShopBean shopBean;
    private HomeShopCardBean shopCard;
    private int modePosition;
    private HomeListMore more;
    private boolean hasTemplate10;
    private boolean hasModeUIBanner;
    private int bannerType;
    private List<String> queryTags;
    private boolean hasNextTemplate5;
    private int guessIndex;
    private int sevenCount;

    public int getBannerType() {
        return bannerType;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }


    public int getModePosition() {
        return modePosition;
    }

    public void setModePosition(int modePosition) {
        this.modePosition = modePosition;
    }

    public boolean isHasModeUIBanner() {
        return hasModeUIBanner;
    }

    public void setHasModeUIBanner(boolean hasModeUIBanner) {
        this.hasModeUIBanner = hasModeUIBanner;
    }

    public int getUiModeType() {
        return uiModeType;
    }

    public void setUiModeType(int uiModeType) {
        this.uiModeType = uiModeType;
    }

    public List<HomeListBean> getTempBeans() {
        return tempBeans;
    }

    public void setTempBeans(List<HomeListBean> tempBeans) {
        this.tempBeans = tempBeans;
    }

    public HomeStagesCardBean getStagesCard() {
        return stagesCard;
    }

    public void setStagesCard(HomeStagesCardBean stagesCard) {
        this.stagesCard = stagesCard;
    }

    public HomeShopBean getShopBean() {
        return shopBean;
    }

    public void setShopBean(HomeShopBean shopBean) {
        this.shopBean = shopBean;
    }

    public boolean isTitle() {
        return isTitle;
    }

    /**
     * This overload takes a boolean and sets the flag, while setTitle(String) further down sets
     * the text title, so the argument type alone picks which field changes; isTitle() and
     * getTitle() likewise read different fields.
     */
    public void setTitle(boolean title) {
        isTitle = title;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * bean.
     */
    public List<HomeListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<HomeListBean> itemList) {
        this.itemList = itemList;
    }

    public List<HomeTabBean> getTabList() {
        return tabList;
    }

    public void setTabList(List<HomeTabBean> tabList) {
        this.tabList = tabList;
    }

    public boolean isHasTemplate10() {
        return hasTemplate10;
    }

    public void setHasTemplate10(boolean hasTemplate10) {
        this.hasTemplate10 = hasTemplate10;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public boolean isCard() {
        return isCard;
    }

    public void setCard(boolean card) {
        isCard = card;
    }

    public int getHeight() {
        return height;
    }

    public List<String> getQueryTags() {
        return queryTags;
    }

    public void setQueryTags(List<String> queryTags) {
        this.queryTags = queryTags;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public HomeListMore getMore() {
        return more;
    }

    public void setMore(HomeListMore more) {
        this.more = more;
    }

    public int getGuessIndex() {
        return guessIndex;
    }

    public void setGuessIndex(int guessIndex) {
        this.guessIndex = guessIndex;
    }

    public boolean isHasNextTemplate5() {
        return hasNextTemplate5;
    }

    public void setHasNextTemplate5(boolean hasNextTemplate5) {
        this.hasNextTemplate5 = hasNextTemplate5;
    }

    public int getSevenIndex() {
        return sevenIndex;
    }

    public void setSevenIndex(int sevenIndex) {
        this.sevenIndex = sevenIndex;
    }


    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Sets the text title only; the isTitle flag keeps its value.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoreJump() {
        return moreJump;
    }

    public void setMoreJump(String moreJump) {
        this.moreJump = moreJump;
    }

    public int getBottomPadding() {
        return bottomPadding;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public HomeShopCardBean getShopCard() {
        return shopCard;
    }

    public void setShopCard(HomeShopCardBean shopCard) {
        this.shopCard = shopCard;
    }

    public List<HomeDiscountBean> getDiscountList() {
        return discountList;
    }

    public void setDiscountList(List<HomeDiscountBean> discountList) {
        this.discountList = discountList;
    }

    public List<HomeShopBean> getShopList() {
        return shopList;
    }

    public void setShopList(List<HomeShopBean> shopList) {
        this.shopList = shopList;
    }

    /**
     * The underscore in query_list carries into the accessor names getQuery_list and
     * setQuery_list.
     */
    public List<HomeQueryBean> getQuery_list() {
        return query_list;
    }

    public void setQuery_list(List<HomeQueryBean> query_list) {
        this.query_list = query_list;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getSevenCount() {
        return sevenCount;
    }

    public void setSevenCount(int sevenCount) {
        this.sevenCount = sevenCount;
    }


}
