/*
 * Collects string constants for the app's remote services. It starts with a set of base addresses,
 * one per server environment. Many short keys follow, mostly one for each server operation, such
 * as login, loan application, bank card binding, product listing or address editing. The keys are
 * bare identifiers rather than addresses, so the code that sends a request must pair them with a
 * base address. Nothing in this class chooses an environment or joins a key to a base. The class
 * holds no state and no methods, so nothing here depends on call order.
 */
package com.welriza.common.util;

/**
 * Every member is a public static final String set from a literal, which makes it a compile-time
 * constant. The Java compiler copies each value into every class that reads it, so after a value
 * changes, each class using it must be recompiled or it keeps the old string. Renaming a constant
 * only affects Java references, while editing its value changes what every reader receives.
 */
public class ServiceConfig {

	/**
	 * 官网商城地址
	 */
	public static final String SERVICE_BASE_URL_PRODUCT = "https://www.mall.example";
	/**
	 * This pre-release base sits on a different host domain from all the others, so switching to
	 * it changes more than a subdomain prefix. Like the production base and the dtest3 to dtest5
	 * bases, it uses https.
	 */
	public static final String SERVICE_BASE_URL_ONLINE_PRE = "https://pre-store.credit.example";
	/**
	 * The dev, dtest1, dtest2 and rtest bases use plain http while the rest use https. On Android,
	 * plain http requests succeed only where the app's network security settings allow cleartext
	 * traffic, so whether a build can reach one of these bases can depend on that setting.
	 */
	public static final String SERVICE_BASE_URL_DEV = "http://dev-www.mall.example";
	/**
	 * The numbered test bases dtest1 to dtest5 differ only in the subdomain prefix of the same
	 * host. Adding another one by copying a line also copies that line's scheme.
	 */
	public static final String SERVICE_BASE_URL_DTEST1 = "http://dtest1-www.mall.example";
	public static final String SERVICE_BASE_URL_DTEST2 = "http://dtest2-www.mall.example";
	/**
	 * From dtest3 onward the numbered test bases switch from http to https, so a client pointed at
	 * them makes TLS connections where dtest1 and dtest2 do not.
	 */
	public static final String SERVICE_BASE_URL_DTEST3 = "https://dtest3-www.mall.example";
	public static final String SERVICE_BASE_URL_DTEST4 = "https://dtest4-www.mall.example";
	public static final String SERVICE_BASE_URL_DTEST5 = "https://dtest5-www.mall.example";
	/**
	 * This release-test base uses http, like dev. No base address ends with a slash, so a path or
	 * key joined to one by plain concatenation needs its own leading separator.
	 */
	public static final String SERVICE_BASE_URL_RTEST = "http://rtest-www.mall.example";


