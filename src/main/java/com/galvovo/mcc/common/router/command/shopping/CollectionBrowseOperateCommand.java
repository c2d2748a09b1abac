/*
 * Applies one operation, chosen by the entity's operate way and tag, to a list of product SKU ids
 * through the user operate-product API. start() stops at once on a null or empty list; otherwise
 * it serialises the list to JSON and sends it. The HTTP callback hides the loading indicator and
 * reports the outcome to a native callback and, on a WebView page, to a named JavaScript function.
 * On success it also routes to any returned jump URL and posts a refresh event whose code depends
 * on the tag.
 */
package com.galvovo.mcc.common.router.command.shopping;

import android.support.annotation.NonNull;

import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.common.router.Command;
import com.galvovo.mcc.common.router.CommandRequest;
import com.galvovo.mcc.common.router.entity.shopping.CollectionBrowseOperateCommandEntity;
import com.galvovo.mcc.common.webview.custom.BaiTiaoWebView;
import com.galvovo.mcc.events.RefreshUIEvent;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.entity.user.OperateProductResponseBean;
import com.galvovo.mcc.repository.http.entity.user.ProductSkuIdBean;
import com.galvovo.mcc.repository.http.param.user.OperateProductRequestBean;
import com.galvovo.utils.ConvertUtil;
import com.galvovo.utils.StringUtil;
import com.evneren.mall.MyApplication;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 描   述：收藏和浏览历史操作（取消收藏，批量删除）
 */
public class CollectionBrowseOperateCommand extends Command<CollectionBrowseOperateCommandEntity> {

    static {
        // Registers this command and its entity type under the numeric code 4022; the block below
        // does the same for a path string.
        register(CollectionBrowseOperateCommand.class, CollectionBrowseOperateCommandEntity.class, new int[]{
                4022 // 收藏和浏览历史操作（取消收藏，批量删除）
        });

        register(CollectionBrowseOperateCommand.class, CollectionBrowseOperateCommandEntity.class, new String[]{
                "/user/operate"
        });
    }

    /**
     * Status values passed as the first argument of the page's JavaScript callback: 0 from
     * onFailed, 1 from onSuccess.
     */
    private static final int OPERATE_RESULT_FAIL = 0;
    private static final int OPERATE_RESULT_SUCCESS = 1;


    @Override
    public void start() {
        final List<ProductSkuIdBean> productidList = request.getData().getProductList();

        // 如果没有商品， 不进行任何操作
        if (productidList == null || productidList.size() <= 0) {
            return;
        }

        // Read before the request so both anonymous callbacks can capture it as a final local.
        final String callback = request.getData().getCallback();

        // 转换json
        final String productListStr = ConvertUtil.toJsonString(productidList);

        OperateProductRequestBean requestBean = new OperateProductRequestBean();
        requestBean.setOperateWay(request.getData().getOperateWay());
        requestBean.setType(request.getData().getTag());
        requestBean.setProductList(productListStr);

        HttpApi.user().operateProduct(request.getPage(), requestBean, new HttpCallback<OperateProductResponseBean>() {

            @Override
            public void onSuccess(int code, String msg, OperateProductResponseBean data) {
                MyApplication.hideLoading();
                String jumpUrl = data.getJump();
                // 页面跳转
                if (!StringUtil.isBlank(jumpUrl)) {
                    new CommandRequest(jumpUrl).setPage(request.getPage()).router();
                }

                // 加入回调
                if (request.getData().getOperateCallBack() != null) {
                    request.getData().getOperateCallBack().onSuccess(code, msg, jumpUrl);
                }
                // h5回调
                if (!StringUtil.isBlank(callback) && isSafeCallback(callback) && request.isWebViewPage()) {
                    BaiTiaoWebView webView = request.getWebViewPage().getWebView();
                    webView.loadUrl("javascript:" + callback + "('" + OPERATE_RESULT_SUCCESS + "','" + escapeJs(productListStr) + "')");
                }

                // 发送刷新页面事件（收藏和浏览历史使用不同的编码）
                if( request.getData().getTag() == CollectionBrowseOperateCommandEntity.COLLCTION_OPERATE_COLLECTION_TAG) {
                    EventBus.getDefault().post(new RefreshUIEvent(10));
                }else{
                    EventBus.getDefault().post(new RefreshUIEvent(11));
                }
            }

            @Override
            public void onFailed(HttpError error) {
                MyApplication.hideLoading();
                // The toast is skipped when the error has no message, but the callbacks below
                // still run.
                if (!StringUtil.isBlank(error.getErrMessage())) {
                    request.showToast(error.getErrMessage());
                }

                // 加入回调
                if (request.getData().getOperateCallBack() != null) {
                    request.getData().getOperateCallBack().onFailure(error);
                }
                // h5回调
                if (!StringUtil.isBlank(callback) && isSafeCallback(callback) && request.isWebViewPage()) {
                    BaiTiaoWebView webView = request.getWebViewPage().getWebView();
                    webView.loadUrl("javascript:" + callback + "('" + OPERATE_RESULT_FAIL + "','" + escapeJs(productListStr) + "')");
                }
            }
        });
    }

    @NonNull
    @Override
    protected String typeConvertPath() {
        return "/user/operate";
    }

    /**
     * Accepts only a dotted chain of identifiers such as "page.onResult" or "$cb", so the name can
     * be spliced into the javascript: URL as a function reference. Quotes, parentheses or spaces
     * make it fail, and the H5 callback is then skipped.
     */
    private static boolean isSafeCallback(String name) {
        return name.matches("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*");
    }

    private static String escapeJs(Object value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                // A char never exceeds 0xffff, so this loop only pads with leading zeros.
                for (int j = hex.length(); j < 4; j++) {
                    sb.append('0');
                }
                sb.append(hex);
            }
        }
        return sb.toString();
    }

}
