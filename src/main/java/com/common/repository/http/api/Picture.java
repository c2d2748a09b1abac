/*
 * Wraps two picture endpoints behind one lazily created singleton: each method resolves its
 * endpoint key through the inherited getServiceUrl and passes the page, request and callback to
 * the inherited HTTP client, so results reach callers only through the callback.
 */
package com.common.repository.http.api;

import com.common.repository.http.HttpApiBase;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.picture.GetPicListResponseBean;
import com.common.repository.http.param.FileBean;
import com.common.repository.http.param.picture.GetPicListRequestBean;
import com.framework.page.Page;

public class Picture extends HttpApiBase
{
    private Picture()
    {
    }

    public static Picture instance()
    {
        return Helper.instance;
    }

    public void getPicList(Page page, GetPicListRequestBean bean, final HttpCallback<GetPicListResponseBean> callback)
    {
        String url = getServiceUrl("creditPictureGetPicList");
        getHttp().post(page, url, bean, callback);
    }

    public void uploadRepayImage(Page page, FileBean fileBean4Upload, final HttpCallback<String> callback)
    {
        String url = getServiceUrl("creditPictureUploadImg");
        // Unlike getPicList, this goes through upload with a file bean instead of post with a
        // request bean, and the callback receives a plain string.
        getHttp().upload(page, url, fileBean4Upload, callback);
    }

    private static final class Helper
    {
        final static Picture instance = new Picture();
    }
}
