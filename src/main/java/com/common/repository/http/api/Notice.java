/*
 * Fetches popups and ads and updates red-packet info. Each method maps a fixed service id to a URL
 * with getServiceUrl and posts its request bean through getHttp(), passing the reply to the
 * callback. All four calls use post, including the ones that only read.
 */
package com.common.repository.http.api;

import com.common.repository.http.HttpApiBase;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.app.IndexActivityHintResponseBean;
import com.common.repository.http.entity.notice.HomePopResponseBean;
import com.common.repository.http.entity.notice.NoticePopResponseBean;
import com.common.repository.http.param.app.IndexActivityHintRequestBean;
import com.common.repository.http.param.notice.HomePopRequestBean;
import com.common.repository.http.param.notice.NoticePopRequestBean;
import com.common.repository.http.param.notice.UpdateRedPackageRequestBean;
import com.framework.page.Page;

import java.util.List;

/**
 * Api
 */
public class Notice extends HttpApiBase {
    /**
     * Shared single instance, created lazily by Helper.
     */
    public static Notice instance() {
        return Helper.instance;
    }

    private static final class Helper {
        static final Notice instance = new Notice();
    }

    private Notice() {
    }

    /**
     * 更新用户人红包信息
     *
     * @param page
     * @param param
     * @param callback
     */
    public void updateRedPacketInfo(Page page, UpdateRedPackageRequestBean param, HttpCallback<String> callback) {
        String url = getServiceUrl("creditUpdateRedPacket");

        // The reply is handed on as a String, with no response bean type.
        getHttp().post(page, url, param, callback);

    }

    /**
     * 获取起屏广告
     *
     * @param page     Page.class
     * @param param    NoticePopRequestBean
     * @param callback callback
     */
    public void getStartPopAd(Page page, NoticePopRequestBean param, HttpCallback<NoticePopResponseBean> callback) {
        String url = getServiceUrl("creditNoticeStartPop");
        // Start-screen ad data is parsed into NoticePopResponseBean.
        getHttp().post(page, url, param, callback);
    }

    /**
     * 获取指定弹框
     *
     * @param page
     * @param param
     * @param callback
     */
    public void getIndexActivityDialog(Page page, IndexActivityHintRequestBean param, HttpCallback<IndexActivityHintResponseBean> callback) {
        // Returns one activity dialog as an IndexActivityHintResponseBean, whereas
        // getAllHomeDialog returns all home popups together.
        String url = getServiceUrl("NoticeShowActivity");
        getHttp().post(page, url, param, callback);
    }

    /**
     * 获取全部弹框
     *
     * @param page
     * @param param
     * @param callback
     */
    public void getAllHomeDialog(Page page, HomePopRequestBean param, HttpCallback<List<HomePopResponseBean>> callback) {
        String url = getServiceUrl("popAllBox");
        // The callback type is List<HomePopResponseBean>, so the reply is read as a list of popup
        // entries.
        getHttp().post(page, url, param, callback);
    }

}
