/*
 * Initializes the push SDK and binds the signed-in user's uid as the push alias. init must run
 * first, since instance() returns null until then and the handler needs the stored context.
 * register reads the uid and posts it to a Handler on the main looper, which calls setAlias on the
 * main thread.
 */
package com.base.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.framework.utils.LogUtil;
import com.module.user.UserCenter;

public class JpushRegisterHelper {
	private static final String TAG = "JpushRegisterHelper";
	private static final int MSG_SET_ALIAS = 1005;

	private static JpushRegisterHelper instance;
	private Context context;

	public static void init(Context context) {
		registerJPush(context);
		instance = new JpushRegisterHelper();
		instance.context = context;
	}

	private static void registerJPush(Context context) {
		JPushInterface.setDebugMode(false);
		try {
			// Exceptions from SDK init are printed and swallowed, so init still goes on to create
			// the helper.
			JPushInterface.init(context);
		} catch (Exception e ) {
			e.printStackTrace();
		}
	}

	public static JpushRegisterHelper instance() {
		return instance;
	}

	private final Handler mHandler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case MSG_SET_ALIAS:
					String uid = (String) msg.obj;
					Log.d(TAG, "uid==" + uid);
					Log.d(TAG, "Set alias in handler.");
					JPushInterface.setAlias(context, 1, uid);
					break;
				default:
					Log.i(TAG, "Unhandled msg - " + msg.what);
			}
		}
	};

	public void unregister() {
	}

	public void register() {
		String uid;
		try {
			// Any failure reading the uid, such as missing user info, returns without posting an
			// alias.
			uid = UserCenter.instance().getUserInfo().getUid() + "";
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		if (TextUtils.isEmpty(uid)) {
			LogUtil.Log(TAG, "uid=" + uid);
		} else {
			mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, uid));
			// 调用 Handler 来异步设置别名
		}
	}

}
