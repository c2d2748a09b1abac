/*
 * Calls the OpenApi versions of the personal-info, ID-card and contact endpoints. Most methods
 * resolve a fixed service id with getServiceUrl and pass the page, URL, bean and callback to
 * getHttp(). uploadFaceIdaCardImage is different: it builds its own FileBean from separate
 * arguments before uploading.
 */
package com.common.repository.http.api;

import android.net.Uri;
import android.text.TextUtils;

import com.common.repository.http.HttpApiBase;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.cc.personal.OpenPersonalBean;
import com.common.repository.http.entity.openapi.CCFileBean;
import com.common.repository.http.entity.openapi.GetRelationForeignResponseBean;
import com.common.repository.http.param.FileBean;
import com.common.repository.http.param.cc.personal.PersonRequestBean;
import com.common.repository.http.param.cc.personal.PersonSaveRequestBean;
import com.common.repository.http.param.openapi.GetRelationForeignRequestBean;
import com.common.repository.http.param.openapi.SaveEmergencyContactForeignRequestBean;
import com.framework.page.Page;
import com.module.app.MyApplication;

import java.util.Map;

public class OpenApi extends HttpApiBase {
    /**
     * Shared instance, created once on first use through Helper.
     */
    public static OpenApi instance() {
        return Helper.instance;
    }

    private static final class Helper {
        static final OpenApi instance = new OpenApi();
    }

    private OpenApi() {
    }

    /**
     * Reads with get and parses the reply into OpenPersonalBean; savePersonDetailInfo posts the
     * matching save.
     */
    public void getPersonInfo(Page page, PersonRequestBean param, HttpCallback<OpenPersonalBean> callback) {
        String url = getServiceUrl("OpenApiGetPersonInfo");
        getHttp().get(page, url, param, callback);
    }

    /***
     * 保存个人信息
     * @param page
     * @param params
     * @param callback
     */
    public void savePersonDetailInfo(Page page, PersonSaveRequestBean params, HttpCallback<String> callback) {
        String url = getServiceUrl("OpenApiSavePersonInfo");
        getHttp().post(page, url, params, callback);
    }

    /***
     * 上传身份证信息及图片
     *
     * @param page
     * @param callback
     */
    public void uploadFaceIdaCardImage(Page page, Map<String, String> param, int imageType, String idNumeber, String realName, String imgFile, HttpCallback<CCFileBean> callback) {

        // An empty or null imgFile makes the whole method do nothing: no loading call, no request,
        // and the callback is never invoked. page is only dereferenced after this check.
        if (!TextUtils.isEmpty(imgFile)) {
            MyApplication.loadingDefault(page.activity());

            FileBean fileBean = new FileBean();
            // The file part goes under the form key "image_file". imageType is sent as its decimal
            // string, so 3 becomes "3".
            fileBean.setUpLoadKey("image_file");
            fileBean.addExtraParms("image_type", String.valueOf(imageType));
            fileBean.addExtraParms("id_number", idNumeber);
            fileBean.addExtraParms("real_name", realName);
            // The caller's map is added after the three fixed fields, and only when it is non-null
            // and has entries.
            if (param != null && !param.isEmpty())
                fileBean.addExtraMap(param);
            fileBean.setFileSrc(Uri.parse(imgFile).getPath());
            String url = getServiceUrl("OpenApiOcrPic");
            getHttp().upload(page, url, fileBean, callback);
        }
    }

    /**
     * 保存应急联系人
     *
     * @param page
     * @param param
     * @param callback
     */
    public void saveContacts(Page page, SaveEmergencyContactForeignRequestBean param, HttpCallback<String> callback) {
        String url = getServiceUrl("OpenApiSaveContacts");

        getHttp().post(page, url, param, callback);
    }

    /**
     * 获取应急联系人信息
     *
     * @param page
     * @param param
     * @param callback
     */
    public void getContacts(Page page, GetRelationForeignRequestBean param, HttpCallback<GetRelationForeignResponseBean> callback) {
        String url = getServiceUrl("OpenApiGetContacts");
        // Reads contacts with get and parses them into GetRelationForeignResponseBean;
        // saveContacts posts the matching write.
        getHttp().get(page, url, param, callback);
    }


}
