/*
 * Carries an id and an optional Param block describing how to start a task in the client library,
 * and turns that block into the library's MxParam. Param fields are filled through setters or left
 * at their defaults, and convert copies each one onto a new MxParam, turning three boolean flags
 * into YES or NO strings and falling back to MxConfig's API key when none is given. convert reads
 * the fields as they stand at call time, so every setting must be made before calling it.
 */
package com.common.router.entity.cc;

import com.common.router.CommandEntity;
import com.data.moxie.MxConfig;
import com.framework.utils.StringUtil;
import com.moxie.client.model.MxParam;
import com.moxie.client.model.TitleParams;

import java.util.HashMap;

public class MoxieWrapperCommandEntity extends CommandEntity {
    /**
     * Plain integer carried next to moxie_info; 0 when not set.
     */
    private int id;
    /**
     * Null until set, so callers must check it before calling convert on it.
     */
    private Param moxie_info;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Param getMoxie_info() {
        return moxie_info;
    }

    public void setMoxie_info(Param moxie_info) {
        this.moxie_info = moxie_info;
    }

    /**
     * Every field except loadingViewText, loginCustom and titleParams starts with a non-null
     * default, so a Param filled only partly still converts with non-null values for the rest;
     * those three are passed to MxParam as null unless set.
     */
    public static final class Param {
        /**
         * 任务类型
         */
        private String taskType = "";
        /**
         * 魔蝎用户ID
         */
        private String mxUserId = "";
        /**
         * 魔蝎APIKEY，为空时使用默认配置
         */
        private String mxApiKey = "";
        /**
         * 魔蝎主题色
         */
        private String themeColor = "#1782e0";
        /**
         * 协议地址
         */
        private String agreementUrl = "https://api.51datakey.com/h5/agreement.html";
        /**
         * 协议显示名称
         */
        private String agreementEntryText = "同意数据获取协议";
        /**
         * 在失败时，点击确定是否退出认证
         */
        private boolean quitOnFail = false;
        /**
         * 是否关闭本地缓存登录。 true：不使用缓存登录； false：使用缓存登录； 默认false；
         */
        private boolean cacheDisable = false;
        /**
         * 是否采集完成后退出SDK。 true：采集完成后退出SDK； false：采集完成后不退出SDK，等待回调； 默认false。
         */
        private boolean quitOnLoginDone = false;
        /**
         * 运营商登录多版本配置，示例：{“10086”:”station1”}
         */
        private String loginVersion = "";
        /**
         * 加载页文字显示
         */
        private String loadingViewText = null;
        /**
         * 是否禁止返回按钮点击.默认false
         */
        private boolean quitDisable = false;
        /**
         * 用户个人信息：{“idcard”: “身份证”,”name”: “姓名”,”phone”: “手机号”}
         */
        private HashMap<String, String> userBaseInfo = new HashMap<>();
        /**
         * 业务自定义map
         */
        private HashMap<String, String> loginCustom = null;
        /**
         * 业务自定义统计字段标识
         */
        private String itemCode = "";
        /**
         * 业务自定义字段说明
         */
        private String itemType = "";
        /**
         * Banner 背景颜色
         */
        private String bannerBgColor = "#1782e0";
        /**
         * Banner 文字颜色
         */
        private String bannerTxtColor = "#ffffff";
        /**
         * Banner 文字默认内容
         */
        private String bannerTxtContent = "";
        /**
         * 邮箱认证渠道标识 sdk私有参数 【必填，默认填写sdk即可】
         */
        private String subType = "sdk";
        /**
         * 是否显示其它登录方式(NO ,YES);默认 NO
         */
        private String loginOthersHide = "NO";
        /**
         * 默认登陆选项,根据登陆类型,自动定位到对应类型的登陆界面
         */
        private String loginType = "";

        /**
         * Passed whole to setExtendParams; it starts as an empty map, but setExtendParams accepts
         * null and convert then passes null on.
         */
        private HashMap<String, String> extendParams = new HashMap<>();

        /**
         * 标题栏参数
         */
        private TitleParams titleParams = null;


        /**
         * Builds a new MxParam on each call by copying every field across in turn; the only field
         * of this Param it changes is mxApiKey, and only when that key is blank.
         */
        public MxParam convert() {
            MxParam mxParam = new MxParam();
            //任务类型
            mxParam.setFunction(this.taskType);
            mxParam.setUserId(this.mxUserId);
            // A blank key, as StringUtil.isBlank decides, is replaced by MxConfig.getApiKey() and
            // stored back in the field, so later calls to getMxApiKey or convert see the
            // configured key instead of the blank one.
            if (StringUtil.isBlank(mxApiKey)) {
                mxApiKey = MxConfig.getApiKey();
            }
            // Set after the fallback, so the MxParam gets either the given key or the configured
            // one.
            mxParam.setApiKey(this.mxApiKey);
            mxParam.setThemeColor(this.themeColor);

            // Agreement URL and entry text keep their defaults unless setters replaced them.
            mxParam.setAgreementUrl(this.agreementUrl);
            mxParam.setAgreementEntryText(this.agreementEntryText);

            // These setters take strings, so each flag maps true to "YES" and false to "NO"; with
            // the defaults all three become "NO".
            mxParam.setQuitOnFail(quitOnFail ? "YES" : "NO");
            mxParam.setCacheDisable(cacheDisable ? "YES" : "NO");
            mxParam.setQuitLoginDone(quitOnLoginDone ? "YES" : "NO");
            mxParam.setLoginVersion(this.loginVersion);
            mxParam.setLoadingViewText(loadingViewText);
            // quitDisable goes in as a plain boolean, not as a YES/NO string like the three flags
            // above.
            mxParam.setQuitDisable(quitDisable);
            // The Param's own map objects are handed to the setter, not copies made here.
            mxParam.setUserBaseInfo(this.userBaseInfo);
            mxParam.setLoginCustom(this.loginCustom);
            mxParam.setItemCode(itemCode);
            mxParam.setItemType(itemType);

            //banner配色
            mxParam.setBannerBgColor(bannerBgColor);
            mxParam.setBannerTxtColor(bannerTxtColor);
            mxParam.setBannerTxtContent(bannerTxtContent);

            //渠道 邮箱认证使用
            mxParam.setSubType(subType);

            //是否显示其它登录方式
            mxParam.setLoginOthersHide(loginOthersHide);

            //默认登陆类型
            mxParam.setLoginType(loginType);
            mxParam.setExtendParams(extendParams);
            mxParam.setTitleParams(titleParams);
            // Nothing is cached; two calls return two separate MxParam objects.
            return mxParam;
        }

