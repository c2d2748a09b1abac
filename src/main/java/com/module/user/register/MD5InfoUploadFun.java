/*
 * Builds a sign from a detail JSON string and a phone number, then uploads it with the phone and
 * check type 1, reporting through the caller's callback.
 */
package com.module.user.register;

import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.param.app.VerificationInfoBean;
import com.framework.page.Page;
import com.framework.utils.StringUtil;

public class MD5InfoUploadFun {

	private Page page;
	private String Jpoint_Data;

	public MD5InfoUploadFun(Page page) {
		this.page = page;
	}

	public void execute(String Jpoint_Json, String phone, HttpCallback<String> callback) {
		VerificationInfoBean bean = new VerificationInfoBean();
		// The sign is MD5(first 7 phone chars + MD5(json + rest of phone)). A phone shorter than 7
		// characters makes substring throw.
		Jpoint_Data = StringUtil.getMD5(phone.substring(0, 7) + StringUtil.getMD5(Jpoint_Json + phone.substring(7)));
		bean.setSign(Jpoint_Data);
		bean.setPhone(phone);
		bean.setCheckType(1);

		HttpApi.app().updateVerificationInfo(page, bean, callback);
	}

}
