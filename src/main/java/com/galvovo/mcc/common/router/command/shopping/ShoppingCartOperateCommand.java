/*
 * Adds products to or removes them from the shopping cart, the direction set by the entity's
 * operate way. start() stops on a null or empty product list; otherwise it serialises the list to
 * JSON and posts it to the shopping-cart operate API. On success with a response body, it routes
 * to any returned jump URL and notifies a native callback. It also notifies a whitelisted
 * JavaScript callback on a WebView page and posts refresh event 9. On failure it shows the error
 * message and notifies the same callbacks with a fail status.
 */
package com.galvovo.mcc.common.router.command.shopping;

import android.support.annotation.NonNull;

import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.common.router.Command;
import com.galvovo.mcc.common.router.CommandRequest;
import com.galvovo.mcc.common.router.entity.shopping.ShoppingCartOperateCommandEntity;
import com.galvovo.mcc.common.webview.custom.BaiTiaoWebView;
import com.galvovo.mcc.events.RefreshUIEvent;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.entity.shopping.ShoppingCartOperateResponseBean;
import com.galvovo.mcc.repository.http.entity.user.ProductSkuIdBean;
import com.galvovo.mcc.repository.http.param.shopping.ShoppingCartOperateRequestBean;
import com.galvovo.utils.ConvertUtil;
import com.galvovo.utils.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 描   述：1.购物车操作（加入购物车，移出购物车）
 *         2.商品真加入购物车之后跳转到购物车页面和添加购物车成功提示弹窗
 */
public class ShoppingCartOperateCommand extends Command<ShoppingCartOperateCommandEntity> {

    /**
     * Status values passed as the first argument of the page's JavaScript callback: 0 on failure,
     * 1 on success.
     */
    private static final int OPERATE_RESULT_FAIL = 0;
    private static final int OPERATE_RESULT_SUCCESS = 1;

    static {
        // Registers this command and its entity type under code 7002; the next call does the same
        // for its path.
        register(ShoppingCartOperateCommand.class, ShoppingCartOperateCommandEntity.class, new int[]{
                7002
        });

        register(ShoppingCartOperateCommand.class, ShoppingCartOperateCommandEntity.class, new String[]{
                "/shoppingcart/operate"
        });
    }


    @Override
    public void start() {
        final List<ProductSkuIdBean> productidList = request.getData().getProductList();

        // 如果没有商品，不进行任何操作
        if (productidList == null || productidList.size() <= 0) {
            return;
        }

        // Captured as a final local so both anonymous callbacks can read it after the request
        // returns.
        final String callback = request.getData().getCallback();

        // 转换json
        final String productListStr = ConvertUtil.toJsonString(productidList);

        ShoppingCartOperateRequestBean requestBean = new ShoppingCartOperateRequestBean();
        requestBean.setOperateWay(request.getData().getOperateWay());
        requestBean.setProductList(productListStr);

        HttpApi.shopping().updateShoppingCartOperate(request.getPage(), requestBean, new HttpCallback<ShoppingCartOperateResponseBean>(){

            @Override
            public void onSuccess(int code, String msg, ShoppingCartOperateResponseBean data) {

                // With a null response body, nothing below runs: no jump, no callbacks and no
                // refresh event.
                if (data != null) {
                    String jump = data.getJump();

                    // 页面跳转
                    if (!StringUtil.isBlank(jump)) {
                        new CommandRequest(jump).setPage(request.getPage()).router();
                    }

                    // 加入回调
                    if (request.getData().getOperateCallBack() != null) {
                        request.getData().getOperateCallBack().onSuccess(code, msg, jump);
                    }
                    // h5回调
                    if (!StringUtil.isBlank(callback) && callback.matches("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*") && request.isWebViewPage()) {
                        BaiTiaoWebView webView = request.getWebViewPage().getWebView();
                        webView.loadUrl("javascript:" + callback + "('" + OPERATE_RESULT_SUCCESS + "','" + escapeJs(productListStr) + "')");
                    }

                    // 发送刷新页面事件
                    EventBus.getDefault().post(new RefreshUIEvent(9));
                }


            }

            @Override
            public void onFailed(HttpError error) {
                // No toast for a blank message, but both callbacks below still run.
                if (!StringUtil.isBlank(error.getErrMessage())) {
                    request.showToast(error.getErrMessage());
                }

                // 加入回调
                if (request.getData().getOperateCallBack() != null) {
                    request.getData().getOperateCallBack().onFailure(error);
                }
                // h5回调
                if (!StringUtil.isBlank(callback) && callback.matches("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*") && request.isWebViewPage()) {
                    BaiTiaoWebView webView = request.getWebViewPage().getWebView();
                    webView.loadUrl("javascript:" + callback + "('" + OPERATE_RESULT_FAIL + "','" + escapeJs(productListStr) + "')");
                }
            }
        });
    }

    @NonNull
    @Override
    protected String typeConvertPath() {
        return "/shoppingcart/operate";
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
                // A char is at most 0xffff, so the hex has one to four digits and only leading
                // zeros are added.
                for (int j = hex.length(); j < 4; j++) {
                    sb.append('0');
                }
                sb.append(hex);
            }
        }
        return sb.toString();
    }
}
