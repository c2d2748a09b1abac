package com.common.router.entity.wechat;

import com.common.router.CommandEntity;

import java.io.Serializable;

/**
 * 打开微信小程序; passed as Serializable to WXEntryActivity.
 */
public class GotoWeChatCommandEntity extends CommandEntity {

    private WechatMini wechatmini;

    public WechatMini getWechatmini() {
        return wechatmini;
    }

    public void setWechatmini(WechatMini wechatmini) {
        this.wechatmini = wechatmini;
    }

    public static class WechatMini implements Serializable {
        private String userName;
        private String path;
        private String callback;
        private String passthroughData;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getCallback() {
            return callback;
        }

        public void setCallback(String callback) {
            this.callback = callback;
        }

        public String getPassthroughData() {
            return passthroughData;
        }

        public void setPassthroughData(String passthroughData) {
            this.passthroughData = passthroughData;
        }
    }
}
