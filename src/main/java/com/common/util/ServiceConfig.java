/*
 * Holds server settings as static final strings: base URLs for a pre-release host, seven numbered
 * test hosts and one more test host, followed by a long list of short service keys grouped by app
 * area (registration, passwords, lending, identity checks, home, messages, data capture, mall,
 * addresses, coupons). The keys are bare action names, not paths or full URLs, and nothing here
 * picks a base URL or joins one with a key. Because every member is a compile-time constant, Java
 * inlines the values into any class that references them, so changing a value means recompiling
 * those callers too.
 */
package com.common.util;

/**
 * Service相关配置
 */
public class ServiceConfig {
    /**
     * Only this base URL uses https; the DTEST and RTEST hosts below use plain http. None of the
     * base URLs ends in a slash, so anything appended to them needs its own separator.
     */
    public static final String SERVICE_BASE_URL_ONLINE_PRE = "https://pre-www.apphost.example";

    /**
     * The numbered test hosts follow one pattern, dtestN-www on the same test domain, and nothing
     * here marks any of them as the default.
     */
    public static final String SERVICE_BASE_URL_DTEST1 = "http://dtest1-www.testhost.example";
    public static final String SERVICE_BASE_URL_DTEST2 = "http://dtest2-www.testhost.example";
    public static final String SERVICE_BASE_URL_DTEST3 = "http://dtest3-www.testhost.example";
    public static final String SERVICE_BASE_URL_DTEST4 = "http://dtest4-www.testhost.example";
    public static final String SERVICE_BASE_URL_DTEST5 = "http://dtest5-www.testhost.example";
    /**
     * This host label is dtest06, with a leading zero, while the other six use a single digit, so
     * building the name from the index (6 gives dtest6) would not match this URL.
     */
    public static final String SERVICE_BASE_URL_DTEST6 = "http://dtest06-www.testhost.example";
    public static final String SERVICE_BASE_URL_DTEST7 = "http://dtest7-www.testhost.example";

    /**
     * A separate rtest host, outside the numbered dtest series.
     */
    public static final String SERVICE_BASE_URL_RTEST = "http://rtest-www.testhost.example";

    /****************** 注册 ****************/
    public static final String SERVICE_URL_GETVERIFYCODE_KEY = "creditUserRegGetCode";          // 手机注册，获取短信验证码接口
    public static final String SERVICE_URL_REGISTER_KEY = "creditUserRegister";    // 用户注册
    /**
     * This value uses snake_case, unlike the camelCase keys around it, so a lookup has to keep the
     * underscores exactly.
     */
    public static final String SERVICE_URL_REGISTERPROTOCAL_KEY = "register_protocol_url"; // 用户注册协议


    /****************** 密码 ****************/
    public static final String SERVICE_URL_SETPAYPWD_KEY = "creditUserSetPaypassword";           // 设置支付密码
    /**
     * This value and the next begin with an upper-case letter, unlike most creditUser keys, so
     * they must be used with their case exactly as written.
     */
    public static final String SERVICR_URL_PAY_PAW_CODE = "ChangePayPwdCode";    // 修改支付密码——第一步
    public static final String SERVICR_URL_PAY_PAW_SAVE = "NewChangePaypassword"; // 保存支付密码——第二步

    public static final String SERVICE_URL_LOGIN_KEY = "creditUserLogin";         // 登录
    public static final String SERVICE_URL_RESETPWD_GETVERIFYCODE_KEY = "creditUserResetPwdCode";       // 重置密码发验证码
    public static final String SERVICE_URL_RESETPWD_KEY = "creditUserResetPassword";              // 重置密码
    /**
     * The constant name says forget-password, but the value is creditUserChangePwd; go by the
     * value when tracing which service is named.
     */
    public static final String SERVICE_URL_FORGETPWD_KEY = "creditUserChangePwd";              // 忘记密码
    public static final String SERVICE_URL_SAVECONTACTS_KEY = "creditCardSaveContacts";           // 保存联系方式
    public static final String SERVICE_URL_GETREATION_KEY = "creditCardGetContacts";              // 获取联系方式
    public static final String SERVICE_URL_RESETPAYPWD_KEY = "creditUserResetPayPassword";         // 重置支付密码
    public static final String SERVICE_URL_ZMXYFEEDBACK_KEY = "creditZmMobileResultSave";           // 芝麻信用反馈
    public static final String SERVICE_URL_GETCREDITPARM_KEY = "creditZmMobileApi";                // 获取芝麻信用授权参数
    public static final String SERVICE_URL_BR_SDK = "BrSdk";
    public static final String SERVICE_URL_GET_ZM_VERIFY_URL_KEY = "creditZmVerifyUrl";        // 获取芝麻H5页面的URL
    public static final String SERVICE_URL_QUICKLOGIN = "creditUserQuickLogin";                     // 快速登录
    public static final String SERVICE_URL_RESETPWD_VERIFY_KEY = "creditUserVerifyResetPassword";   // 重置密码校验
    public static final String SERVICE_URL_POST_GXB = "creditGxbVerifyUrl";


