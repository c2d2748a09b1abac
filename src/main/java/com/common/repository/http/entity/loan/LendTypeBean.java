/*
 * Holds one categorised entry for an adapter: text, links, colours, images and several int codes,
 * with the allowed codes declared as constants at the top. By their comments, the ITEM_TYPE_ codes
 * name the kind of block an entry is, such as a group, an image grid, a carousel or a shop row.
 * childPosition and childItemType tie an entry to a component inside child data. Shop, carousel
 * and query entries carry their rows in the LendShopBean, WheelNotice and QueryBean lists. Every
 * method reads or writes one field, so no call order is needed.
 */
package com.common.repository.http.entity.loan;

import com.common.repository.http.entity.app.NewHomeIndexResponseBean;

import java.util.List;

/**
 * 功能简述:
 * 适配器提供的bean类型，其中有分类的item
 */

public class LendTypeBean
{
    /**
     * Codes numbered 0 to 6 with no gaps. An int left unset reads 0, the same value as TYPE_LOGIN,
     * so an unset code cannot be told apart from a real TYPE_LOGIN.
     */
    public static final int TYPE_LOGIN = 0;
    public static final int TYPE_NO_CONDITION = 1;
    public static final int TYPE_NO_QUOTA = 2;
    public static final int TYPE_URL = 3;
    public static final int TYPE_NO_REPAYMENT = 4;
    public static final int TYPE_LOAN = 5;

    /**
     * Continues the same sequence at 6.
     */
    public static final int TYPE_LARGE_NO_QUOTA = 6;

    /**
     * The ITEM_TYPE_ codes are declared out of numeric order but cover 0 to 19 with each value
     * used once. A new code needs a value not already listed, for example 20. ITEM_TYPE_BLOCK is
     * 0, the value itemType holds until setItemType is called.
     */
    public static final int ITEM_TYPE_BLOCK = 0;//数据模块
    public static final int ITEM_TYPE_SHORT_LEND = 2;//易贷(多个易贷（分为大额和小额）)
    public static final int ITEM_TYPE_GROUP = 1;//分组
    public static final int ITEM_TYPE_IMG_THREE = 12;//图片三宫格
    public static final int ITEM_TYPE_IMG_FOUR_ONE = 14;//图片四宫格,样式1
    public static final int ITEM_TYPE_IMG_FOUR_TWO = 13;//图片四宫格,样式2
    public static final int ITEM_TYPE_IMAGE_LEND = 10;//图片样式的借贷
    public static final int ITEM_TYPE_WHEEL = 11;//轮播
    public static final int ITEM_TYPE_SHOP_ROLL = 6;//商家滚动样式数据
    public static final int ITEM_TYPE_SHOP_2 = 7;//商家样式数据，一排两个
    public static final int ITEM_TYPE_SHOP_4 = 8;//商家样式数据，一排四个
    /**
     * These three codes carry no comment; they fill slots 3, 4 and 5 between ITEM_TYPE_SHORT_LEND
     * and ITEM_TYPE_SHOP_ROLL.
     */
    public static final int ITEM_TYPE_LONG_LEND = 3;
    public static final int ITEM_TYPE_SHUNT = 4;
    public static final int ITEM_TYPE_SHUNT_LINE = 5;
    public static final int ITEM_TYPE_QUERY = 9;//查征信 快速借款
    public static final int ITEM_TYPE_IMG_FIVE = 15;//图片五宫格
    public static final int ITEM_TYPE_IMG_SIX = 16;//图片六宫格
    public static final int ITEM_TYPE_IMG_SEVEN = 17;//图片七宫格
    public static final int ITEM_TYPE_TEMPLATE_18 = 18;//模版18
    public static final int ITEM_TYPE_TEMPLATE_19 = 19;//模版19



    /**
     * Values for isQuota. Because NO_QUOTA is 0, a bean whose isQuota was never set reports no
     * quota.
     */
    public static final int NO_QUOTA = 0;//无额度
    public static final int HAVE_QUOTA = 1;//有额度
    //是否有额度信息，0为无额度，1有额度
    private int isQuota;
    //地址url
    private String location;
    private String image_url;

    private String tips;

