/*
 * Sends one analytics record. postGrowingIoBi resolves the BIDataStatistics service URL and posts
 * the BiRequestBean, and the BiResponseBean reply goes only to the callback.
 */
package com.common.repository.http.api;

import com.common.repository.http.HttpApiBase;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.bi.BiResponseBean;
import com.common.repository.http.param.bi.BiRequestBean;
import com.framework.page.Page;

public class GrowingIo extends HttpApiBase {
    /**
     * Single instance, created lazily through the Helper holder.
     */
    public static GrowingIo instance() {
        return Helper.INSTANCE;
    }

    private static final class Helper {
        static final GrowingIo INSTANCE = new GrowingIo();
    }

    private GrowingIo() {
    }

    /***
     * 提交growingio记录到服务器
     */
    public void postGrowingIoBi(Page page, BiRequestBean params, HttpCallback<BiResponseBean> callback) {
        String url = getServiceUrl("BIDataStatistics");
        getHttp().post(page, url, params, callback);
    }
}