    /****************** 借款 ****************/
    public static final String SERVICE_URL_ADD_BANKCARD_KEY = "creditCardAddBankCard";            // 添加银行卡
    /**
     * The name says get banks, but the value asks for bank card info; the card list and add keys
     * for the mall flow are at the end of the mall group.
     */
    public static final String SERVICE_URL_GETBANKS_KEY = "creditCardBankCardInfo";                    // 获取银行卡信息接口
    public static final String SERVICE_URL_REQUEST_LEND_KEY = "creditLoanApplyLoan";       // 申请借款 提交生成借款订单
    public static final String SERVICE_URL_LIMIT_LIST = "creditCardGetCardInfo";           // 根据额度显示取提额列表
    public static final String SERVICE_URL_CREDIT_LOAN_GET_MY_LOAN_STAGING = "creditLoanGetMyLoanStaging";           // 分期显示借订单
    public static final String SERVICE_URL_POST_GETCOUPON = "creditLoanRepayGetCoupon";   // 还款领取优惠券

    /****************** 身份校验 ****************/
    public static final String SERVICE_URL_CONFIGQUATO_KEY = "creditCardGetVerificationInfo";     // 根据身份认证配置额度
    public static final String SERVICE_URL_LOGOUT_KEY = "creditUserLogout";             // 退出
    /**
     * A V2 variant of the verification-info key above; both stay defined as distinct strings, so
     * switching constants changes which service is named.
     */
    public static final String SERVICE_URL_CONFIGQUATO_V2_KEY = "creditCardGetVerificationInfoV2";// 配置额度version2

    /****************** 首页 ****************/
    public static final String SERVICE_URL_INDEX = "creditAppIndex";             //首页
    public static final String SERVICE_STORE_URL_INDEX = "creditStoreAppIndex";             //特色首页
    public static final String SERVICE_URL_INDEX_TAB = "creditAppHomeTab";             // 首页Tab数据
    /**
     * This is not the same string as Constant.MAIN_DIALOG_KEY, whose value is MAIN_DIALOG_KEY, so
     * the two constants cannot be used in place of each other.
     */
    public static final String SERVICE_URL_MAIN_DIALOG_KEY = "noticePopBox";             // 首页弹窗
    /****************** 我的 ****************/
    public static final String SERVICE_URL_MY_TAB = "creditUserGetInfo";  //我的TAB
    public static final String SERVICE_URL_FEED_BACK = "creditInfoFeedback";  //提交反馈
    /****************** 消息 ****************/
    public static final String SERVICE_URL_POST_MESSAGE = "creditNoticeCenter";   //消息中心接口
    /**
     * A companion to the message-center key above: same prefix, with a Header suffix for the tab
     * part.
     */
    public static final String SERVICE_URL_POST_MESSAGE_TAB = "creditNoticeCenterHeader";   // 消息TAB的接口地址
    /****************** 自动采集 ****************/
    public static final String SERVICE_URL_UPDATA_INFO = "creditInfoUploadContents";   //小程序采集接口
    public static final String SERVICE_URL_GET_ICEK_REDIT_TOKEN = "creditInfoGetIceKreditToken";   //获取服务端生成的客户端认证token接口
    public static final String SERVICE_URL_POST_ICEK_REDIT_CHANGED = "creditInfoChangeAlipayStatus";   //更改支付宝切换状态
    public static final String SERVICE_URL_DEVICE_REPOET = "creditAppDeviceReport"; // 设备信息上报

    /**
     * These OpenApi contact keys parallel the creditCard contact keys in the password group; the
     * two pairs are different strings, so choosing one pair or the other decides which service a
     * request names.
     */
    public static final String SERVICE_URL_OPENAPI_SAVECONTACTS_KEY = "OpenApiSaveContacts";           // 保存联系方式_通讯录
    public static final String SERVICE_URL_OPENAPI_GETREATION_KEY = "OpenApiGetContacts";              // 获取联系方式_通讯录

