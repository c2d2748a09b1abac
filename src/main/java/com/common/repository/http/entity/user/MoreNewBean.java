/*
 * Holds one response payload for a user page as plain mutable fields: a login value, a type code,
 * a HeaderInfo block, a string-keyed map of MoreItemBean entries and two lists. The nested
 * HeaderInfo and MoreItemBean classes are static, so each is built on its own and attached through
 * setHeader_info or placed in the map passed to setGroup. No method computes anything. Each getter
 * returns the stored reference or primitive and each setter overwrites it, so no call order is
 * required, and unset fields stay null, 0 or false.
 */
package com.common.repository.http.entity.user;

import com.common.repository.http.param.BaseResponseBean;

import java.util.List;
import java.util.Map;

public class MoreNewBean extends BaseResponseBean {
    /**
     * Kept as plain strings. A lookup such as group.get(KEY_AUTH_CC) returns null when the map has
     * no entry for that key, and group itself is null until setGroup runs, so callers need to
     * check both.
     */
    public static final String KEY_AUTH_CC = "auth_cc";
    public static final String KEY_LOAN_RECORD = "loan_records";//借款记录标识

    /**
     * Both ints default to 0 until set, and no constant here names their allowed values, so a 0
     * cannot be told apart from a value that was never supplied.
     */
    private int loginStatus;
    private int type;
    /**
     * Null until setHeader_info runs, so any header field is reachable only after a null check on
     * getHeader_info().
     */
    private HeaderInfo header_info;
    /**
     * Iteration order over group is whatever the Map implementation passed to setGroup provides;
     * this class imposes none.
     */
    private Map<String, MoreItemBean> group;
    private List<MoreContentBean.ItemBean> user_info_show_message;//自定义消息
    /**
     * Like the other collections here, this is null, not empty, when it was never set.
     */
    private List<MoreNewItemBean> item;

