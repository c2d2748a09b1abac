/*
 * Sends a shopping-cart operation for a list of product SKUs to the store API and reports the
 * outcome. start serializes the product list to JSON and posts it with the operate way. On success
 * it routes to any returned jump link, calls the entity's operate callback, calls a named
 * JavaScript function on a web view page and posts a RefreshUIEvent. escapeJsString prepares the
 * JSON for that JavaScript call.
 */
package com.common.router.command.store.shopping;

import android.support.annotation.NonNull;

import com.common.events.RefreshUIEvent;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.router.Command;
import com.common.router.CommandRequest;
import com.common.router.entity.store.shopping.ShoppingCartOperateCommandEntity;
import com.common.webview.custom.BaiTiaoWebView;
import com.framework.http.bean.HttpError;
import com.framework.utils.ConvertUtil;
import com.framework.utils.StringUtil;
import com.module.store.api.requbean.shopping.ShoppingCartOperateRequestBean;
import com.module.store.api.respbean.collection.ProductSkuIdBean;
import com.module.store.api.respbean.shopping.ShoppingCartOperateResponseBean;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 购物车操作
 */

public class ShoppingCartOperateCommand extends Command<ShoppingCartOperateCommandEntity> {

    /**
     * Sent as the first JavaScript argument, quoted as '1' or '0'.
     */
    private final static int OPERATE_RESULT_SUCCESS = 1;                //操作成功
    private final static int OPERATE_RESULT_FAIL = 0;                   //操作失败

    static {
        register(ShoppingCartOperateCommand.class, ShoppingCartOperateCommandEntity.class, new int[]{7002});
        register(ShoppingCartOperateCommand.class, ShoppingCartOperateCommandEntity.class, new String[]{"/shoppingcart/operate"});
    }

    @Override
    public void start() {
        //① 进行购物车相关操作
        final List<ProductSkuIdBean> productidList = request.getData().getProductList();
        // A null or empty product list skips the request, so no callback, JavaScript call or event
        // follows.
        if (null != productidList && productidList.size() > 0) {
            // The name is kept only when isSafeCallbackName accepts it; otherwise it is null and
            // both JavaScript calls below are skipped.
            final String callback = isSafeCallbackName(request.getData().getCallback()) ? request.getData().getCallback() : null;
            // Serialized once and reused both as the request field and as the list echoed back to
            // JavaScript.
            final String productListStr = ConvertUtil.toJsonString(productidList);
            ShoppingCartOperateRequestBean requestBean = new ShoppingCartOperateRequestBean();
            requestBean.setOperateWay(request.getData().getOperateWay());
            requestBean.setProductList(productListStr);
            HttpApi.store()
                    .updateShoppingCartOperate(request.getPage(), requestBean, new HttpCallback<ShoppingCartOperateResponseBean>() {

                        @Override
                        public void onSuccess(int code, String message, ShoppingCartOperateResponseBean data) {
                            // A null body ends handling: no jump, no callbacks and no refresh
                            // event.
                            if (null != data) {
                                String jump = data.getJump();
                                // ② 成功跳转
                                if (!StringUtil.isBlank(jump)) {
                                    // The jump link is routed as a new request on the same page,
                                    // before the callbacks run.
                                    new CommandRequest(jump)
                                            .setPage(request.getPage())
                                            .router();
                                }
                                // ③ 回调及javascript通知
                                if (request.getData().getOperateCallBack() != null) {
                                    request.getData().getOperateCallBack().onSuccess(code, message, jump);
                                }

                                if (!StringUtil.isBlank(callback) && request.isWebViewPage()) {
                                    BaiTiaoWebView webView = request.getWebViewPage().getWebView();
                                    // Produces e.g. javascript:cb('1','[...]'); only the product
                                    // list is escaped, the callback name is inserted as is.
                                    webView.loadUrl("javascript:" + callback + "('" + OPERATE_RESULT_SUCCESS + "','" + escapeJsString(productListStr) + "')");
                                }
                                //④ 发送UI刷新EVENT
                                EventBus.getDefault().post(new RefreshUIEvent(9));
                            }
                        }

                        @Override
                        public void onFailed(HttpError error) {
                            // On failure a toast appears only when there is a message, and no
                            // refresh event is posted.
                            if (!StringUtil.isBlank(error.getErrMessage())) {
                                request.showToast(error.getErrMessage());
                            }
                            // ⑤ 回调及javascript通知
                            if (request.getData().getOperateCallBack() != null) {
                                request.getData().getOperateCallBack().onFailure(error);
                            }
                            if (!StringUtil.isBlank(callback) && request.isWebViewPage()) {
                                BaiTiaoWebView webView = request.getWebViewPage().getWebView();
                                webView.loadUrl("javascript:" + callback + "('" + OPERATE_RESULT_FAIL + "','" + escapeJsString(productListStr) + "')");
                            }
                        }
                    });

        }
    }


    @NonNull
    @Override
    protected String typeConvertPath() {
        return "/shoppingcart/operate";
    }

    private static String escapeJsString(Object value) {
        // String.valueOf turns null into "null", so the loop never sees a null.
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        // Each char is handled on its own: backslash and quotes get a backslash, CR and LF become
        // \r and \n, '<' and '%' become hex escapes and U+2028/U+2029 become unicode escapes, so
        // the text can sit in a single-quoted JavaScript literal; for example a'b becomes a\'b.
        for (char c : text.toCharArray()) {
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '<': sb.append("\\x3c"); break;
                case '%': sb.append("\\x25"); break;
                case '\u2028': sb.append("\\").append("u2028"); break;
                case '\u2029': sb.append("\\").append("u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