    /****************** 验证相关 ****************/
    public static final String SERVICE_URL_POST_VERIFICATION = "CreditUserCheckSignCode"; //短信验证码验证接口
    public static final String SERVICE_URL_PRODUCT_CLASSIFY = "creditProductClassify"; // 商品分类
    public static final String SERVICE_URL_POST_GETPICCODE = "CreditUserGetPicCode";    //登陆页获取图形验证码

    /*****************微信支付宝上传*************************/
    public static final String SERVICE_URL_PLATFORM_UPLOAD = "creditInfoCaptureUpload";  // 区分平台的上传信息
    public static final String SERVICE_URL_ZFB_UPLOAD = "creditInfoCaptureAlipayInfoUpload";// 支付宝自动采集上传

    public static final String SERVICE_URL_MOXIE_ALIPAY = "creditInfoMoxieAlipayTask"; // 魔蝎数据
    public static final String SERVICE_URL_MOXIE_EMAIL_BILLS = "creditInfoMoxieCreditTask"; // 魔蝎的邮箱账单

    public static final String SERVICE_URL_GETPICLIST_KEY = "creditPictureGetPicList";        // 获取图片列表接口
    /**
     * Compare SERVICE_URL_UPLOADIMG_REPAY_KEY further down: its value creditPictureUploadImg
     * differs from this one only in the ending (Img versus Image), so the two are easy to mix up.
     */
    public static final String SERVICE_URL_UPLOADIMAGE_KEY = "creditPictureUploadImage";      // 上传图片
    /**
     * This key, together with the check-old-password key below and the two pay-password keys near
     * the top, all deal with the pay password but use three different naming styles.
     */
    public static final String SERVICR_URL_UPDATA_TRADE_PAW = "creditUserChangePaypassword";  // 修改交易密码
    public static final String SERVICE_URL_OPEN_API_SAVE_PERSONAL_DETAILS = "OpenApiSavePersonInfo";  // 提交个人详细资料，第三方接口
    public static final String SERVICE_URL_OPEN_APIGET_PERSONAL_DETAILS = "OpenApiGetPersonInfo";     // 获取个人详细资料，第三方接口
    public static final String SERVICE_URL_OPEN_API_UPLOAD_KEY = "OpenApiOcrPic";               // 身份认证的图片
    public static final String SERVICE_URL_UPDATE_REDPACKET = "creditUpdateRedPacket";            // 更新虚拟红包

    public static final String SERVICE_URL_REPAYMENT_LIST = "creditLoanGetMyLoan";        // 获取我的还款列表
    /**
     * The only key with an action prefix; it keeps its lower-case start.
     */
    public static final String SERVICR_URL_CHECK_TRADE_PAW = "actionCheckOldPaypassword";  // 检测旧支付密码接口
    public static final String SERVICR_URL_UPLOAD_LOCATION = "creditInfoUploadLocation";   // 位置信息上传接口
    public static final String SERVICE_URL_CREDITINFOCAPTURE_INIT = "creditInfoCaptureInit";//config      配置
    /*******************公积金页面*************************/
    public static final String SERVICE_URL_GJJ_LOGIN_WAY = "creditCardHouseFundLoginMethods";
    public static final String SERVICE_URL_GJJ_CAIJI_INFO = "creditInfoSubmitHouseFundReq"; // 公积金采集信息
    public static final String SERVICE_URL_MY_LOAN = "creditLoanGetMyOrders";         //借款订单
    /***************消息提示弹层*****************/
    public static final String SERVICE_URL_NOTICEPOPLIST = "creditNoticePopList";
    public static final String SERVICE_URL_NOTICE_START = "creditNoticeStartPop";
    public static final String SERVICE_URL_NOTICE_MY_PACKET = "creditMyPacket";//我的虚拟红包
    /**
     * The slower variant points to the coupon-list service instead of sharing the red-packet
     * value.
     */
    public static final String SERVICE_URL_NOTICE_MY_PACKET_SLOW = "creditMyCouponList";//我的虚拟红包 龟速版
    public static final String SERVICE_URL_ACTIVE_SHOW_TOP = "creditAppActiveShow";//获取活动入口
    /********************** 商城 **********************/
    public static final String SERVICE_URL_POST_PRODUCT_LIST = "creditProductList";     // 商品列表接口
    public static final String SERVICE_URL_POST_PRODUCT_DETAIL = "creditProductDetails";  // 商品详情接口
    public static final String SERVICE_URL_POST_CREDIT_CONFIRM_LOAN = "creditConfirmLoan"; // 确认借款页面
    /**
     * A V2 variant of confirm-loan; its value is under the creditLoan prefix, while the first one
     * is not.
     */
    public static final String SERVICE_URL_GET_LOAN_CONFIRM = "creditLoanGetConfirmLoan"; // 确认借款页面V2
    /**
     * These mall bank keys are separate strings from the creditCard bank-card keys in the lending
     * group.
     */
    public static final String SERVICE_URL_POST_NEW_BANKLIST = "creditBankList"; // 获取银行卡列表
    public static final String SERVICE_URL_POST_NEW_ADDBANK = "creditAddCard"; // 添加和修改银行卡