    public int getLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(int loginStatus) {
        this.loginStatus = loginStatus;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Accessor names keep the field's snake_case (getHeader_info rather than getHeaderInfo), so
     * anything matching accessors to property names sees header_info.
     */
    public HeaderInfo getHeader_info() {
        return header_info;
    }

    public void setHeader_info(HeaderInfo header_info) {
        this.header_info = header_info;
    }

    /**
     * Returns the stored map itself, so a caller that adds or removes entries changes this bean's
     * contents.
     */
    public Map<String, MoreItemBean> getGroup() {
        return group;
    }

    public void setGroup(Map<String, MoreItemBean> group) {
        this.group = group;
    }

    public List<MoreContentBean.ItemBean> getUser_info_show_message() {
        return user_info_show_message;
    }

    public void setUser_info_show_message(List<MoreContentBean.ItemBean> user_info_show_message) {
        this.user_info_show_message = user_info_show_message;
    }

    public List<MoreNewItemBean> getItem() {
        return item;
    }

    /**
     * Stores the caller's list reference as is. A null argument clears the field and an empty list
     * stays empty, so readers must handle both.
     */
    public void setItem(List<MoreNewItemBean> item) {
        this.item = item;
    }

    /**
     * Carries the header values mostly as strings, including amounts, counts and timestamps. None
     * is parsed or checked here, so a caller needing a number must convert the text and handle a
     * null or malformed value itself.
     */
    public static class HeaderInfo {
        private String userIconUrl;//用户头像
        private String userGift;
        private String usable_title;
        private String usable_amount;//借款可用余额
        private String max_amounttips;
        private String userHello;
        /**
         * page, isHasVer and showRedMessage are ints rather than booleans, and each defaults to 0
         * when it is never set.
         */
        private int page;
        /**
         * Each element is an OrderStadusBean holding an int count and three strings. The list is
         * null until set.
         */
        private List<OrderStadusBean> orderStadus;
        private String loginArrowUrl;
        private String goldNum;
        private String goldNumJump;
        private String looseChange;//零钱
        private String looseChangeJump;
        /**
         * The accessor pair isShowEnchashment() and setShowEnchashment() describes a bean property
         * named showEnchashment, while the field keeps the is prefix; it starts as false.
         */
        private boolean isShowEnchashment;  //是否显示提现申请按钮
        private String userphone;//用户手机号
        private String verJump;
        private int isHasVer;
        /**
         * Kept as text, so ordering two timestamps requires parsing. String order differs from
         * numeric order when lengths differ; for example, "9" sorts after "10".
         */
        private String messageTimestamp;
        private String messageJump;//消息模块跳转
        private String messageIconUrl;
        private String myOrderStatusJump;
        private String memberTitle;
        private String memberIconUrl;
        private String canGetMoney;
        /**
         * Like messageTimestamp, this is a string that nothing here parses.
         */
        private String billRepayTimestamp;
        private String arrowUrl;
        private String billRepayJump;
        /**
         * Defaults to 0. MoreItemBean has its own billRepayQuantity, and nothing keeps the two in
         * step.
         */
        private int billRepayQuantity;
        private String billRepay;
        private String certificationBtTittle;
        private int showRedMessage;
        private String orderName;
        private String moreProduct;
        private String todayNewProduct;
        private String myCheckMoreJump;//查看更多
        /**
         * Null until set; the ProductListBean elements are stored without being inspected.
         */
        private List<ProductListBean> productList;

        public String getOrderName() {
            return orderName;
        }

        public void setOrderName(String orderName) {
            this.orderName = orderName;
        }

        public String getMoreProduct() {
            return moreProduct;
        }

        public void setMoreProduct(String moreProduct) {
            this.moreProduct = moreProduct;
        }

        public String getTodayNewProduct() {
            return todayNewProduct;
        }

        public void setTodayNewProduct(String todayNewProduct) {
            this.todayNewProduct = todayNewProduct;
        }

        public String getMyCheckMoreJump() {
            return myCheckMoreJump;
        }

        public void setMyCheckMoreJump(String myCheckMoreJump) {
            this.myCheckMoreJump = myCheckMoreJump;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        public String getUserGift() {
            return userGift;
        }

        public void setUserGift(String userGift) {
            this.userGift = userGift;
        }

        public String getLoginArrowUrl() {
            return loginArrowUrl;
        }

        public void setLoginArrowUrl(String loginArrowUrl) {
            this.loginArrowUrl = loginArrowUrl;
        }

        public String getGoldNum() {
            return goldNum;
        }

        public void setGoldNum(String goldNum) {
            this.goldNum = goldNum;
        }

        public String getGoldNumJump() {
            return goldNumJump;
        }

        public void setGoldNumJump(String goldNumJump) {
            this.goldNumJump = goldNumJump;
        }

        public String getLooseChange() {
            return looseChange;
        }

        public void setLooseChange(String looseChange) {
            this.looseChange = looseChange;
        }

        public String getLooseChangeJump() {
            return looseChangeJump;
        }

        public void setLooseChangeJump(String looseChangeJump) {
            this.looseChangeJump = looseChangeJump;
        }

        public boolean isShowEnchashment() {
            return isShowEnchashment;
        }

        public void setShowEnchashment(boolean showEnchashment) {
            isShowEnchashment = showEnchashment;
        }

        public int getShowRedMessage() {
            return showRedMessage;
        }

        public void setShowRedMessage(int showRedMessage) {
            this.showRedMessage = showRedMessage;
        }

        public String getMyOrderStatusJump() {
            return myOrderStatusJump;
        }

        public void setMyOrderStatusJump(String myOrderStatusJump) {
            this.myOrderStatusJump = myOrderStatusJump;
        }

        public String getMemberTitle() {
            return memberTitle;
        }

        public void setMemberTitle(String memberTitle) {
            this.memberTitle = memberTitle;
        }

        public String getMemberIconUrl() {
            return memberIconUrl;
        }

        public void setMemberIconUrl(String memberIconUrl) {
            this.memberIconUrl = memberIconUrl;
        }

        public String getCanGetMoney() {
            return canGetMoney;
        }

        public void setCanGetMoney(String canGetMoney) {
            this.canGetMoney = canGetMoney;
        }

        public String getBillRepayTimestamp() {
            return billRepayTimestamp;
        }

        public void setBillRepayTimestamp(String billRepayTimestamp) {
            this.billRepayTimestamp = billRepayTimestamp;
        }

        public String getArrowUrl() {
            return arrowUrl;
        }

        public void setArrowUrl(String arrowUrl) {
            this.arrowUrl = arrowUrl;
        }

        public String getBillRepayJump() {
            return billRepayJump;
        }

        public void setBillRepayJump(String billRepayJump) {
            this.billRepayJump = billRepayJump;
        }

        public String getVerJump() {
            return verJump;
        }

        public void setVerJump(String verJump) {
            this.verJump = verJump;
        }

        /**
         * Returns an int, not a boolean, so callers compare it against a value; 0 is also what an
         * unset field yields.
         */
        public int getIsHasVer() {
            return isHasVer;
        }

        public void setIsHasVer(int isHasVer) {
            this.isHasVer = isHasVer;
        }

        public String getMessageTimestamp() {
            return messageTimestamp;
        }

        public void setMessageTimestamp(String messageTimestamp) {
            this.messageTimestamp = messageTimestamp;
        }

        public String getMessageJump() {
            return messageJump;
        }

        public void setMessageJump(String messageJump) {
            this.messageJump = messageJump;
        }

        public String getMessageIconUrl() {
            return messageIconUrl;
        }

        public void setMessageIconUrl(String messageIconUrl) {
            this.messageIconUrl = messageIconUrl;
        }

        public String getUserHello() {
            return userHello;
        }

        public void setUserHello(String userHello) {
            this.userHello = userHello;
        }

        public List<OrderStadusBean> getOrderStadus() {
            return orderStadus;
        }

        public void setOrderStadus(List<OrderStadusBean> orderStadus) {
            this.orderStadus = orderStadus;
        }

        public String getUserIconUrl() {
            return userIconUrl;
        }

        public void setUserIconUrl(String userIconUrl) {
            this.userIconUrl = userIconUrl;
        }


        public int getBillRepayQuantity() {
            return billRepayQuantity;
        }

        public void setBillRepayQuantity(int billRepayQuantity) {
            this.billRepayQuantity = billRepayQuantity;
        }

        public String getBillRepay() {
            return billRepay;
        }

        public void setBillRepay(String billRepay) {
            this.billRepay = billRepay;
        }

        public String getCertificationBtTittle() {
            return certificationBtTittle;
        }

        public void setCertificationBtTittle(String certificationBtTittle) {
            this.certificationBtTittle = certificationBtTittle;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public String getUserphone() {
            return userphone;
        }

        public void setUserphone(String userphone) {
            this.userphone = userphone;
        }

        /**
         * usable_amount, max_amounttips and usable_title keep snake_case in both the field and its
         * accessors, unlike the camelCase fields around them.
         */
        public String getUsable_amount() {
            return usable_amount;
        }

        public void setUsable_amount(String usable_amount) {
            this.usable_amount = usable_amount;
        }

        public String getMax_amounttips() {
            return max_amounttips;
        }

        public void setMax_amounttips(String max_amounttips) {
            this.max_amounttips = max_amounttips;
        }

        public String getUsable_title() {
            return usable_title;
        }

        public void setUsable_title(String usable_title) {
            this.usable_title = usable_title;
        }
    }

    /**
     * One value of the group map. Its key lives only in the map, so an entry read on its own does
     * not know which key it was stored under.
     */
    public static class MoreItemBean {
        private String title;
        private String url;
        private String redhot_timestamp;
        /**
         * Defaults to false, so an entry whose visibility was never set reads as not visible.
         */
        private boolean visible;
        private String jump;
        private int billRepayQuantity;

        public int getBillRepayQuantity() {
            return billRepayQuantity;
        }

        public void setBillRepayQuantity(int billRepayQuantity) {
            this.billRepayQuantity = billRepayQuantity;
        }

        public String getJump() {
            return jump;
        }

        public void setJump(String jump) {
            this.jump = jump;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Returns the stored string unchanged; no parsing or comparison happens here.
         */
        public String getRedhot_timestamp() {
            return redhot_timestamp;
        }

        public void setRedhot_timestamp(String redhot_timestamp) {
            this.redhot_timestamp = redhot_timestamp;
        }
    }
}