	/**
	 * 注册
	 */
	public static final String SERVICE_URL_REGISTER_KEY = "creditUserRegister";
	/**
	 * Unlike the camel-case keys around it, this value is lower case with underscores. It shows
	 * that key values follow no single naming pattern and cannot be derived from the constant
	 * names.
	 */
	public static final String SERVICE_URL_REGISTERPROTOCAL_KEY = "register_protocol_url";
	/**
	 * 获取验证码
	 */
	public static final String SERVICE_URL_GETVERIFYCODE_KEY = "creditUserRegGetCode";
	/**
	 * 登录
	 */
	public static final String SERVICE_URL_LOGIN_KEY = "creditUserLogin";
	/**
	 * 登录
	 */
	public static final String SERVICE_URL_QUICKLOGIN = "creditUserQuickLogin";
	/**
	 * 忘记密码
	 */
	public static final String SERVICE_URL_FORGETPWD_KEY = "creditUserChangePwd";
	/**
	 * app机制
	 */
	public static final String SERVICE_URL_INDEX = "creditAppIndex";
	/**
	 * noticeShowActivity
	 */
	public static final String SERVICE_URL_POST_NOTICE_SHOW_ACTIVITY = "NoticeShowActivity";
	/**
	 * 多首页
	 */
	public static final String SERVICE_URL_MULTI_INDEX = "creditAppMultiIndex";
	/**
	 * 首页猜你喜欢
	 */
	public static final String SERVICE_URL_HOME_GUESS = "creditAppIndexGuess";
	/**
	 * 底部Tab列表
	 */
	public static final String SERVICE_URL_TAB_BAR_LIST = "creditTabBarList";
	/**
	 * 首页弹窗
	 */
	public static final String SERVICE_URL_MAIN_DIALOG_KEY = "noticePopBox";
	/**
	 * 用户授信顶部
	 */
	public static final String SERVICE_URL_CREDITAPPUSERCREDIT_TOP = "creditAppUserCreditTop";
	/**
	 * 信息采集初始化
	 */
	public static final String SERVICE_URL_CREDITINFOCAPTURE_INIT = "creditInfoCaptureInit";
	/**
	 * 增加银行卡
	 */
	public static final String SERVICE_URL_POST_NEW_ADDBANK = "creditAddCard";
	/**
	 * 获取最新银行卡信息
	 */
	public static final String SERVICE_URL_POST_NEW_BANKLIST = "creditBankList";
	/**
	 * 提交认证信息
	 */
	public static final String SERVICE_URL_POST_VERIFICATION = "CreditUserCheckSignCode";
	/**
	 * 单独获取验证码
	 */
	public static final String SERVICE_URL_POST_GETPICCODE = "CreditUserGetPicCode";
	/**
	 * 分享反馈
	 */
	public static final String SERVICE_URL_POST_SHARE_BACK = "creditShareBack";
	/**
	 * 行政区划地址
	 */
	public static final String SERVICE_URL_POST_GET_ADDRESS_LIST = "administrativeAddress";
	/**
	 * 消息中心头部
	 */
	public static final String SERVICE_URL_POST_MESSAGE_TAB = "creditNoticeCenterHeader";
	/**
	 * 商城 --- 订单列表可用优惠券
	 */
	public static final String SERVICE_URL_REPAYLIST_CANUSE_VOUCHER = "creditGetUserLoanList";
	/**
	 * 商城 --- 使用优惠券
	 */
	public static final String SERVICE_URL_USE_VOUCHER = "creditCouponDeductible";
	/**
	 * 更新授信额度
	 */
	public static final String SERVICE_URL_POST_UPDATE_AUTH_LIMIT = "creditUpdateAuthLimitUrl";
	/**
	 * 发送邀请短信
	 */
	public static final String SERVICE_URL_SEND_INVITE_SMS = "creditSendInviteSms";
	/**
	 * 启动弹窗
	 */
	public static final String SERVICE_URL_NOTICE_START = "creditNoticeStartPop";
	/**
	 * 首页启动页
	 */
	public static final String SERVICE_URL_NOTICEPOPLIST = "creditNoticePopList";
	/**
	 * 获取验证码
	 */
	public static final String SERVICE_URL_GET_VERIFYCODE_BY_CARD = "creditCardGetCode";
	/**
	 * 添加银行卡
	 */
	public static final String SERVICE_URL_ADD_BANKCARD_KEY = "creditCardAddBankCard";
	/**
	 * 我的借款分期
	 */
	public static final String SERVICE_URL_CREDIT_LOAN_GET_MY_LOAN_STAGING = "creditLoanGetMyLoanStaging";
	/**
	 * 卡信息
	 */
	public static final String SERVICE_URL_GETBANKS_KEY = "creditCardBankCardInfo";
	/**
	 * 信息验证
	 */
	public static final String SERVICE_URL_CONFIGQUATO_KEY = "creditCardGetVerificationInfo";
	/**
	 * 信息验证v2
	 */
	public static final String SERVICE_URL_CONFIGQUATO_V2_KEY = "creditCardGetVerificationInfoV2";
	/**
	 * 获取图片列表
	 */
	public static final String SERVICE_URL_GETPICLIST_KEY = "creditPictureGetPicList";
	/**
	 * 获取联系人
	 */
	public static final String SERVICE_URL_GETREATION_KEY = "creditCardGetContacts";
	/**
	 * 上传设备ID
	 */
	public static final String SERVICE_URL_POST_SZLM = "uploadSmengDid";
	/**
	 * 设备上报
	 */
	public static final String SERVICE_URL_DEVICE_REPOET = "creditAppDeviceReport";
	/**
	 * 红色小圆点
	 */
	public static final String SERVICE_URL_REDROUND = "creditHotDot";
	/**
	 * 保存联系人
	 */
	public static final String SERVICE_URL_SAVECONTACTS_KEY = "creditCardSaveContacts";
	/**
	 * 提交授信信息
	 */
	public static final String SERVICE_URL_ZMXYFEEDBACK_KEY = "creditZmMobileResultSave";
	/**
	 * 个人中心更多页面检测交易密码是否存在
	 */
	public static final String SERVICR_URL_CHECK_TRADE_PAW = "actionCheckOldPaypassword";
	/**
	 * 修改密码发送验证码
	 */
	public static final String SERVICR_URL_PAY_PAW_CODE = "ChangePayPwdCode";
	/**
	 * 修改密码
	 */
	public static final String SERVICR_URL_PAY_PAW_SAVE = "NewChangePaypassword";
	/**
	 * Its value starts with creditInfo like the other information upload keys, but its constant
	 * name starts with SERVICR_, as the trade password keys above do. A search for SERVICE_URL_
	 * therefore misses it, along with those keys.
	 */
	public static final String SERVICR_URL_UPLOAD_LOCATION = "creditInfoUploadLocation";//上传位置