    /****************** 邀请 ****************/
    public static final String SERVICE_URL_SEND_INVITE_SMS = "creditSendInviteSms"; // 发送邀请短信

    /****************** 寄送地址 ****************/
    public static final String SERVICE_URL_POST_GET_ADDRESS_LIST = "administrativeAddress";    // 获取省市区
    /**
     * Address keys, apart from the region lookup key above, start with an upper-case letter and
     * have no credit prefix.
     */
    public static final String SERVICE_URL_POST_ADDRESS_ADD = "AddStoreAddress";    // 新增地址
    public static final String SERVICE_URL_POST_ADDRESS_DELETE = "DeleteAddress";    // 删除地址
    public static final String SERVICE_URL_POST_ADDRESS_UPDATE = "UpdateAddress";    // 修改地址
    public static final String SERVICE_URL_POST_ADDRESS_LIST = "AddressList";         // 获取地址列表
    /****************** 回款日历 ****************/
    public static final String SERVICE_URL_POST_CALENDAR = "calendar";                // 回款日历

    /**************** 增大额度*********************/
    public static final String SERVICE_URL_POST_UPDATE_AUTH_LIMIT = "creditUpdateAuthLimitUrl";  // 更新增大额度

    /**************** BI 信息统计*******************/
    public static final String SERVICE_URL_POST_BILL_AUTHENTICATION_INFO = "getCreditVerificationInfo"; //获取账单认证信息
    public static final String SERVICE_URL_POST_GROWING_IO_BI = "BIDataStatistics"; // GrowingIO 协议提交

    public static final String SERVICE_URL_REPAYLIST_CANUSE_VOUCHER = "creditGetUserLoanList"; // 可使用抵用券的还款订单列表

    /*************** 添加银行卡 ********************/
    public static final String SERVICE_URL_POST_BANKCARD_AUTHENTICATION = "creditBankcardauthentication"; // 添加输入卡号
    public static final String SERVICE_URL_POST_SZLM = "uploadSmengDid"; // 上传did

    /******************抵用券*********************/
    public static final String SERVICE_URL_USE_VOUCHER = "creditCouponDeductible"; // 使用抵用券减免

    /**********侧边栏**********/
    public static final String SERVICE_URL_GET_POP_NOTICEINFO = "popNoticeInfo"; // 获取侧边栏信息
    /**
     * Fetches every popup in one call; the side-panel key above covers only the side panel.
     */
    public static final String SERVICE_URL_POST_POP_ALL_BOX = "popAllBox"; // 获取全部弹窗
    /**********商店**********/
    public static final String SERVICE_URL_POST_BROWSE_OPERATE_PRODUCT = "ExpectGoodsRecordEdit"; // 加入期望商品及浏览记录
    public static final String SERVICE_URL_POST_MY_BROWSE = "ExpectGoodsRecordList"; // 期望商品及我的浏览
    public static final String SERVICE_URL_POST_COLLECT_OPERATE_PRODUCT = "NewExpectGoodsEdit"; // 编辑我的收藏
    public static final String SERVICE_URL_POST_MY_COLLECTION = "NewExpectGoodsList"; // 我的收藏列表

