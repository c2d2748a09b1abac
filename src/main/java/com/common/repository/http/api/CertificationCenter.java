/*
 * Wraps each credit-certification server call in one method. Each method turns a fixed service id
 * into a URL with getServiceUrl. It then hands the page, the URL, the request bean and a typed
 * callback to getHttp()'s get, post or upload, so results arrive only through the callback and
 * nothing is returned. The class keeps no fields, so the calls share no state here and may be made
 * in any order. checkDiversionUser is the one method that skips the service-id lookup and uses a
 * URL supplied by the caller.
 */
package com.common.repository.http.api;

import com.common.repository.http.HttpApiBase;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.cc.afund.AccumulationFundResponseBean;
import com.common.repository.http.entity.cc.bank.GetBankListResponseBean;
import com.common.repository.http.entity.cc.contact.GetRelationResponseBean;
import com.common.repository.http.entity.cc.main.AuthInfoResponseBean;
import com.common.repository.http.entity.cc.main.LiftQuotaResponseBean;
import com.common.repository.http.entity.cc.megvii_face.OCRResponseBean;
import com.common.repository.http.entity.cc.other.LimitDetailBean;
import com.common.repository.http.entity.cc.personal.GetWorkInfoItemResponseBean;
import com.common.repository.http.entity.cc.personal.PersonalV2Bean;
import com.common.repository.http.entity.cc.zm.ZMVerifyUrlResponseBean;
import com.common.repository.http.param.BaseRequestBean;
import com.common.repository.http.param.FileBean;
import com.common.repository.http.param.cc.afund.AccumulationFundRequestBean;
import com.common.repository.http.param.cc.bank.AddBankCardRequestBean;
import com.common.repository.http.param.cc.bank.GetBCardPhoneVerifyRequestBean;
import com.common.repository.http.param.cc.bank.GetBankListRequestBean;
import com.common.repository.http.param.cc.contact.GetRelationRequestBean;
import com.common.repository.http.param.cc.contact.SaveEmergencyContactRequestBean;
import com.common.repository.http.param.cc.main.LiftQuotaRequestBean;
import com.common.repository.http.param.cc.main.UpdateLimitRequestBean;
import com.common.repository.http.param.cc.other.LimitRequestBean;
import com.common.repository.http.param.cc.personal.AliPayRequestBean;
import com.common.repository.http.param.cc.personal.GXBRequestBean;
import com.common.repository.http.param.cc.personal.HouseFundRequestBean;
import com.common.repository.http.param.cc.personal.LendWorkDetailsRequestBean;
import com.common.repository.http.param.cc.personal.PersonRequestBean;
import com.common.repository.http.param.cc.personal.PersonSaveRequestBean;
import com.common.repository.http.param.cc.personal.WorkInfoRequestBean;
import com.common.repository.http.param.cc.personal.ZhimaRequestBean;
import com.common.repository.http.param.cc.zfb.ZFBSubmitRequestBean;
import com.framework.page.Page;

/***
 * 认证中心
 */
public class CertificationCenter extends HttpApiBase {

    /**
     * Returns the one shared instance. The first call loads Helper, and JVM class initialization
     * guarantees the instance is created once, even if several threads make that first call at the
     * same time.
     */
    public static CertificationCenter instance() {
        return Helper.instance;
    }

    /**
     * Holder class whose static field is built only when Helper is first touched inside
     * instance(), giving lazy creation without any locking.
     */
    private static final class Helper {
        static final CertificationCenter instance = new CertificationCenter();
    }


    /**
     * Private, so the only instance is the one Helper creates.
     */
    private CertificationCenter() {
    }


    /***
     * 获取认证信息
     * @param page
     * @param params
     * @param callback
     */
    public void getVerificationInfo(Page page, LiftQuotaRequestBean params, HttpCallback<AuthInfoResponseBean> callback) {
        // Posts the bean and parses the reply into AuthInfoResponseBean. getVerificationInfoV2
        // sends the same LiftQuotaRequestBean type with get, to a different service id, and parses
        // into LiftQuotaResponseBean instead.
        String serviceId = "creditCardGetVerificationInfo";
        String url = getServiceUrl(serviceId);
        getHttp().post(page, url, params, callback);
    }

    /***
     * 判断用户是否可以提升额度
     * @param page
     * @param params
     * @param callback
     */
    public void getUpdateLimit(Page page, UpdateLimitRequestBean params, HttpCallback<String> callback) {
        // The reply comes back through an HttpCallback<String> rather than a response bean, so the
        // caller decides what the string means.
        String serviceId = "creditUpdateAuthLimitUrl";
        String url = getServiceUrl(serviceId);
        getHttp().post(page, url, params, callback);
    }