	/**
	 * 更新交易密码
	 */
	public static final String SERVICR_URL_UPDATA_TRADE_PAW = "creditUserChangePaypassword";
	/**
	 * 获取智能风控token
	 */
	public static final String SERVICE_URL_GET_ICEK_REDIT_TOKEN = "creditInfoGetIceKreditToken";
	/**
	 * 智能风控
	 */
	public static final String SERVICE_URL_POST_ICEK_REDIT_CHANGED = "creditInfoChangeAlipayStatus";
	/**
	 * 设置交易密码
	 */
	public static final String SERVICE_URL_SETPAYPWD_KEY = "creditUserSetPaypassword";
	/**
	 * 重置交易密码
	 */
	public static final String SERVICE_URL_RESETPAYPWD_KEY = "creditUserResetPayPassword";
	/**
	 * 获取借款确认信息
	 */
	public static final String SERVICE_URL_GET_LOAN_CONFIRM = "creditLoanGetConfirmLoan";
	/**
	 * 确认借款
	 */
	public static final String SERVICE_URL_POST_CREDIT_CONFIRM_LOAN = "creditConfirmLoan";
	/**
	 * 修改密码
	 */
	public static final String SERVICE_URL_RESETPWD_KEY = "creditUserResetPassword";
	/**
	 * 修改密码发送验证码
	 */
	public static final String SERVICE_URL_RESETPWD_GETVERIFYCODE_KEY = "creditUserResetPwdCode";
	/**
	 * 修改密码验证
	 */
	public static final String SERVICE_URL_RESETPWD_VERIFY_KEY = "creditUserVerifyResetPassword";
	/**
	 * 申请借款
	 */
	public static final String SERVICE_URL_REQUEST_LEND_KEY = "creditLoanApplyLoan";

