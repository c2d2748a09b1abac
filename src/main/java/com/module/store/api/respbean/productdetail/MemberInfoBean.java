/*
 * Groups the member block of a product detail response: an image, a left-side description, a tip
 * and a jump link, all strings stored and returned without checks.
 */
package com.module.store.api.respbean.productdetail;

public class MemberInfoBean {

    /**
     * 会员图片
     */
    private String memberImage;
    /**
     * 会员左侧描述
     */
    private String memberDesc;
    /**
     * 会员tip
     */
    private String memberTip;
    /**
     * 会员跳转链接
     */
    private String memberJump;

    public String getMemberImage() {
        return memberImage;
    }

    public void setMemberImage(String memberImage) {
        this.memberImage = memberImage;
    }

    public String getMemberDesc() {
        return memberDesc;
    }

    public void setMemberDesc(String memberDesc) {
        this.memberDesc = memberDesc;
    }

    public String getMemberTip() {
        return memberTip;
    }

    public void setMemberTip(String memberTip) {
        this.memberTip = memberTip;
    }

    /**
     * memberJump is returned as the raw string; resolving it as a link is left to the caller.
     */
    public String getMemberJump() {
        return memberJump;
    }

    public void setMemberJump(String memberJump) {
        this.memberJump = memberJump;
    }
}
