/*
 * Runs a guided authorization flow on top of an inherited activity that supplies body, session,
 * executeCheckIp and initView. initData lays a guide fragment over the screen. Its nextStep hides
 * the guide and fetches token parameters from the server; these fill body before executeCheckIp is
 * called with the token id. The initICKInfoSuccess hook shows a dialog, and closing it either way
 * hands session and body to initView. A reported success is posted to the server and the activity
 * then finishes whatever the reply; a token failure shows a toast and brings the guide back.
 */
package com.module.cc.bingjian;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.IdRes;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.param.data.GetIceKreditTokenRequestBean;
import com.framework.http.bean.HttpError;
import com.framework.page.Page;
import com.framework.utils.StringUtil;
import com.framework.utils.ToastUtil;
import com.framework.utils.ViewUtil;
import com.icekredit.alipay.login.view.AliPayActivity;
import com.socks.library.KLog;

import org.json.JSONException;
import org.json.JSONObject;

public class IcekReditActivity extends AliPayActivity implements BingJianUserGuideFragment.BingJianGuideNext,Page {

	/**
	 * Set in initData and reused by nextStep and onTokenInfoFailed, which hide and reshow this
	 * same fragment, so initData must run before either of them.
	 */
	private FragmentManager manager;
	private BingJianUserGuideFragment fragment;

	@Override
	protected void initData() {
		super.initData();

		manager = getFragmentManager();

		FragmentTransaction transaction = manager.beginTransaction();

		fragment = new BingJianUserGuideFragment();

		// Added over android.R.id.content, so the guide covers the activity's own layout until
		// nextStep hides it.
		transaction.add(android.R.id.content, fragment);

		transaction.commit();

		fragment.setBingJianNext(this);

	}

	/**
	 * 获取冰鉴的授权所需参数
	 */
	private void getTokenInfo() {
		HttpApi.data().getTokenInfo4BingJian(this, new GetIceKreditTokenRequestBean(), new HttpCallback<String>() {
			@Override
			public void onSuccess(int code, String message, String data) {
				// Only code 0 continues the flow; other codes and onFailed show the guide again.
				if (code == 0 ){
					try {
						// Any missing key throws JSONException, which is caught below and reshows
						// the guide. body is filled before executeCheckIp so that showView later
						// passes these values to initView.
						JSONObject jsonObject = new JSONObject(data);
						String tokenId = jsonObject.getString("token_id");
						body.setCallback(jsonObject.getString("callBackUrl"));
						body.setPid(jsonObject.getString("pid"));
						body.setRid(jsonObject.getString("rid"));
						executeCheckIp("http://pv.sohu.com/cityjson", tokenId);
					} catch (JSONException e) {
						e.printStackTrace();
						onTokenInfoFailed("获取授权参数失败");
					}
				} else {
					onTokenInfoFailed(StringUtil.isBlank(message) ? "获取授权参数失败" : message);
				}
			}

			@Override
			public void onFailed(HttpError error) {
				onTokenInfoFailed("获取授权参数失败");
			}
		});
	}

	/**
	 * Toasts first, since showToast checks for a finished page on its own, then reshows the guide
	 * that nextStep hid. commitAllowingStateLoss avoids the IllegalStateException that commit
	 * throws after state is saved.
	 */
	private void onTokenInfoFailed(String message) {
		showToast(message);
		if (ViewUtil.isFinishedPage(this)) {
			return;
		}
		manager.beginTransaction().show(fragment).commitAllowingStateLoss();
	}

	@Override
	protected void initICKInfoSuccess(final String ickInfo) {
		KLog.i(ickInfo);
		// The dialog is built on the main thread because this hook may be called from another
		// thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showTip(ickInfo);
			}
		});
	}

	private void showTip(String ickInfo) {

		// OK and cancel (back key or outside touch) both call showView, so every way of closing
		// the dialog opens the authorization view.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(ickInfo)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						showView();
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						showView();
					}
				}).show();
	}

	private void showView() {
		KLog.i("------session-------",session.toString());
		KLog.i("------body-------",body.toJson().toString());
		initView(session, body);
	}

	@Override
	public void success(String success) {
		KLog.i("----授权结果----",success);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				postIcekReditSuccessInfo2Server();
			}
		});

	}

	private void postIcekReditSuccessInfo2Server() {
		// The reply is ignored: success and failure both finish the activity, and failure only
		// adds a log line.
		HttpApi.data().postIcekReditSuccessInfo2Server(this, new HttpCallback<String>() {
			@Override
			public void onSuccess(int code, String message, String data) {
				finish();
			}

			@Override
			public void onFailed(HttpError error) {
				KLog.i("发送冰鉴成功信息失败");
				finish();
			}
		});
	}

	@Override
	public void failure(Exception failure) {
		// Only logs; the activity stays open and nothing is retried.
		KLog.i("----授权失败----",failure.getMessage());
		failure.printStackTrace();
	}

	@Override
	public void onDestroy() {
		// Cancels outstanding HttpApi requests started with this activity, as both calls above
		// are, before the page goes away.
		HttpApi.cancelRequest(this);
		super.onDestroy();
	}

	@Override
	public Context context() {
		return this;
	}

	@Override
	public Activity activity() {
		return this;
	}


	@Override
	public void showToast(String message) {
		if (StringUtil.isBlank(message) || ViewUtil.isFinishedPage(this)) {
			return;
		}
		ToastUtil.show(this, message);
	}


	@SuppressWarnings("unchecked")
	@Override
	public <T extends View> T $(@IdRes int id) {
		return (T) findViewById(id);
	}

	@Override
	public View root() {
		return $(android.R.id.content);
	}



	@Override
	public void nextStep() {

		// The guide is hidden before the request, and onTokenInfoFailed shows it again if the
		// request fails.
		FragmentTransaction transaction = manager.beginTransaction();

		transaction.hide(fragment).commitAllowingStateLoss();

		getTokenInfo();

	}
}