    /***
     * 获取认证信息
     * @param page
     * @param params
     * @param callback
     */
    public void getVerificationInfoV2(Page page, LiftQuotaRequestBean params, HttpCallback<LiftQuotaResponseBean> callback) {
        String serviceId = "creditCardGetVerificationInfoV2";
        String url = getServiceUrl(serviceId);
        // Unlike getVerificationInfo, this version hands the bean to getHttp().get, not post.
        getHttp().get(page, url, params, callback);
    }

    /***
     * 上传图片流
     * @param page
     * @param fileBean
     * @param callback
     */
    public void uploadImage(Page page, FileBean fileBean, HttpCallback<String> callback) {
        // The FileBean must already name the file and its form key, since nothing is added here.
        // OpenApi.uploadFaceIdaCardImage, by contrast, builds its FileBean itself.
        String url = getServiceUrl("creditPictureUploadImage");
        getHttp().upload(page, url, fileBean, callback);
    }

    /***
     * 获取用户的个人信息
     * @param page
     * @param params
     * @param callback
     */
    public void getPersonInfo(Page page, PersonRequestBean params, HttpCallback<PersonalV2Bean> callback) {
        // Read side of the personal-info pair; the reply is parsed into PersonalV2Bean.
        String url = getServiceUrl("creditCardGetPersonInfo");
        getHttp().get(page, url, params, callback);
    }

    /***
     * 保存个人信息
     * @param page
     * @param params
     * @param callback
     */
    public void savePersonBaseInfo(Page page, PersonSaveRequestBean params, HttpCallback<String> callback) {
        // Takes the same PersonSaveRequestBean type as savePersonDetailInfo but uses a different
        // service id, so the method chosen decides which endpoint receives the data.
        String url = getServiceUrl("creditInfoSavePersonInfo");
        getHttp().post(page, url, params, callback);
    }

    /**
     * Posts a PersonSaveRequestBean to creditCardSavePersonInfo rather than the
     * creditInfoSavePersonInfo service that savePersonBaseInfo uses. OpenApi.savePersonDetailInfo
     * is the OpenApi counterpart.
     */
    public void savePersonDetailInfo(Page page, PersonSaveRequestBean params, HttpCallback<String> callback) {
        String url = getServiceUrl("creditCardSavePersonInfo");
        getHttp().post(page, url, params, callback);
    }

    /**
     * 识别身份证
     *
     * @param page
     * @param fileBean
     * @param callback
     */
    public void uploadFacePlusIdcard(Page page, FileBean fileBean, HttpCallback<OCRResponseBean> callback) {
        // Adds nothing to the FileBean before the upload. The recognition result is parsed into
        // OCRResponseBean.
        String url = getServiceUrl("FacePlusIdcard");
        getHttp().upload(page, url, fileBean, callback);
    }

    /**
     * 获取工作信息
     *
     * @param page
     * @param param
     * @param callback
     */
    public void getWorkInfo(Page page, WorkInfoRequestBean param, HttpCallback<GetWorkInfoItemResponseBean> callback) {
        // Work info is read with post, and saveWorkInfo also posts, but with a
        // LendWorkDetailsRequestBean.
        String url = getServiceUrl("creditCardGetWorkInfo");
        getHttp().post(page, url, param, callback);
    }

    /***
     * 保存工作信息
     * @param page
     * @param params
     * @param callback
     */
    public void saveWorkInfo(Page page, LendWorkDetailsRequestBean params, HttpCallback<String> callback) {
        String url = getServiceUrl("creditCardSaveWorkInfo");
        getHttp().post(page, url, params, callback);
    }

    /**
     * 获取应急联系人信息
     *
     * @param page
     * @param param
     * @param callback
     */
    public void getContacts(Page page, GetRelationRequestBean param, HttpCallback<GetRelationResponseBean> callback) {
        // Reads contacts with get using a GetRelationRequestBean, while saveContacts writes with
        // post using a SaveEmergencyContactRequestBean.
        String url = getServiceUrl("creditCardGetContacts");
        getHttp().get(page, url, param, callback);
    }

    /**
     * 保存应急联系人
     *
     * @param page
     * @param param
     * @param callback
     */
    public void saveContacts(Page page, SaveEmergencyContactRequestBean param, HttpCallback<String> callback) {
        String url = getServiceUrl("creditCardSaveContacts");
        getHttp().post(page, url, param, callback);
    }

