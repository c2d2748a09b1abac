/*
 * Builds a sign from the given data string and the phone number, then posts it with the phone and
 * check type 1 through HttpApi.app().updateVerificationInfo. The caller's callback receives the
 * result.
 */
package com.galvovo.mcc.ucenter.register;

import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.param.app.VerificationInfoBean;
import com.galvovo.utils.StringUtil;
import com.welriza.framework.Page;

public class MD5InfoUploadFun {
    private String Jpoint_Data;
    private Page page;

    public MD5InfoUploadFun(Page page) {
        this.page = page;
    }

    public void execute(String Jpoint_Data, String phone, HttpCallback<String> callback) {
        VerificationInfoBean bean = new VerificationInfoBean();
        // Splits the phone after its seventh character, so "12345678901" gives "1234567" and
        // "8901". A phone with fewer than seven characters makes substring throw.
        String headPhone = phone.substring(0, 7);
        String bottomPhone = phone.substring(7);
        // The hashing runs in two rounds: first the data plus the tail, then the head plus that
        // first result. The field keeps only the final value, which becomes the sign.
        String firstMd5 = StringUtil.getMD5(Jpoint_Data + bottomPhone);
        this.Jpoint_Data = StringUtil.getMD5(headPhone + firstMd5);
        bean.setSign(this.Jpoint_Data);
        bean.setPhone(phone);
        bean.setCheckType(1);
        HttpApi.app().updateVerificationInfo(page, bean, callback);
    }
}
