/*
 * Assembles the page-level fields attached to each analytics event. syntheticPageDatas starts from
 * pageCommonDatas, which covers user, device, screen, OS, channel and visit data, and adds the
 * event page's id, title and timing, found through BiHelper by page id. When no page is registered
 * under the id, it reports a caught exception to the crash reporter and fills title and in_time
 * with empty strings instead of failing.
 */
package com.base.bi;

import android.os.Build;

import com.common.repository.share_preference.SPApi;
import com.framework.page.Page;
import com.framework.utils.ConvertUtil;
import com.framework.utils.StringUtil;
import com.framework.utils.ViewUtil;
import com.module.app.MyApplication;
import com.module.user.UserCenter;
import com.socks.library.KLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

public class BiPageHandler {

	/**
	 * out_time is added only once the page has been hidden (outTime > 0); e.g. a page shown at
	 * 1000 and never hidden yields in_time "1000" and no out_time key.
	 */
	static Map<String, String> syntheticPageDatas(String pageId, Page currPage) {
		// 通常是通过pageId找到对应的
		Page biPage = BiHelper.getByPageId(pageId);
		if (biPage == null) {
			CrashReport.postCatchedException(new Throwable("BI: 没有找到对应的bi页面, pageId:" + pageId + ", currPage:" + currPage));
		}
		BiPageInfo biPageInfo = biPage == null ? null : BiHelper.getPageInfo(biPage);

		// A fresh map is built per call, so page keys never carry over between events.
		Map<String, String> datas = pageCommonDatas();

		datas.put("page_id", pageId);
		datas.put("page_title", biPageInfo == null ? "" : biPageInfo.pageTitle());
		datas.put("in_time", biPageInfo == null ? "" : biPageInfo.getInTime() + "");
		if (biPageInfo != null && biPageInfo.getOutTime() > 0) {
			datas.put("out_time", biPageInfo.getOutTime() + "");
		}

		return datas;
	}

	public static Map<String, String> pageCommonDatas() {
        Map<String, String> bases = new HashMap<>(16);
        bases.put("uid", "" + UserCenter.instance().getUid());
        bases.put("page_type", "原生");
        String visitIdTimeStamp = SPApi.app().getVisitIdTimeStamp(); //visit_id使用设备ID和时间戳拼接
        KLog.d("visitIdTimeStamp：", visitIdTimeStamp);
        // visit_id joins the device id and the stored timestamp with no separator; when the device
        // id is blank the key is left out, while IMEI below is still put with that same value.
        if (!StringUtil.isBlank(ViewUtil.getDeviceId(MyApplication.app))) { // 防止未获取到
            bases.put("visit_id", ViewUtil.getDeviceId(MyApplication.app) + visitIdTimeStamp); // 当前的用户访问轨迹ID
        }
        bases.put("screenHeight", "" + ConvertUtil.getScreenHeight(MyApplication.app));
        bases.put("screenWidth", "" + ConvertUtil.getScreenWidth(MyApplication.app));
        bases.put("operatingSystem", "Android");//手机操作系统
        bases.put("operatingSystemVersion", ViewUtil.getOsVersion()); //操作系统版本
        bases.put("clientVersion", "3.4.0"); //客户端版本号
        bases.put("channel", MyApplication.app.getChannelName()); //渠道用户来源
        bases.put("deviceBrand", Build.BRAND);
        bases.put("IMEI", ViewUtil.getDeviceId(MyApplication.app));
        bases.put("deviceModel", ViewUtil.getDeviceName());

		return bases;
	}

}
