/*
 * Handles JPush broadcasts by action. It logs registration IDs and custom messages, and keeps a
 * static count of received notifications that is shown as the launcher badge. When a notification
 * is tapped, it opens SelectURLActivity with the notification's extra payload, then clears the
 * count and the badge.
 */
package com.base.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.service.PushReceiver;

import com.module.app.guide.SelectURLActivity;
import com.util.BadgerUtil;

public class JpushReceiver extends PushReceiver {
	/**
	 * Intent extra key under which the tapped notification's JPush extra string reaches
	 * SelectURLActivity.
	 */
	public static final String PUSH_DATA = "push_data";

	private static final String TAG = "JpushReceiver";
	/**
	 * Counts notifications received, across receiver instances (Android makes one per broadcast);
	 * opening a notification resets it and sets the badge to 0.
	 */
	private static int count = 0;

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
			String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
			Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
			Log.d(TAG, "收到了自定义消息。消息内容是：" + bundle.getString("cn.jpush.android.MESSAGE"));
		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
			Log.d(TAG, "收到了通知");
			// Three notifications received without an open give a badge of 3.
			count++;
			BadgerUtil.addBadger(context, count);
		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
			Log.d(TAG, "用户点击打开了通知");
			Intent i = new Intent(context, SelectURLActivity.class);
			i.putExtra(PUSH_DATA, bundle.getString("cn.jpush.android.EXTRA"));
			// Starting an activity from a receiver's non-activity context needs
			// FLAG_ACTIVITY_NEW_TASK.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);

			count = 0;
			BadgerUtil.addBadger(context, count);
		} else {
			Log.d(TAG, "Unhandled intent - " + intent.getAction());
		}
	}
}
