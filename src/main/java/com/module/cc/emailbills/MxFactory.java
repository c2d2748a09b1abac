/*
 * Opens a data-collection screen built by MxBuilder for one of four collection types, then handles
 * the result that screen returns. Each goto method sets the type on the builder and launches the
 * screen with its own request code: 1100 email bills, 1101 Alipay, 1103 insurance, 1104 life
 * insurance. The caller's own onActivityResult must pass its arguments into onActivityResult here,
 * including the same requestCode. That method reads a JSON "result" extra, shows a toast for its
 * "code", and for most codes hands the raw JSON to uploadMoxieStatus, which picks a server upload
 * from the request code.
 */
package com.module.cc.emailbills;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.common.repository.http.HttpApi;
import com.common.repository.http.param.data.UploadMoxieDataRequestBean;
import com.common.upload.UploadLocationService;
import com.data.moxie.MxBuilder;
import com.data.moxie.type.AlipayMxType;
import com.data.moxie.type.EmailBillsMxType;
import com.data.moxie.type.InsuranceMxType;
import com.data.moxie.type.LifeInsuranceMxType;
import com.framework.utils.ConvertUtil;
import com.framework.utils.LogUtil;
import com.framework.utils.StringUtil;
import com.framework.utils.ToastUtil;
import com.socks.library.KLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信用卡邮箱账单采集
 */

public class MxFactory {
	/**
	 * The non-negative result codes are built by increments, so they are 0 failed, 1 success and 2
	 * importing.
	 */
	private static final int CODE_BILL_IMPORT_FAILED = 0;
	private static final int CODE_BILL_IMPORT_SUCCESS = CODE_BILL_IMPORT_FAILED + 1;
	private static final int CODE_CODE_BILL_IMPORTING = CODE_BILL_IMPORT_SUCCESS + 1;

	/**
	 * The negative codes count down from -1, so they are -1 not done, -2 platform-side issue, -3
	 * data service exception and -4 input error. The switch in onActivityResult matches on these
	 * exact values.
	 */
	private static final int CODE_NOT_DO = -1;
	private static final int CODE_PLATFORM_SIDE_SERVICE_ISSUES = CODE_NOT_DO - 1;
	private static final int CODE_MX_DATA_SERVICE_EXCEPTION = CODE_PLATFORM_SIDE_SERVICE_ISSUES - 1;
	private static final int CODE_INPUT_ERROR = CODE_MX_DATA_SERVICE_EXCEPTION - 1;

	public static void gotoCollectEmailBills(Activity activity, String mxDataPassthrough){
		MxBuilder builder = new MxBuilder(activity, mxDataPassthrough);
		builder.setMxType(new EmailBillsMxType());           //必须先设置类型
		// uploadMoxieStatus switches on 1100, so a changed code here needs a matching change
		// there.
		activity.startActivityForResult(builder.build(), 1100); // 需要将startActivityForResult, 在获取到返回值之后, 会作为 onActivityResult 的返回值
	}

	public static void gotoAlipay(Activity activity, String mxDataPassthrough){
		MxBuilder builder = new MxBuilder(activity, mxDataPassthrough);
		builder.setMxType(new AlipayMxType());			 	 //必须先设置类型
		// 1101 is the one request code whose upload sends no operation log.
		activity.startActivityForResult(builder.build(), 1101); // 需要将startActivityForResult, 在获取到返回值之后, 会作为 onActivityResult 的返回值
	}

	public static void gotoInsurance(Activity activity, String mxDataPassthrough){
		MxBuilder builder = new MxBuilder(activity, mxDataPassthrough);
		builder.setMxType(new InsuranceMxType());			 //必须先设置类型
		activity.startActivityForResult(builder.build(), 1103); // 需要将startActivityForResult, 在获取到返回值之后, 会作为 onActivityResult 的返回值
	}