        public String getTaskType() {
            return taskType;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        public String getMxUserId() {
            return mxUserId;
        }

        public void setMxUserId(String mxUserId) {
            this.mxUserId = mxUserId;
        }

        /**
         * Before convert runs this returns the value as set; after convert it returns the
         * configured key if the set value was blank.
         */
        public String getMxApiKey() {
            return mxApiKey;
        }

        public void setMxApiKey(String mxApiKey) {
            this.mxApiKey = mxApiKey;
        }

        public String getThemeColor() {
            return themeColor;
        }

        public void setThemeColor(String themeColor) {
            this.themeColor = themeColor;
        }

        public String getAgreementUrl() {
            return agreementUrl;
        }

        public void setAgreementUrl(String agreementUrl) {
            this.agreementUrl = agreementUrl;
        }

        public String getAgreementEntryText() {
            return agreementEntryText;
        }

        public void setAgreementEntryText(String agreementEntryText) {
            this.agreementEntryText = agreementEntryText;
        }

        public boolean isQuitOnFail() {
            return quitOnFail;
        }

        public void setQuitOnFail(boolean quitOnFail) {
            this.quitOnFail = quitOnFail;
        }

        public boolean isCacheDisable() {
            return cacheDisable;
        }

        public void setCacheDisable(boolean cacheDisable) {
            this.cacheDisable = cacheDisable;
        }

        public boolean isQuitOnLoginDone() {
            return quitOnLoginDone;
        }

        public void setQuitOnLoginDone(boolean quitOnLoginDone) {
            this.quitOnLoginDone = quitOnLoginDone;
        }

        public String getLoginVersion() {
            return loginVersion;
        }

        public void setLoginVersion(String loginVersion) {
            this.loginVersion = loginVersion;
        }

        public String getLoadingViewText() {
            return loadingViewText;
        }

        public void setLoadingViewText(String loadingViewText) {
            this.loadingViewText = loadingViewText;
        }

        public boolean isQuitDisable() {
            return quitDisable;
        }

        public void setQuitDisable(boolean quitDisable) {
            this.quitDisable = quitDisable;
        }

        /**
         * Returns the stored map itself, so entries put through it become part of what convert
         * passes on.
         */
        public HashMap<String, String> getUserBaseInfo() {
            return userBaseInfo;
        }

        public void setUserBaseInfo(HashMap<String, String> userBaseInfo) {
            this.userBaseInfo = userBaseInfo;
        }

        /**
         * Null unless set, since loginCustom has no default map.
         */
        public HashMap<String, String> getLoginCustom() {
            return loginCustom;
        }

        public void setLoginCustom(HashMap<String, String> loginCustom) {
            this.loginCustom = loginCustom;
        }

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public String getBannerBgColor() {
            return bannerBgColor;
        }

        public void setBannerBgColor(String bannerBgColor) {
            this.bannerBgColor = bannerBgColor;
        }

        public String getBannerTxtColor() {
            return bannerTxtColor;
        }

        public void setBannerTxtColor(String bannerTxtColor) {
            this.bannerTxtColor = bannerTxtColor;
        }

        public String getBannerTxtContent() {
            return bannerTxtContent;
        }

        public void setBannerTxtContent(String bannerTxtContent) {
            this.bannerTxtContent = bannerTxtContent;
        }

        public String getSubType() {
            return subType;
        }

        public void setSubType(String subType) {
            this.subType = subType;
        }

        /**
         * Already a string, "NO" by default, and copied to MxParam unchanged, unlike the boolean
         * flags that convert turns into YES or NO.
         */
        public String getLoginOthersHide() {
            return loginOthersHide;
        }

        public void setLoginOthersHide(String loginOthersHide) {
            this.loginOthersHide = loginOthersHide;
        }

        public String getLoginType() {
            return loginType;
        }

        public void setLoginType(String loginType) {
            this.loginType = loginType;
        }

        public HashMap<String, String> getExtendParams() {
            return extendParams;
        }

        public void setExtendParams(HashMap<String, String> extendParams) {
            this.extendParams = extendParams;
        }

        /**
         * Null unless set; convert then passes null as the title settings.
         */
        public TitleParams getTitleParams() {
            return titleParams;
        }

        public void setTitleParams(TitleParams titleParams) {
            this.titleParams = titleParams;
        }
    }
}
