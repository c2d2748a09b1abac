/*
 * Boots the Weex runtime: initializes the engine with the app's HTTP and image adapters, registers
 * three native modules under the names page scripts use, then loads plugins.
 */
package com.base.weex;

import android.app.Application;

import com.alibaba.weex.plugin.loader.WeexPluginContainer;
import com.base.weex.adapter.WeexHttpAdapter;
import com.base.weex.adapter.WeexImageAdapter;
import com.base.weex.module.XybtLifecycleModule;
import com.base.weex.module.XybtNativeModule;
import com.base.weex.module.XybtNavigatorModule;
import com.taobao.weex.InitConfig;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXException;

public class WeexInit {

	public static void initWeex(Application app) {

		InitConfig config = new InitConfig.Builder().setHttpAdapter(new WeexHttpAdapter()).setImgAdapter(new WeexImageAdapter()).build();
		WXSDKEngine.initialize(app, config);

		// A registration failure is only printed; modules after the failing one are skipped, but
		// plugin loading still runs.
		try {
			WXSDKEngine.registerModule("xybtNative", XybtNativeModule.class);
			WXSDKEngine.registerModule("xybtNavigator", XybtNavigatorModule.class);
			WXSDKEngine.registerModule("xybtLifecycle", XybtLifecycleModule.class);
		} catch (WXException e) {
			e.printStackTrace();
		}

		WeexPluginContainer.loadAll(app);

	}
}
