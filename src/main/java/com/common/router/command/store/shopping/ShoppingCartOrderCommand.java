/*
 * Submits the selected cart products as an order and follows the server's answer. start() shows
 * the default loading view and sends the product list as JSON with the source type through the
 * store API. Both HTTP callbacks hide the loading view; success then routes the returned jump, and
 * failure toasts the error message. A null or empty list sends nothing and shows no loading view.
 */
package com.common.router.command.store.shopping;

import android.support.annotation.NonNull;

import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.router.Command;
import com.common.router.CommandRequest;
import com.common.router.entity.store.shopping.ShoppingCartOrderCommandEntity;
import com.framework.http.bean.HttpError;
import com.framework.utils.ConvertUtil;
import com.framework.utils.StringUtil;
import com.module.app.MyApplication;
import com.module.store.api.requbean.shopping.ShoppingCartOrderRequestBean;
import com.module.store.api.respbean.collection.ProductSkuIdBean;
import com.module.store.api.respbean.shopping.ShoppingCartOrderResponseBean;

import java.util.List;

/**
 * 购物车下单
 */

public class ShoppingCartOrderCommand extends Command<ShoppingCartOrderCommandEntity> {

    static {
        register(ShoppingCartOrderCommand.class, ShoppingCartOrderCommandEntity.class, new int[]{7003});
        register(ShoppingCartOrderCommand.class, ShoppingCartOrderCommandEntity.class, new String[]{"/shoppingcart/orders"});
    }

    @Override
    public void start() {

        //① 购物车结算
        List<ProductSkuIdBean> productidList = request.getData().getProductList();
        if (null != productidList && productidList.size() > 0) {
            // Loading is shown only once the request will really be sent; both callbacks below
            // hide it.
            MyApplication.loadingDefault(request.getActivity());
            String productListStr = ConvertUtil.toJsonString(productidList);
            ShoppingCartOrderRequestBean requestBean = new ShoppingCartOrderRequestBean();
            requestBean.setProductList(productListStr);
            requestBean.setSourceType(request.getData().getSourceType());
            HttpApi.store()
                    .sendShoppingCartOrder(request.getPage(), requestBean, new HttpCallback<ShoppingCartOrderResponseBean>() {

                        @Override
                        public void onSuccess(int code, String message, ShoppingCartOrderResponseBean data) {
                            // Hidden before the null check so the loading view goes away even when
                            // data is null.
                            MyApplication.hideLoading();
                            if (null != data) {
                                String jump = data.getJump();
                                //② 成功跳转
                                if (!StringUtil.isBlank(jump)) {
                                    // The server decides where to go next; with a blank jump
                                    // nothing is routed and the user stays on the current page.
                                    new CommandRequest(jump)
                                            .setPage(request.getPage())
                                            .router();
                                }
                            }
                        }

                        @Override
                        public void onFailed(HttpError error) {
                            MyApplication.hideLoading();
                            if (!StringUtil.isBlank(error.getErrMessage())) {
                                request.showToast(error.getErrMessage());
                            }
                        }
                    });
        }
    }

    @NonNull
    @Override
    protected String typeConvertPath() {
        return "/shoppingcart/orders";
    }
}
