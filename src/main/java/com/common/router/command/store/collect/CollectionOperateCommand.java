/*
 * Adds or removes favourites for a list of product SKUs through the store HTTP API. The outcome
 * goes to an optional callback object on the entity and to an optional JavaScript function in the
 * web view showing the page. Success also posts an EventBus refresh event. Registration happens
 * once, in the static block, when the class is loaded. start() sends nothing for a null or empty
 * list.
 */
package com.common.router.command.store.collect;

import android.support.annotation.NonNull;

import com.common.events.RefreshUIEvent;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.router.Command;
import com.common.router.CommandRequest;
import com.common.router.entity.store.collect.CollectionOperateCommandEntity;
import com.common.webview.custom.BaiTiaoWebView;
import com.framework.http.bean.HttpError;
import com.framework.utils.ConvertUtil;
import com.framework.utils.StringUtil;
import com.module.app.MyApplication;
import com.module.store.api.requbean.collection.CollectionOperateProductRequestBean;
import com.module.store.api.respbean.collection.CollectionOperateProductResponseBean;
import com.module.store.api.respbean.collection.ProductSkuIdBean;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CollectionOperateCommand extends Command<CollectionOperateCommandEntity> {
	static {
		// Registers this command for the numeric id and for the path; typeConvertPath returns the
		// same path.
		register(CollectionOperateCommand.class, CollectionOperateCommandEntity.class, new int[]{4027});
		register(CollectionOperateCommand.class, CollectionOperateCommandEntity.class, new String[]{"/user/collection/operate"});
	}
	//操作成功
	private static final int OPERATE_RESULT_SUCCESS = 1;
	//操作失败
	private static final int OPERATE_RESULT_FAIL = 0;
	
	@Override
	public void start() {
		List<ProductSkuIdBean> productList = request.getData().getProductList();//商品sku列表
		// With no SKUs, start() returns without a request, without hiding the loading indicator
		// and without telling any callback.
		if (productList != null && productList.size() > 0){
				// A name rejected by isSafeCallbackName turns into null, which later skips the
				// script call; the name goes into script code unquoted.
				final String callback = isSafeCallbackName(request.getData().getCallback()) ? request.getData().getCallback() : null;
				// The serialized list is sent in the request and, escaped, handed back to the page
				// unchanged.
				final String productListStr = ConvertUtil.toJsonString(productList);
				final String productListJs = escapeJsString(productListStr);
				CollectionOperateProductRequestBean requestBean = new CollectionOperateProductRequestBean();
				requestBean.setOperateWay(request.getData().getOperateWay());//收藏操作方式
				requestBean.setProductList(productListStr);
				// Both handlers hide the global loading indicator before anything else.
				HttpApi.store().collectionOperateProduct(request.getPage(),requestBean, new HttpCallback<CollectionOperateProductResponseBean>() {
					@Override
					public void onSuccess(int code, String message, CollectionOperateProductResponseBean data) {
						MyApplication.hideLoading();
						// Routing of a non-blank server jump comes before the entity callback,
						// which is also passed the jump.
						if (!StringUtil.isBlank(data.getJump())){
							//有后续跳转动作，执行路由
							new CommandRequest(data.getJump()).setPage(request.getPage()).router();
						}
						if (null != request.getData().getOperateCallBack()){
							request.getData().getOperateCallBack().onSuccess(code,message,data.getJump());
						}
						// A page callback runs only if a name survived the check and the request
						// came from a web-view page.
						if (!StringUtil.isBlank(callback) && request.isWebViewPage()){
							BaiTiaoWebView webView = request.getWebViewPage().getWebView();
							webView.loadUrl("javascript:"+callback+"('"+OPERATE_RESULT_SUCCESS+"','"+productListJs+"')");
						}
						// Failure posts no refresh event; listeners hear only about successes.
						EventBus.getDefault().post(new RefreshUIEvent(10));
					}
					
					@Override
					public void onFailed(HttpError error) {
						MyApplication.hideLoading();
						// Without a message no toast appears; the two callbacks run regardless.
						if (!StringUtil.isBlank(error.getErrMessage())){
							request.showToast(error.getErrMessage());
						}
						if (null != request.getData().getOperateCallBack()){
							request.getData().getOperateCallBack().onFailure(error);
						}
						// The page gets '0' here and '1' on success, plus the same escaped list.
						if (!StringUtil.isBlank(callback) && request.isWebViewPage()){
							BaiTiaoWebView webView = request.getWebViewPage().getWebView();
							webView.loadUrl("javascript:"+callback+"('"+OPERATE_RESULT_FAIL+"','"+productListJs+"')");
						}
					}
				});
			
		}
		
	}
	// escape for embedding in a single-quoted JS string literal inside a javascript: URL
	private static String escapeJsString(String value) {
		// Null returns an empty string rather than failing.
		if (value == null) {
			return "";
		}
		return value.replace("\\", "\\\\")
				.replace("'", "\\'")
				.replace("\n", "\\n")
				.replace("\r", "\\r")
				.replace(String.valueOf((char) 0x2028), "\\x2028".replace("x", "u"))
				.replace(String.valueOf((char) 0x2029), "\\x2029".replace("x", "u"))
				.replace("%", "\\x25");
	}
	
	@NonNull
	@Override
	protected String typeConvertPath() {
		// Matches the path registered in the static block.
		return "/user/collection/operate";
	}
}
