/*
 * Submits the selected cart products as an order and follows the jump the server returns. start
 * returns early on an empty list, shows the default loading indicator, then sends the SKU list
 * JSON with the source type through the shopping API. Both callback paths hide the indicator
 * first. Success routes to the jump URL when it is not blank; failure shows the error message as a
 * toast when it is not blank.
 */
package com.galvovo.mcc.common.router.command.shopping;

import android.support.annotation.NonNull;

import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.common.router.Command;
import com.galvovo.mcc.common.router.CommandRequest;
import com.galvovo.mcc.common.router.entity.shopping.ShoppingCartOrderCommandEntity;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.entity.shopping.ShoppingCartOrderResponseBean;
import com.galvovo.mcc.repository.http.entity.user.ProductSkuIdBean;
import com.galvovo.mcc.repository.http.param.shopping.ShoppingCartOrderRequestBean;
import com.galvovo.utils.ConvertUtil;
import com.galvovo.utils.StringUtil;
import com.evneren.mall.MyApplication;

import java.util.List;

/**
 * 描   述：购物车下单
 */
public class ShoppingCartOrderCommand extends Command<ShoppingCartOrderCommandEntity>{

    static {
        register(ShoppingCartOrderCommand.class, ShoppingCartOrderCommandEntity.class, new int[]{
                7003
        });

        register(ShoppingCartOrderCommand.class, ShoppingCartOrderCommandEntity.class, new String[]{
                "/shoppingcart/orders"
        });
    }

    @Override
    public void start() {
        // A null or empty list returns before the loading indicator is shown, so nothing needs
        // hiding.
        final List<ProductSkuIdBean> productidList = request.getData().getProductList();

        // 如果没有商品，不进行任何操作
        if (productidList == null || productidList.size() <= 0) {
            return;
        }

        // Shown only after the empty check, and each callback below hides it before any other
        // step.
        MyApplication.loadingDefault(request.getActivity());
        // 转换json
        String productListStr = ConvertUtil.toJsonString(productidList);

        ShoppingCartOrderRequestBean requestBean = new ShoppingCartOrderRequestBean();
        requestBean.setProductList(productListStr);
        // The source type from the entity goes into the request unchanged next to the product list
        // JSON.
        requestBean.setSourceType(request.getData().getSourceType());

        HttpApi.shopping().sendShoppingCartOrder(request.getPage(), requestBean, new HttpCallback<ShoppingCartOrderResponseBean>(){
            @Override
            public void onSuccess(int code, String msg, ShoppingCartOrderResponseBean data) {
                MyApplication.hideLoading();
                // When the response is null or its jump is blank, hiding the loading indicator is
                // the only effect.
                if (data != null) {
                    String jump = data.getJump();

                    // 页面跳转
                    if (!StringUtil.isBlank(jump)) {
                        new CommandRequest(jump).setPage(request.getPage()).router();
                    }
                }

            }


            @Override
            public void onFailed(HttpError error) {
                MyApplication.hideLoading();
                // A blank error message just hides the indicator, with no toast.
                if (!StringUtil.isBlank(error.getErrMessage())) {
                    request.showToast(error.getErrMessage());
                }

            }
        });

    }

    @NonNull
    @Override
    protected String typeConvertPath() {
        return "/shoppingcart/orders";
    }

}