    /**
     * loanType starts at 0, which matches none of LOAN_LARGE_STAGES, LOAN_CREDIT_CARD or
     * LOAN_SHORT_TERM (1 to 3), so an unset value falls outside all three codes.
     */
    private int loanType;//贷款类型，1为大额分期，2为信用卡，3为小额
    public static final int LOAN_LARGE_STAGES = 1;
    public static final int LOAN_CREDIT_CARD = 2;
    public static final int LOAN_SHORT_TERM = 3;

    //类型
    private int type;
    //url
    private String url;
    /**
     * Rate, day range and amount are kept as text exactly as stored; nothing in this class parses
     * them as numbers, so format checks belong to whoever reads them.
     */
    private String apr;
    private String amount_days;
    private String loan_amount;
    private String subtitle;
    private String subtitle2;
    private String title;
    private String moreJump;//更多跳转的链接
    private String bgColor;//背景颜色
    private String jump;//跳转的链接
    private String product_logo;

    private int bottomPadding;//主页面底部距离

    public int getProduct_type()
    {
        return product_type;
    }

    public void setProduct_type(int product_type)
    {
        this.product_type = product_type;
    }

    private int product_type;//商品类型
    public String getSubtitle2()
    {
        return subtitle2;
    }

    public void setSubtitle2(String subtitle2)
    {
        this.subtitle2 = subtitle2;
    }

    /**
     * position and index are separate ints with no link between them in this class. Each defaults
     * to 0, so a 0 cannot be told apart from a value that was never set.
     */
    private int position;

    public int getPosition()
    {
        return position;
    }

    public void setPosition(int position)
    {
        this.position = position;
    }

    /**
     * Unlike the other fields, fill has package access rather than private access. Classes in this
     * package can read and write it directly, bypassing isFill and setFill.
     */
    boolean fill;
    public boolean isFill()
    {
        return fill;
    }
    public void setFill(boolean fill)
    {
        this.fill = fill;
    }

    private int index;
    public int getIndex()
    {
        return index;
    }
    public void setIndex(int index)
    {
        this.index = index;
    }

    /**
     * The class stores childPosition as given and never checks it against the size of any list.
     */
    private int childPosition;//对应组件在子数据中的下标
    public int getChildPosition()
    {
        return childPosition;
    }

    public void setChildPosition(int childPosition)
    {
        this.childPosition = childPosition;
    }

    /**
     * Holds a data type for the component; setChildItemType accepts any int and does not check it
     * against the ITEM_TYPE_ codes.
     */
    private int childItemType;//对应组件的数据类型
    public int getChildItemType()
    {
        return childItemType;
    }

    public void setChildItemType(int childItemType)
    {
        this.childItemType = childItemType;
    }

    public String getProduct_logo()
    {
        return product_logo;
    }

    public void setProduct_logo(String product_logo)
    {
        this.product_logo = product_logo;
    }

    public String getBgColor()
    {
        return bgColor;
    }

    public void setBgColor(String bgColor)
    {
        this.bgColor = bgColor;
    }


    public int getBottomPadding()
    {
        return bottomPadding;
    }

    public void setBottomPadding(int bottomPadding)
    {
        this.bottomPadding = bottomPadding;
    }



    /**
     * Rows for the credit-query and quick-loan entry, typed by the nested QueryBean of
     * NewHomeIndexResponseBean. The getter returns the stored list itself, so edits made through
     * it change this bean.
     */
    private List<NewHomeIndexResponseBean.QueryBean> query_list;//查征信 快速借款 item

    public List<NewHomeIndexResponseBean.QueryBean> getQuery_list()
    {
        return query_list;
    }

    public void setQuery_list(List<NewHomeIndexResponseBean.QueryBean> query_list)
    {
        this.query_list = query_list;
    }

    /**
     * Carousel rows. Like every list field here it stays null until set, so callers need a null
     * check before iterating.
     */
    private List<WheelNotice> wheelNotice;//轮播


    public List<WheelNotice> getWheelNotice(){
        return wheelNotice;
    }

    public void setWheelNotice(List<WheelNotice> wheelNotice){
        this.wheelNotice = wheelNotice;
    }

    private boolean largeImage;

    public boolean isLargeImage()
    {
        return largeImage;
    }

    public void setLargeImage(boolean largeImage)
    {
        this.largeImage = largeImage;
    }