    /**
     * The search keys cover hot and recent records, deleting a record, keyword results and
     * type-ahead matches, all under the Product prefix.
     */
    public static final String SERVICE_URL_POST_PRODUCT_SEARCH_RECORD = "ProductSearchTipAndHotRecord"; // 商品搜索记录接口
    public static final String SERVICE_URL_POST_PRODUCT_SEARCH_DELETE = "ProductRemoveRecord"; // 商品搜索记录删除接口
    public static final String SERVICE_URL_POST_PRODUCT_SERACH_LIST = "ProductSearchKeyword"; // 商品关键字搜索接口
    public static final String SERVICE_URL_POST_PRODUCT_SEARCH_MATCH_TIPS = "ProductSearchMatchTip"; // 商品搜索的自动匹配列表

    /**
     * Cart flow keys: edit the cart, list it, then place the order from it.
     */
    public static final String SERVICE_URL_POST_SHOPPING_CART_EDIT = "ShoppingCartEdit"; // 加入购物车
    public static final String SERVICE_URL_POST_SHOPPING_CART_LIST = "ShoppingCartList"; // 商城购物车列表
    public static final String SERVICE_URL_POST_SHOPPING_CART_GET_ORDER = "ShoppingCartGetOrder"; // 购物车确认下单

    /***********************标签******************************/
    public static final String SERVICE_URL_SAVE_PERSONAL_BASE= "creditInfoSavePersonInfo";
    public static final String SERVICE_URL_SAVE_WORKINFO_KEY = "creditCardSaveWorkInfo";
    public static final String SERVICE_URL_GET_WORKINFO_KEY = "creditCardGetWorkInfo";

    public static final String SERVICE_URL_POST_NOTICE_SHOW_ACTIVITY = "NoticeShowActivity"; // 首页弹窗上报接口
    public static final String SERVICE_URL_GET_DISCOVER = "discoverApp";
    public static final String SERVICE_URL_POST_MY_SETTING = "creditUserGetMySetting";// 我的设置
    public static final String SERVICE_URL_GET_CREDIT_APP_REPAY_TIP= "creditAppRepayTip";

    /**
     * The creditCard pair for personal details, separate from the OpenApi person-info keys in the
     * image group.
     */
    public static final String SERVICE_URL_GET_PERSONAL_DETAILS = "creditCardGetPersonInfo";
    public static final String SERVICE_URL_SAVE_PERSONAL_DETAILS = "creditCardSavePersonInfo";

    /**
     * The list key and the single red-packet key differ only by the List suffix.
     */
    public static final String SERVICE_URL_GET_RED_PACKET_LIST = "RedpacketList";
    public static final String SERVICE_URL_GET_RED_PACKET = "Redpacket";
    public static final String SERVICE_URL_UPLOADIMG_REPAY_KEY = "creditPictureUploadImg";

    public static final String SERVICE_URL_REDROUND = "creditHotDot"; // 查询hot_dot
    /**
     * The notice and sign keys share the wbFaceOcr prefix; the constant name SGIN stays as
     * spelled.
     */
    public static final String SERVICE_URL_WB_FACE_OCR_NOTICE = "wbFaceOcrNotice";//微众活体检测提醒
    public static final String SERVICE_URL_WB_FACE_OCR_SGIN = "wbFaceOcrSign";//微众活体检测签名
    public static final String SERVICE_URL_FACE_PLUS_OCR = "FacePlusIdcard";
    public static final String SERVICE_URL_GET_VERIFYCODE_BY_CARD = "creditCardGetCode"; // 获取验证码接口

    public static final String SERVICE_URL_CREDITAPPUSERCREDIT_TOP = "creditAppUserCreditTop";//我的额度
    public static final String SERVICE_URL_UPLOAD_ALIPAY_URI = "uploadAlipayUri";//用户点击支付宝授权时上传的uri

    public static final String SERVICE_URL_POST_SERVICE="kefuUrl";         //客服相关

    /**
     * Home-page extras: bottom recommendations, the tab-bar list and the multi-style home, each a
     * separate key.
     */
    public static final String SERVICE_URL_HOME_GUESS = "creditAppIndexGuess";        //首页底部商品推荐
    public static final String SERVICE_URL_TAB_BAR_LIST = "creditTabBarList";        //获取tab栏列表
    public static final String SERVICE_URL_MULTI_INDEX = "creditAppMultiIndex";        //多彩首页


    // 领券中心
    public static final String SERVICE_URL_MYPACKET = "creditMyPacket";
    /**
     * Names the confirm-failed-loan service under the creditLoan prefix and has no group header of
     * its own.
     */
    public static final String SERVICE_URL_CONFIRMFAILED="creditLoanConfirmFailedLoan";
}