	public static void gotoLifeInsurance(Activity activity, String mxDataPassthrough){
		MxBuilder builder = new MxBuilder(activity, mxDataPassthrough);
		builder.setMxType(new LifeInsuranceMxType());			 //必须先设置类型
		activity.startActivityForResult(builder.build(), 1104); // 需要将startActivityForResult, 在获取到返回值之后, 会作为 onActivityResult 的返回值
	}

	public static void onActivityResult(Context context, int requestCode, int resultCode, Intent data){
		// A cancelled screen or a missing Intent is ignored with no toast.
		if (resultCode == Activity.RESULT_OK && data != null) {
			Bundle b = data.getExtras();
			String result = b.getString("result");
			LogUtil.Log("moxie",result);
			// A blank result string ends handling silently.
			if(!StringUtil.isBlank(result)) {
				int moxieResultCode;
				JSONObject jsonObject = null;

				try {
					jsonObject = new JSONObject(result);
					moxieResultCode = jsonObject.getInt("code");
				}catch (JSONException ex){
					ex.printStackTrace();
					return;
				}

				switch (moxieResultCode) {
					case CODE_NOT_DO:
						ToastUtil.show(context,"您没有进行采集操作");
						break;
					// -4 is the only case whose toast includes the "message" field from the
					// returned JSON.
					case CODE_INPUT_ERROR:
						ToastUtil.show(context,"采集失败(" + jsonObject.optString("message") + ")");
						break;
					// -2 and -3 fall through to the same toast and upload.
					case CODE_PLATFORM_SIDE_SERVICE_ISSUES:
					case CODE_MX_DATA_SERVICE_EXCEPTION:
						ToastUtil.show(context,"采集失败,系统异常");

						uploadMoxieStatus(context, requestCode, result, moxieResultCode);

						break;
					case CODE_BILL_IMPORT_FAILED:
						uploadMoxieStatus(context, requestCode, result, moxieResultCode);

						ToastUtil.show(context,"采集失败");
						break;
					case CODE_CODE_BILL_IMPORTING:
						uploadMoxieStatus(context, requestCode, result, moxieResultCode);

						ToastUtil.show(context,"采集中...");
						break;
					case CODE_BILL_IMPORT_SUCCESS:
						uploadMoxieStatus(context, requestCode, result, moxieResultCode);

						ToastUtil.show(context,"采集成功");
						break;
					// Unknown codes are only logged and nothing is uploaded. -1 and -4 are not
					// uploaded either.
					default:
						KLog.w("moxie sdk return unexpect code:" + moxieResultCode);
						break;
				}
			}
		}
	}

	/**
	 * ConvertUtil maps the raw JSON into the request bean, and requestCode picks the upload. 1100,
	 * 1103 and 1104 first send operation log 15 when resultCode is 1 or 2, then call the
	 * email-bill upload. 1101 calls the Alipay upload only. Any other request code uploads
	 * nothing. For example, requestCode 1104 with resultCode 0 sends no log and only the
	 * email-bill upload.
	 */
	private static void uploadMoxieStatus(Context context, int requestCode, String result, int resultCode) {
		UploadMoxieDataRequestBean requestBean = ConvertUtil.toObject(result, UploadMoxieDataRequestBean.class);
		switch (requestCode){
			case 1100:
				if(CODE_BILL_IMPORT_SUCCESS == resultCode || CODE_CODE_BILL_IMPORTING == resultCode){
					UploadLocationService.uploadOperationLog(context, 15);
				}
				HttpApi.data().uploadMoxieEmailBills(null, requestBean, null);
				break;

			case 1101:
				HttpApi.data().uploadMoxieAlipay(null, requestBean, null);
				break;

			case 1103:
			case 1104:
				if(CODE_BILL_IMPORT_SUCCESS == resultCode || CODE_CODE_BILL_IMPORTING == resultCode){
					UploadLocationService.uploadOperationLog(context, 15);
				}
				HttpApi.data().uploadMoxieEmailBills(null, requestBean, null);
				break;
		}
	}
}
