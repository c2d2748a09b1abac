/*
 * Entry point for the app-level server calls. Each method looks up its endpoint address from a
 * service key through getServiceUrl, then posts the given request bean with the base class's HTTP
 * client. The response goes to a callback typed for that endpoint. download differs: it fetches a
 * file from an address used as given, sends an empty BaseRequestBean, and saves the result to a
 * local path. instance() returns the single App, which is created lazily.
 */
package com.common.repository.http.api;

import com.common.repository.http.HttpApiBase;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.app.CalendarRemindBean;
import com.common.repository.http.entity.app.MessageResponseBean;
import com.common.repository.http.entity.app.MessageTabResponseBean;
import com.common.repository.http.entity.app.NewHomeIndexResponseBean;
import com.common.repository.http.param.BaseRequestBean;
import com.common.repository.http.param.app.CalendarRequestBean;
import com.common.repository.http.param.app.IndexRequestBean;
import com.common.repository.http.param.app.MessageRequestBean;
import com.common.repository.http.param.app.MessageTabRequestBean;
import com.common.repository.http.param.app.VerificationInfoBean;
import com.framework.page.Page;
import com.module.cc.person_info.ocr.webank.bean.SignResponse;
import com.module.cc.person_info.ocr.webank.bean.WBSignRequestBean;

/**
 * Api of the app itself: home page, messages, calendar reminder, verification, WeBank face sign,
 * file download.
 */
public class App extends HttpApiBase {
    /**
     * Holder-class singleton, created once on first call.
     */
    public static App instance() {
        return Helper.instance;
    }

    /**
     * Java initializes a class once and in a thread-safe way, so the static field is built without
     * any locking.
     */
    private static final class Helper {
        static final App instance = new App();
    }

    /**
     * The constructor is private so that instance() is the only way to obtain an App.
     */
    private App() {
    }

    /**
     * 下载文件
     *
     * @param page     Page.class
     * @param url      文件地址
     * @param filePath 本地保存的完整路径
     * @param callback 成功时 data 为 filePath；可为 null
     */
    public void download(Page page, String url, String filePath, HttpCallback<String> callback) {
        // The url is used as given rather than looked up through getServiceUrl, and an empty
        // request bean is sent with it.
        getHttp().download(page, url, new BaseRequestBean(), filePath, callback);
    }

    /**
     * 首页
     */
    public void getIndex(Page page, IndexRequestBean param, HttpCallback<NewHomeIndexResponseBean> callback) {
        // Each call resolves its endpoint when it runs, here from the key creditAppIndex, and then
        // posts param; the page argument is passed to the HTTP client along with the request.
        String url = getServiceUrl("creditAppIndex");
        getHttp().post(page, url, param, callback);
    }

    /**
     * 消息中心的tab
     */
    public void getMessageTab(Page page, MessageTabRequestBean param, HttpCallback<MessageTabResponseBean> callback) {
        String url = getServiceUrl("creditNoticeCenterHeader");
        getHttp().post(page, url, param, callback);
    }

    /**
     * 消息中心某一tab的消息列表
     */
    public void getMessageInfo(Page page, MessageRequestBean param, HttpCallback<MessageResponseBean> callback) {
        String url = getServiceUrl("creditNoticeCenter");
        getHttp().post(page, url, param, callback);
    }

    /**
     * 还款日历提醒
     */
    public void getCalendarReminInfo(Page page, CalendarRequestBean param, HttpCallback<CalendarRemindBean> callback) {
        String url = getServiceUrl("calendar");
        getHttp().post(page, url, param, callback);
    }

    /**
     * 验证码校验（短信签名、图形验证码）
     */
    public void updateVerificationInfo(Page page, VerificationInfoBean param, HttpCallback<String> callback) {
        // The sign-code check reports its result to the callback as a String rather than as a
        // response bean.
        String url = getServiceUrl("CreditUserCheckSignCode");
        getHttp().post(page, url, param, callback);
    }

    /**
     * 微众活体检测签名
     */
    public void getWBOcrFaceSign(Page page, WBSignRequestBean param, HttpCallback<SignResponse> callback) {
        String url = getServiceUrl("wbFaceOcrSign");
        getHttp().post(page, url, param, callback);
    }

    /**
     * 微众活体检测结果通知
     */
    public void getWBOcrFaceNotice(Page page, WBSignRequestBean param, HttpCallback<String> callback) {
        // The sign call and the notice call send the same WBSignRequestBean type; the sign call
        // returns a SignResponse, while the notice call returns a String.
        String url = getServiceUrl("wbFaceOcrNotice");
        getHttp().post(page, url, param, callback);
    }
}
