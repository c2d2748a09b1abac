package com.common.repository.http.api;

import com.common.repository.http.HttpApiBase;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.param.BaseRequestBean;
import com.common.repository.http.param.data.BaiRongRequestBean;
import com.common.repository.http.param.data.GetIceKreditTokenRequestBean;
import com.common.repository.http.param.data.UploadAlipayUriRequestBean;
import com.common.repository.http.param.data.UploadMoxieDataRequestBean;
import com.common.repository.http.param.data.UploadSZLMDataRequestBean;
import com.framework.page.Page;

/**
 * Singleton API for third-party data reports. Each method sends one request to one service id.
 */
public class Data extends HttpApiBase {
    /**
     * Holder-class singleton, created once on first call.
     */
    public static Data instance() {
        return Helper.instance;
    }

    private static final class Helper {
        static final Data instance = new Data();
    }

    private Data() {
    }

    /**
     * 更新百融设备信息
     *
     * @param page     Page.class
     * @param param    BaiRongRequestBean
     * @param callback callback
     */
    public void updateBaiRongReport(Page page, BaiRongRequestBean param, HttpCallback<String> callback) {
        String url = getServiceUrl("BrSdk");
        getHttp().post(page, url, param, callback);
    }

    /**
     * 获取冰鉴 token
     *
     * @param page     Page.class
     * @param param    GetIceKreditTokenRequestBean
     * @param callback callback
     */
    public void getTokenInfo4BingJian(Page page, GetIceKreditTokenRequestBean param, HttpCallback<String> callback) {
        // The token is fetched by GET and reaches the callback as a String.
        String url = getServiceUrl("creditInfoGetIceKreditToken");
        getHttp().get(page, url, param, callback);
    }


    /***
     *  Post the ICEKREDIT verification success information to the server
     * @param page
     * @param callback
     */
    public void postIcekReditSuccessInfo2Server(Page page, HttpCallback<String> callback) {
        // There are no caller parameters, so an empty BaseRequestBean is sent. The service id is
        // creditInfoChangeAlipayStatus, not an IceKredit-named one.
        String url = getServiceUrl("creditInfoChangeAlipayStatus");
        getHttp().get(page, url, new BaseRequestBean(), callback);
    }

    /***
     * 获取各邮箱账单
     * @param page
     * @param param
     * @param callback
     */
    public void uploadMoxieEmailBills(Page page, UploadMoxieDataRequestBean param, HttpCallback<String> callback) {
        // Email bills and the Alipay task share UploadMoxieDataRequestBean, so only the service id
        // tells them apart.
        String url = getServiceUrl("creditInfoMoxieCreditTask");

        getHttp().post(page, url, param, callback);
    }

    /***
     * 获取支付宝账单
     * @param page
     * @param param
     * @param callback
     */
    public void uploadMoxieAlipay(Page page, UploadMoxieDataRequestBean param, HttpCallback<String> callback) {

        // Same request type as uploadMoxieEmailBills, sent to creditInfoMoxieAlipayTask.
        String url = getServiceUrl("creditInfoMoxieAlipayTask");

        getHttp().post(page, url, param, callback);
    }

    /***
     * 数字联盟 上传Did
     * @param page
     * @param param
     * @param callback
     */
    public void uploadSZLM(Page page, UploadSZLMDataRequestBean param, HttpCallback<String> callback) {

        String url = getServiceUrl("uploadSmengDid");
        getHttp().post(page, url, param, callback);
    }

    /***
     * 上传支付宝Uri
     * @param page
     * @param param
     * @param callback
     */
    public void uploadAlipayUri(Page page, UploadAlipayUriRequestBean param, HttpCallback<String> callback) {

        String url = getServiceUrl("uploadAlipayUri");
        getHttp().post(page, url, param, callback);
    }

}
