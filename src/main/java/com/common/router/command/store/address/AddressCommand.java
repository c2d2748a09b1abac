/*
 * Routes a request, registered under numeric type 16002 or path "/user/address/list", to an
 * address screen. start opens a plain address list when the data's address type is 0, and
 * otherwise opens a chooser for a result with request code 8101. onActivityResult catches that
 * same code and builds a result map. executeCallback then hands the map to a Weex callback or, on
 * a web view page, calls a named JavaScript function with the chosen result.
 */
package com.common.router.command.store.address;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.common.router.Command;
import com.common.router.entity.store.address.AddressCommandEntity;
import com.common.webview.custom.BaiTiaoWebView;
import com.framework.utils.StringUtil;
import com.module.store.address.AddressChooseListActivity;
import com.module.store.address.AddressListActivity;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.Map;

public class AddressCommand extends Command<AddressCommandEntity> {
	
	static {
		register(AddressCommand.class, AddressCommandEntity.class, new int[]{16002});
		register(AddressCommand.class, AddressCommandEntity.class, new String[]{"/user/address/list"});
	}
	
	@Override
	public void start() {
		// Type 0 only shows the list; any other value opens the chooser and passes the page's
		// callback name along as an extra.
		if(request.getData().getAddressDataType() == 0){
			Intent intent = new Intent(request.getActivity(), AddressListActivity.class);
			request.startActivity(intent);
		}else{
			Intent intent = new Intent(request.getActivity(), AddressChooseListActivity.class);
			intent.putExtra("callback",request.getData().getCallback());
			// 8101 must match the check in onActivityResult, or the chosen address is never
			// delivered back.
			request.startActivityForResult(intent,8101);
		}
	}
	
	@NonNull
	@Override
	protected String typeConvertPath() {
		return "/user/address/list";
	}
	
	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other request code returns false, meaning this command did not consume the result.
		if (requestCode == 8101){
			String str = null;
			Map<String, Object> weexData = new HashMap<>(2);
			// RESULT_OK yields code 0 plus the result string; anything else, including a cancel,
			// yields code 1 with a user-cancelled message and str left null.
			if (resultCode == Activity.RESULT_OK){
				str = data.getStringExtra("result");
				KLog.d("AddressCommand",str);
				weexData.put("code",0);
				weexData.put("data",str);
			}else {
				weexData.put("code",1);
				weexData.put("errorMessage","用户取消选择");
			}
			executeCallback(weexData,str);
			return true;
		}
		return false;
	}
	
	private void executeCallback(Map<String, Object> weexData, String str){
		// A Weex callback takes priority and always receives the whole map, success or failure.
		if (request.getWeexCallback() != null){
			request.getWeexCallback().invoke(weexData);
		}else if (request.isWebViewPage() && !StringUtil.isBlank(request.getData().getCallback()) && str != null && request.getData().getCallback() != null && !request.getData().getCallback().isEmpty()){
			BaiTiaoWebView webView = request.getWebViewPage().getWebView();
			// escape for embedding in a single-quoted JS string literal
			String escaped = str.replace("\\", "\\\\").replace("'", "\\'");
			// With callback cb and result abc this loads javascript:cb('abc','Android').
			webView.loadUrl("javascript:" +request.getData().getCallback()+"('"+escaped+"','Android')");
		}
	}
}
