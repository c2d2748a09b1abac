/*
 * Models a home-screen response on top of BaseResponseBean: amount limits and a rate, titles and a
 * notice, lists of loan types, query entries, verification entries, banner items, amounts and log
 * strings, and a floating banner. Three static nested classes define the element types Verify,
 * QueryBean and ItemBean. Every member is a field with plain accessors, and no method computes or
 * validates anything. Lists are kept by reference, and unset numbers read 0, booleans false and
 * objects null. ItemBean reuses BannerBean through inheritance but keeps its own copies of both
 * fields.
 */
package com.common.repository.http.entity.app;

import com.common.repository.http.entity.loan.LendTypeBean;
import com.common.repository.http.param.BaseResponseBean;

import java.util.List;

public class NewHomeIndexResponseBean extends BaseResponseBean {
    private String amount_title;

    /**
     * 贷款标题
     */
    private String loan_groupTitle;
    /**
     * The loan group title and image are separate Strings, and either can be set without the
     * other.
     */
    private String loan_groupImage;

    /**
     * Its elements are the nested QueryBean declared further below.
     */
    private List<QueryBean> query_list;

    /**
     * 贷款页列表
     */
    private List<LendTypeBean> loan_list;

    /**
     * Its elements are the nested Verify class below. Verify's fields are public, so entries can
     * change without going through its setters.
     */
    private List<Verify> work_fund_verify;

    /**
     * 公告
     */
    private String notice;
    /**
     * 最大额度
     */
    private int amounts_max;
    /**
     * 最小额度
     */
    private int amounts_min;
    /**
     * apr
     */
    private double apr;
    /**
     * amount_button is an int with no constants declared here, and it reads 0 when unset.
     */
    private int amount_button;
    /**
     * Its elements are the nested ItemBean, which extends BannerBean, so each item can be passed
     * to code that takes a BannerBean.
     */
    private List<ItemBean> item;

    /**
     * As with every list in this class, it is kept by reference and is null rather than empty when
     * never set.
     */
    private List<String> user_loan_log_list;
    private boolean is_contact;//通讯录是否上传

    /**
     * The explicit false matches the default a boolean field has anyway, so this initializer
     * changes nothing at runtime.
     */
    private boolean is_upload_app_install_info = false;
    /**
     * unused_amount and amount_days are ints, while the amounts list holds Strings, so numeric
     * work on that list needs parsing by the caller.
     */
    private int unused_amount;
    /**
     * The FloatBannerInfoBean carries img_url and jump, and it is null until setSuspend_banner is
     * called.
     */
    private FloatBannerInfoBean suspend_banner;
    private int amount_days;
    private List<String> amounts;
    /**
     * title, card_open_tip, tay_message and up_credit_line are free-text Strings that are stored
     * unchecked.
     */
    private String title;
    private String card_open_tip;
    private String tay_message;
    private String up_credit_line;

    public String getAmount_title() {
        return amount_title;
    }

    public void setAmount_title(String amount_title) {
        this.amount_title = amount_title;
    }

    public String getLoan_groupTitle() {
        return loan_groupTitle;
    }

    public void setLoan_groupTitle(String loan_groupTitle) {
        this.loan_groupTitle = loan_groupTitle;
    }

    public String getLoan_groupImage() {
        return loan_groupImage;
    }

    public void setLoan_groupImage(String loan_groupImage) {
        this.loan_groupImage = loan_groupImage;
    }

    public List<QueryBean> getQuery_list() {
        return query_list;
    }

    public void setQuery_list(List<QueryBean> query_list) {
        this.query_list = query_list;
    }

    public List<LendTypeBean> getLoan_list() {
        return loan_list;
    }

    public void setLoan_list(List<LendTypeBean> loan_list) {
        this.loan_list = loan_list;
    }

    public List<Verify> getWork_fund_verify() {
        return work_fund_verify;
    }

    public void setWork_fund_verify(List<Verify> work_fund_verify) {
        this.work_fund_verify = work_fund_verify;
    }


    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getAmounts_max() {
        return amounts_max;
    }

    public void setAmounts_max(int amounts_max) {
        this.amounts_max = amounts_max;
    }

    public int getAmounts_min() {
        return amounts_min;
    }

