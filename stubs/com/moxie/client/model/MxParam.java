// Stand-in for the Moxie SDK's task parameters (not served): holds what the app sets.
package com.moxie.client.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Unlike the SDK class, this stub has setters only, with no getters and no function-name
 * constants, so nothing set here can be read back through it.
 */
public class MxParam implements Serializable {
    private String function;
    private String userId;
    private String apiKey;
    private String themeColor;
    private String agreementUrl;
    private String agreementEntryText;
    private String quitOnFail;
    private String cacheDisable;
    private String quitLoginDone;
    private String loginVersion;
    private String loadingViewText;
    private boolean quitDisable;
    private HashMap<String, String> userBaseInfo;
    private HashMap<String, String> loginCustom;
    private String itemCode;
    private String itemType;
    private String bannerBgColor;
    private String bannerTxtColor;
    private String bannerTxtContent;
    private String subType;
    private String loginOthersHide;
    private String loginType;
    private HashMap<String, String> extendParams;
    private TitleParams titleParams;

    public void setFunction(String function) {
        this.function = function;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public void setAgreementEntryText(String agreementEntryText) {
        this.agreementEntryText = agreementEntryText;
    }

    public void setQuitOnFail(String quitOnFail) {
        this.quitOnFail = quitOnFail;
    }

    public void setCacheDisable(String cacheDisable) {
        this.cacheDisable = cacheDisable;
    }

    public void setQuitLoginDone(String quitLoginDone) {
        this.quitLoginDone = quitLoginDone;
    }

    public void setLoginVersion(String loginVersion) {
        this.loginVersion = loginVersion;
    }

    public void setLoadingViewText(String loadingViewText) {
        this.loadingViewText = loadingViewText;
    }

    public void setQuitDisable(boolean quitDisable) {
        this.quitDisable = quitDisable;
    }

    public void setUserBaseInfo(HashMap<String, String> userBaseInfo) {
        this.userBaseInfo = userBaseInfo;
    }

    public void setLoginCustom(HashMap<String, String> loginCustom) {
        this.loginCustom = loginCustom;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setBannerBgColor(String bannerBgColor) {
        this.bannerBgColor = bannerBgColor;
    }

    public void setBannerTxtColor(String bannerTxtColor) {
        this.bannerTxtColor = bannerTxtColor;
    }

    public void setBannerTxtContent(String bannerTxtContent) {
        this.bannerTxtContent = bannerTxtContent;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setLoginOthersHide(String loginOthersHide) {
        this.loginOthersHide = loginOthersHide;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setExtendParams(HashMap<String, String> extendParams) {
        this.extendParams = extendParams;
    }

    public void setTitleParams(TitleParams titleParams) {
        this.titleParams = titleParams;
    }
}
