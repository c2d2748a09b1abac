/*
 * Describes one entry in the home page layout. itemType selects which of ten templates renders it,
 * and each template reads its own subset of the fields: the shop card, discount list, shop list,
 * query list, query tags and counters. Only the fields the chosen template uses are expected to be
 * filled, so the unused list and object fields stay null and the unused ints stay 0. The class
 * only stores values; nothing checks that the fields present match itemType.
 */
package com.galvovo.mcc.repository.http.entity.loan;

import java.util.List;

/**
 * Describe: 首页布局——类型列表
 */

public class HomeListBean {
    /**
     * 查询标签类型
     */
    //普通标签（方块）
    public static final int QUERY_TYP_NORMAL = 1;
    //大标签（条形）
    public static final int QUERY_TYP_BIG = 2;
    //查询框
    public static final int ITEM_TEMPLATE_1 = 1;

    //免息促销
    public static final int ITEM_TEMPLATE_2 = 2;

    //4个商户入口
    public static final int ITEM_TEMPLATE_3 = 3;

    //快捷导流
    public static final int ITEM_TEMPLATE_4 = 4;

    //超值优惠
    public static final int ITEM_TEMPLATE_5 = 5;

    //限时免息（限时返场）
    public static final int ITEM_TEMPLATE_6 = 6;

    //7日免息
    public static final int ITEM_TEMPLATE_7 = 7;

    //优选商户
    public static final int ITEM_TEMPLATE_8 = 8;

    //猜你喜欢
    public static final int ITEM_TEMPLATE_9 = 9;

    //运营入口(走马灯/公告)
    public static final int ITEM_TEMPLATE_10 = 10;


    //item标题
    private String title;

    //更多跳转
    private String moreJump;

    //底部padding
    private int bottomPadding;

    //背景图
    private String bgImage;

    //商户入口卡片
    private HomeShopCardBean shopCard;

    //免息促销列表
    private List<HomeDiscountBean> discountList;

    //商户列表
    private List<HomeShopBean> shopList;

    //快捷导流列表
    private List<HomeQueryBean> query_list;

    //底部小标签
    private String tips;

    //7日免息列表的总数量
    private int sevenCount;

    //itemType
    private int itemType;

    //查询标签类型
    private int queryType;

    /**
     * sevenIndex and guessIndex are plain ints that default to 0. The bean gives them no meaning
     * beyond what its callers assign.
     */
    private int sevenIndex;

    private int guessIndex;

    /**
     * The more object sits beside the moreJump string; the two are set independently and nothing
     * here keeps them consistent.
     */
    private HomeListMore more;

    public HomeListMore getMore() {
        return more;
    }

    public void setMore(HomeListMore more) {
        this.more = more;
    }

    /**
     * The boolean card flag defaults to false. Its accessors are isCard and setCard, so
     * reflection-based tools see the property name "card".
     */
    private boolean isCard;

    //输入框占位符
    private List<String> queryTags;
    /**
     * Width and height default to 0 when absent, and no unit or minimum is enforced. A renderer
     * that divides by either value must check for 0 first.
     */
    private int width;
    private int height;

    /**
     * This flag is stored apart from itemType, so an entry whose itemType is ITEM_TEMPLATE_10 does
     * not set it automatically; it changes only when setHasTemplate10 is called.
     */
    private boolean hasTemplate10;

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

    /**
     * The query tags list is the entry's placeholder text list; it is returned by reference and is
     * null when not supplied.
     */
    public List<String> getQueryTags() {
        return queryTags;
    }

    public void setQueryTags(List<String> queryTags) {
        this.queryTags = queryTags;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getGuessIndex() {
        return guessIndex;
    }

    public void setGuessIndex(int guessIndex) {
        this.guessIndex = guessIndex;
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

    /**
     * queryType is read against the QUERY_TYP_ constants, while itemType is read against the
     * ITEM_TEMPLATE_ constants. QUERY_TYP_NORMAL and ITEM_TEMPLATE_1 are both 1, which causes no
     * clash only because they belong to different fields.
     */
    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public String getTitle() {
        return title;
    }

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

    /**
     * sevenCount is stored as given and is not derived from any list size in this class, so it can
     * differ from the length of the list actually delivered.
     */
    public int getSevenCount() {
        return sevenCount;
    }

    public void setSevenCount(int sevenCount) {
        this.sevenCount = sevenCount;
    }
}