    public void setAmounts_min(int amounts_min) {
        this.amounts_min = amounts_min;
    }

    public double getApr() {
        return apr;
    }

    public void setApr(double apr) {
        this.apr = apr;
    }

    public int getAmount_button() {
        return amount_button;
    }

    public void setAmount_button(int amount_button) {
        this.amount_button = amount_button;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    public List<String> getUser_loan_log_list() {
        return user_loan_log_list;
    }

    public void setUser_loan_log_list(List<String> user_loan_log_list) {
        this.user_loan_log_list = user_loan_log_list;
    }

    public boolean is_contact() {
        return is_contact;
    }

    public void setIs_contact(boolean is_contact) {
        this.is_contact = is_contact;
    }


    public int getUnused_amount() {
        return unused_amount;
    }

    public void setUnused_amount(int unused_amount) {
        this.unused_amount = unused_amount;
    }

    public int getAmount_days() {
        return amount_days;
    }

    public void setAmount_days(int amount_days) {
        this.amount_days = amount_days;
    }

    public List<String> getAmounts() {
        return amounts;
    }

    public void setAmounts(List<String> amounts) {
        this.amounts = amounts;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCard_open_tip() {
        return card_open_tip;
    }

    public void setCard_open_tip(String card_open_tip) {
        this.card_open_tip = card_open_tip;
    }

    public String getTay_message() {
        return tay_message;
    }

    public void setTay_message(String tay_message) {
        this.tay_message = tay_message;
    }

    public String getUp_credit_line() {
        return up_credit_line;
    }

    public void setUp_credit_line(String up_credit_line) {
        this.up_credit_line = up_credit_line;
    }

    public FloatBannerInfoBean getSuspend_banner() {
        return suspend_banner;
    }

    public void setSuspend_banner(FloatBannerInfoBean suspend_banner) {
        this.suspend_banner = suspend_banner;
    }

    public boolean isIs_upload_app_install_info() {
        return is_upload_app_install_info;
    }

    public void setIs_upload_app_install_info(boolean is_upload_app_install_info) {
        this.is_upload_app_install_info = is_upload_app_install_info;
    }

    /**
     * A plain holder whose fields are public as well as wrapped by accessors, so callers can write
     * them directly and skip the setters. Its int status reads 0 when unset, and no constants for
     * it are declared here.
     */
    public static class Verify {
        public String icon;
        public String title;
        public String tag;
        public String link;
        public int status;
        public String title_tip;
        public String error_message;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle_tip() {
            return title_tip;
        }

        public void setTitle_tip(String title_tip) {
            this.title_tip = title_tip;
        }

        public String getError_message() {
            return error_message;
        }

        public void setError_message(String error_message) {
            this.error_message = error_message;
        }
    }

    /**
     * Describes one query entry with a title, a subtitle, an image, a jump string and an int type.
     * The type has no constants here and reads 0 when unset.
     */
    public static class QueryBean {

        private String query_subTitle;
        private String query_title;
        private String query_image;
        private String jump;
        private int type;

        public String getQuery_subTitle() {
            return query_subTitle;
        }

        public void setQuery_subTitle(String query_subTitle) {
            this.query_subTitle = query_subTitle;
        }

        public String getQuery_title() {
            return query_title;
        }

        public void setQuery_title(String query_title) {
            this.query_title = query_title;
        }

        public String getQuery_image() {
            return query_image;
        }

        public void setQuery_image(String query_image) {
            this.query_image = query_image;
        }

        public String getJump() {
            return jump;
        }

        public void setJump(String jump) {
            this.jump = jump;
        }


        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * ItemBean redeclares image_url and jump and overrides all four accessors to use them. Through
     * an ItemBean, the private fields inherited from BannerBean are therefore never read or
     * written. A caller holding it as a BannerBean still reaches these fields, because the calls
     * dispatch to the overrides. As a BannerBean subclass it is also Serializable.
     */
    public static class ItemBean extends BannerBean {
        private String image_url;
        private String jump;

        @Override
        public String getImage_url() {
            return image_url;
        }

        @Override
        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        @Override
        public String getJump() {
            return jump;
        }

        @Override
        public void setJump(String jump) {
            this.jump = jump;
        }
    }
}