    /**
     * 获取银行卡信息
     *
     * @param page
     * @param param
     * @param callback
     */
    public void getBankCardInfo(Page page, GetBankListRequestBean param, HttpCallback<GetBankListResponseBean> callback) {

        // Bank card info is read with post, unlike getContacts and getPersonInfo, which read with
        // get.
        String url = getServiceUrl("creditCardBankCardInfo");
        getHttp().post(page, url, param, callback);
    }


    /**
     * 绑定一张银行卡
     *
     * @param page
     * @param param
     * @param callback
     */
    public void addBankCard(Page page, AddBankCardRequestBean param, HttpCallback<String> callback) {

        String url = getServiceUrl("creditCardAddBankCard");
        getHttp().post(page, url, param, callback);
    }

    /**
     * 银行卡验证码
     *
     * @param page
     * @param param
     * @param callback
     */
    public void getVerifyCode4Card(Page page, GetBCardPhoneVerifyRequestBean param, HttpCallback<String> callback) {
        // Nothing here ties this call to addBankCard, so this class accepts the two calls in any
        // order.
        String url = getServiceUrl("creditCardGetCode");

        getHttp().post(page, url, param, callback);
    }


    /***
     * 获取芝麻信任活体验证链接
     * @param page
     * @param param
     * @param callback
     */
    public void getZMVerifyUrl(Page page, ZhimaRequestBean param, HttpCallback<ZMVerifyUrlResponseBean> callback) {
        // getZMVerifyUrl, checkDiversionUser and getGXBVerifyUrl all parse their replies into
        // ZMVerifyUrlResponseBean, so these three calls share one response shape.
        String url = getServiceUrl("creditZmVerifyUrl");
        getHttp().post(page, url, param, callback);
    }


    /***
     * 导流用户黑名单判断
     * @param page
     * @param url
     * @param callback
     */
    public void checkDiversionUser(Page page, String url, HttpCallback<ZMVerifyUrlResponseBean> callback) {
        // The url argument is used as given, with no getServiceUrl lookup, so the caller must pass
        // the full address. A new empty BaseRequestBean is sent because this method takes no
        // parameters to send.
        getHttp().get(page, url, new BaseRequestBean(), callback);
    }

    /***
     * 获取授信信息
     * @param page
     * @param param
     * @param callback
     */
    public void getLimitList(Page page, LimitRequestBean param, HttpCallback<LimitDetailBean> callback) {
        // Read with get; the reply is parsed into LimitDetailBean.
        String url = getServiceUrl("creditCardGetCardInfo");
        getHttp().get(page, url, param, callback);
    }


    /**
     * 获取公积金登录方式
     *
     * @param page     my page
     * @param param    param
     * @param callback callback
     */
    public void getGjjLoginWay(Page page, HouseFundRequestBean param, HttpCallback<AccumulationFundResponseBean> callback) {
        // Reply is parsed into AccumulationFundResponseBean. The data gathered afterwards is
        // posted by saveGjjCaiJiInfo, but nothing here enforces that order.
        String url = getServiceUrl("creditCardHouseFundLoginMethods");
        getHttp().post(page, url, param, callback);
    }


    /**
     * 提交用户输入的公积金等信息进行采集
     *
     * @param page   my page
     * @param param  param
     * @param subkey subkey
     */
    public void saveGjjCaiJiInfo(Page page, AccumulationFundRequestBean param, HttpCallback<String> subkey) {
        // The parameter named subkey is an ordinary HttpCallback<String> and is passed straight to
        // post as the callback.
        String url = getServiceUrl("creditInfoSubmitHouseFundReq");
        getHttp().post(page, url, param, subkey);
    }


    /**
     * 征信任务初始化
     */
    public void getInitCaptureInfo(Page page, AliPayRequestBean param, HttpCallback<String> subkeyscallback) {
        // Uses get with an AliPayRequestBean. updatePlatformInfo posts a ZFBSubmitRequestBean to a
        // different service, and both deliver a String reply.
        String url = getServiceUrl("creditInfoCaptureInit");
        getHttp().get(page, url, param, subkeyscallback);
    }

    /**
     * AliPay CaptureSubmit
     */
    public void updatePlatformInfo(Page page, ZFBSubmitRequestBean param, HttpCallback<String> subkeyscallback) {
        String url = getServiceUrl("creditInfoCaptureUpload");
        getHttp().post(page, url, param, subkeyscallback);
    }

    /***
     * 获取GXB认证链接
     * @param page
     * @param param
     * @param callback
     */
    public void getGXBVerifyUrl(Page page, GXBRequestBean param, HttpCallback<ZMVerifyUrlResponseBean> callback) {
        String url = getServiceUrl("creditGxbVerifyUrl");
        getHttp().post(page, url, param, callback);
    }
}
