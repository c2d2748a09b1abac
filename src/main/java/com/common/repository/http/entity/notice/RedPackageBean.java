/*
 * Data for a red packet popup: an int type, an id, an open flag, an amount, a subtitle, a link and
 * optional share content. The bean and its nested ShareBean are Serializable, so the popup data
 * can be handed around as one object.
 */
package com.common.repository.http.entity.notice;

import java.io.Serializable;

/**
 * 红包弹框; type 1 慢红包 2 红包, is_open "1"/"2".
 */
public class RedPackageBean implements Serializable {
    /**
     * A type that is never set stays 0, which is neither of the two codes in the class doc.
     */
    private int type;
    private String id;
    /**
     * Kept as a String, not an int, so it must be compared as text. Calling "1".equals(is_open)
     * also handles a null value without throwing.
     */
    private String is_open;
    /**
     * The amount is a display string. No number parsing happens here.
     */
    private String amount;
    private String sub_title;
    private String link_url;
    /**
     * May be null when there is nothing to share. Its fields are read only after that check.
     */
    private ShareBean share;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_open() {
        return is_open;
    }

    public void setIs_open(String is_open) {
        this.is_open = is_open;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    /**
     * Title, body, logo and url for a share action. It is Serializable because it is reachable
     * from the outer bean.
     */
    public static class ShareBean implements Serializable {
        private String share_title;
        private String share_body;
        private String share_logo;
        private String share_url;

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_body() {
            return share_body;
        }

        public void setShare_body(String share_body) {
            this.share_body = share_body;
        }

        public String getShare_logo() {
            return share_logo;
        }

        public void setShare_logo(String share_logo) {
            this.share_logo = share_logo;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }
    }
}
