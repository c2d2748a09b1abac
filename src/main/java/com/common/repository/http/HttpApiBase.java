/*
 * Holds the single shared BaseHttp and the URL helpers used by the API classes. Each call to init
 * replaces the client, and getHttp and cancelRequest use whichever client init stored last.
 */
package com.common.repository.http;

import android.content.Context;

import com.module.app.MyApplication;
import com.util.ConfigUtil;

public class HttpApiBase {

	private static BaseHttp baseHttp;

	static void init(Context context, boolean isDebug) {
		baseHttp = new BaseHttp(context, isDebug);
	}

	protected static BaseHttp getHttp() {
		return baseHttp;
	}

	static void cancelRequest(Object tag) {
		baseHttp.cancelRequest(tag);
	}

	protected static String getServiceUrl(String key) {
		return MyApplication.getConfig().getServiceUrl(key);
	}

	/**
	 * Plain concatenation onto the current base URL, with no slash added or removed.
	 */
	protected static String getFullUrl(String url) {
		return ConfigUtil.CUR_SERVICE_BASE_URL + url;
	}

}