    public String getJump()
    {
        return jump;
    }

    public void setJump(String jump)
    {
        this.jump = jump;
    }

    public int getItemType()
    {
        return itemType;
    }

    public void setItemType(int itemType)
    {
        this.itemType = itemType;
    }

    private int itemType;

    public String getMoreJump()
    {
        return moreJump;
    }

    public void setMoreJump(String moreJump)
    {
        this.moreJump = moreJump;
    }

    /**
     * Elements are inner LendShopBean objects. Each one needs an enclosing LendTypeBean to be
     * created.
     */
    private List<LendShopBean> shopList;

    public List<LendShopBean> getShopList()
    {
        return shopList;
    }

    public void setShopList(List<LendShopBean> shopList)
    {
        this.shopList = shopList;
    }

    public String getImage_url()
    {
        return image_url;
    }

    public void setImage_url(String image_url)
    {
        this.image_url = image_url;
    }

    public String getLocation()
    {
        return location;
    }

    public void setLocation(String location)
    {
        this.location = location;
    }

    public int getIsQuota()
    {
        return isQuota;
    }

    public void setIsQuota(int isQuota)
    {
        this.isQuota = isQuota;
    }

    public int getLoanType()
    {
        return loanType;
    }

    public void setLoanType(int loanType)
    {
        this.loanType = loanType;
    }

    public String getTips()
    {
        return tips;
    }

    public void setTips(String tips)
    {
        this.tips = tips;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public String getApr()
    {
        return apr;
    }

    public void setApr(String apr)
    {
        this.apr = apr;
    }

    public String getAmount_days()
    {
        return amount_days;
    }

    public void setAmount_days(String amount_days)
    {
        this.amount_days = amount_days;
    }

    public String getLoan_amount()
    {
        return loan_amount;
    }

    public void setLoan_amount(String loan_amount)
    {
        this.loan_amount = loan_amount;
    }

    public String getSubtitle()
    {
        return subtitle;
    }

    public void setSubtitle(String subtitle)
    {
        this.subtitle = subtitle;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    /**
     * LendShopBean is an inner, non-static class, so each instance keeps a reference to a
     * LendTypeBean. Code outside the outer class must create it as outer.new LendShopBean().
     * WheelNotice, by contrast, is static.
     */
    public class LendShopBean {
        private String shopPic;
        private String name;
        private String tag;
        private String describe;
        private String jump;

        public String getTagImgUrl() {
            return tagImgUrl;
        }

        public void setTagImgUrl(String tagImgUrl) {
            this.tagImgUrl = tagImgUrl;
        }

        private String tagImgUrl;

        public String getShopPic() {
            return shopPic;
        }

        public void setShopPic(String shopPic) {
            this.shopPic = shopPic;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getJump() {
            return jump;
        }

        public void setJump(String jump) {
            this.jump = jump;
        }
    }

    /**
     * Static nested, so a notice can be built without a LendTypeBean. Its fields have package
     * access, unlike the private fields of LendShopBean.
     */
    public static class WheelNotice
    {
        /**
         * Seven independent Strings, each null until set; no method checks or combines them.
         */
        String content1;
        String content2;
        String tag1;
        String tag2;
        String wheelIcon;
        String image_url;
        String jump;

        public String getJump()
        {
            return jump;
        }

        public void setJump(String jump)
        {
            this.jump = jump;
        }

        public String getWheelIcon()
        {
            return wheelIcon;
        }

        public void setWheelIcon(String wheelIcon)
        {
            this.wheelIcon = wheelIcon;
        }

        public String getTag1()
        {
            return tag1;
        }

        public void setTag1(String tag1)
        {
            this.tag1 = tag1;
        }

        public String getTag2()
        {
            return tag2;
        }

        public void setTag2(String tag2)
        {
            this.tag2 = tag2;
        }

        public String getContent1()
        {
            return content1;
        }

        public void setContent1(String content1)
        {
            this.content1 = content1;
        }

        public String getContent2()
        {
            return content2;
        }

        public void setContent2(String content2)
        {
            this.content2 = content2;
        }

        public String getImage_url()
        {
            return image_url;
        }

        public void setImage_url(String image_url)
        {
            this.image_url = image_url;
        }
    }
}