	/**
	 * 还款提示
	 */
	public static final String SERVICE_URL_GET_CREDIT_APP_REPAY_TIP = "creditAppRepayTip";
	/**
	 * 上传图片
	 */
	public static final String SERVICE_URL_UPLOADIMAGE_KEY = "creditPictureUploadImage";
	/**
	 * 上传图片(再分期借款)
	 */
	public static final String SERVICE_URL_UPLOADIMG_REPAY_KEY = "creditPictureUploadImg";
	/**
	 * 保存个人信息
	 */
	public static final String SERVICE_URL_SAVE_PERSONAL_DETAILS = "creditCardSavePersonInfo";
	/**
	 * 获取个人信息
	 */
	public static final String SERVICE_URL_GET_PERSONAL_DETAILS = "creditCardGetPersonInfo";
	/**
	 * 保存个人基本信息
	 */
	public static final String SERVICE_URL_SAVE_PERSONAL_BASE = "creditInfoSavePersonInfo";
	/**
	 * 保存工作信息
	 */
	public static final String SERVICE_URL_SAVE_WORKINFO_KEY = "creditCardSaveWorkInfo";
	/**
	 * 获取工作信息
	 */
	public static final String SERVICE_URL_GET_WORKINFO_KEY = "creditCardGetWorkInfo";
	/**
	 * 获取评估额度
	 */
	public static final String SERVICE_URL_LIMIT_LIST = "creditCardGetCardInfo";
	/**
	 * 退出登录
	 */
	public static final String SERVICE_URL_LOGOUT_KEY = "creditUserLogout";
	/**
	 * 芝麻 获取验证页面
	 */
	public static final String SERVICE_URL_GET_ZM_VERIFY_URL_KEY = "creditZmVerifyUrl";
	/**
	 * 芝麻 获取授信参数
	 */
	public static final String SERVICE_URL_GETCREDITPARM_KEY = "creditZmMobileApi";
	/**
	 * 我的借款
	 */
	public static final String SERVICE_URL_REPAYMENT_LIST = "creditLoanGetMyLoan";
	/**
	 * 消息中心
	 */
	public static final String SERVICE_URL_POST_MESSAGE = "creditNoticeCenter";
	/**
	 * 我的tab
	 */
	public static final String SERVICE_URL_MY_TAB = "creditUserGetInfo";
	/**
	 * 我的订单
	 */
	public static final String SERVICE_URL_MY_LOAN = "creditLoanGetMyOrders";
	/**
	 * This key has no descriptive comment. Like several other keys, its value does not start with
	 * credit, so a search for that prefix misses it.
	 */
	public static final String SERVICE_URL_BR_SDK = "BrSdk";
	/**
	 * 绑定卡
	 */
	public static final String SERVICE_URL_POST_BANKCARD_AUTHENTICATION = "creditBankcardauthentication";
	/**
	 * 客服
	 */
	public static final String SERVICE_URL_POST_SERVICE = "kefuUrl";
	/**
	 * 获取借款日历
	 */
	public static final String SERVICE_URL_POST_CALENDAR = "calendar";
	/**
	 * 还款获取优惠券
	 */
	public static final String SERVICE_URL_POST_GETCOUPON = "creditLoanRepayGetCoupon";
	/**
	 * 公信宝验证地址
	 */
	public static final String SERVICE_URL_POST_GXB = "creditGxbVerifyUrl";
	/**
	 * 确认失败借款
	 */
	public static final String SERVICE_URL_CONFIRMFAILED = "creditLoanConfirmFailedLoan";
	/**
	 * 信息采集上传
	 */
	public static final String SERVICE_URL_PLATFORM_UPLOAD = "creditInfoCaptureUpload";
	/**
	 * 上传内容
	 */
	public static final String SERVICE_URL_UPDATA_INFO = "creditInfoUploadContents";
	/**
	 * 获取最近邀请
	 */
	public static final String SERVICE_URL_GET_INVITE_LAST = "creditCreditGetInviteLast";
	/**
	 * 我的卡包
	 */
	public static final String SERVICE_URL_NOTICE_MY_PACKET = "creditMyPacket";
	/**
	 * This constant holds the same value as SERVICE_URL_NOTICE_MY_PACKET just above, so both point
	 * to one key, and changing one without the other makes them differ.
	 * SERVICE_URL_POST_OPERATE_SHOPPING_CAR and SERVICE_URL_POST_SHOPPING_CART_EDIT likewise share
	 * one value, so the same care applies when editing either of them.
	 */
	public static final String SERVICE_URL_MYPACKET = "creditMyPacket";
	/**
	 * 我的优惠券列表
	 */
	public static final String SERVICE_URL_NOTICE_MY_PACKET_SLOW = "creditMyCouponList";
	/**
	 * 活动展示
	 */
	public static final String SERVICE_URL_ACTIVE_SHOW_TOP = "creditAppActiveShow";
	/**
	 * 提现
	 */
	public static final String SERVICE_URL_TAKE_CASH = "creditTakeCash";
	/**
	 * 商品分类
	 */
	public static final String SERVICE_URL_PRODUCT_CLASSIFY = "creditProductClassify";
	/**
	 * 商品列表
	 */
	public static final String SERVICE_URL_POST_PRODUCT_LIST = "creditProductList";
	/**
	 * 商品列表详情
	 */
	public static final String SERVICE_URL_POST_PRODUCT_DETAIL = "creditProductDetails";
	/**
	 * 操作购物车
	 */
	public static final String SERVICE_URL_POST_OPERATE_SHOPPING_CAR = "ShoppingCartEdit";
	/**
	 * 添加期望
	 */
	public static final String SERVICE_URL_POST_OPERATE_PRODUCT = "ExpectGoodsEdit";
	/**
	 * 购物车
	 */
	public static final String SERVICE_URL_POST_SHOPPING_CART_LIST = "ShoppingCartList";
	/**
	 * 期望列表
	 */
	public static final String SERVICE_URL_POST_MY_COLLECTION_BROWSE = "ExpectGoodsList";
	/**
	 * 搜索列表
	 */
	public static final String SERVICE_URL_POST_PRODUCT_SERACH_LIST = "ProductSearchKeyword";
	/**
	 * 搜索记录
	 */
	public static final String SERVICE_URL_POST_PRODUCT_SEARCH_RECORD = "ProductSearchTipAndHotRecord";
	/**
	 * 清除历史纪录
	 */
	public static final String SERVICE_URL_POST_PRODUCT_SEARCH_DELETE = "ProductRemoveRecord";
	/**
	 * 商城我的消息弹窗
	 */
	public static final String SERVICE_URL_POST_POP_ALL_BOX = "popAllBox";
	/**
	 * 新建地址
	 */
	public static final String SERVICE_URL_POST_ADDRESS_ADD = "AddStoreAddress";
	/**
	 * 删除地址
	 */
	public static final String SERVICE_URL_POST_ADDRESS_DELETE = "DeleteAddress";
	/**
	 * 更新地址
	 */
	public static final String SERVICE_URL_POST_ADDRESS_UPDATE = "UpdateAddress";
	/**
	 * 地址详情
	 */
	public static final String SERVICE_URL_POST_ADDRESS_DETAIL = "AddressDetail";
	/**
	 * 地址列表
	 */
	public static final String SERVICE_URL_POST_ADDRESS_LIST = "AddressList";
	/**
	 * 购物车结算
	 */
	public static final String SERVICE_URL_POST_SHOPPING_CART_GET_ORDER = "ShoppingCartGetOrder";
	/**
	 * 购物车
	 */
	public static final String SERVICE_URL_POST_SHOPPING_CART_EDIT = "ShoppingCartEdit";
	/**
	 * 获取账单认证信息
	 */
	public static final String SERVICE_URL_POST_BILL_AUTHENTICATION_INFO = "getCreditVerificationInfo";
	/**
	 * 身份证识别
	 */
	public static final String SERVICE_URL_FACE_PLUS_OCR = "FacePlusIdcard";
	/**
	 * 意见反馈
	 */
	public static final String SERVICE_URL_FEED_BACK = "creditInfoFeedback";
	/**
	 * 发现页
	 */
	public static final String SERVICE_URL_GET_DISCOVER = "discoverApp";
	/**
	 * 邮箱
	 */
	public static final String SERVICE_URL_MOXIE_EMAIL_BILLS = "creditInfoMoxieCreditTask";
	/**
	 * 支付宝
	 */
	public static final String SERVICE_URL_MOXIE_ALIPAY = "creditInfoMoxieAlipayTask";
	/**
	 * 公积金采集
	 */
	public static final String SERVICE_URL_GJJ_CAIJI_INFO = "creditInfoSubmitHouseFundReq";
	/**
	 * 支付宝信息上传
	 */
	public static final String SERVICE_URL_ZFB_UPLOAD = "creditInfoCaptureAlipayInfoUpload";
	/**
	 * 公积金采集 登录方式
	 */
	public static final String SERVICE_URL_GJJ_LOGIN_WAY = "creditCardHouseFundLoginMethods";
	/**
	 * 我的设置
	 */
	public static final String SERVICE_URL_POST_MY_SETTING = "creditUserGetMySetting";
	/**
	 * 更新红包
	 */
	public static final String SERVICE_URL_UPDATE_REDPACKET = "creditUpdateRedPacket";
	/**
	 * 获取红包
	 */
	public static final String SERVICE_URL_GET_RED_PACKET = "Redpacket";
	/**
	 * 获取红包列表
	 */
	public static final String SERVICE_URL_GET_RED_PACKET_LIST = "RedpacketList";

}
