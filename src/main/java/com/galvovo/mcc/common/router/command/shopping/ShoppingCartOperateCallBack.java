/*
 * Callback contract: success receives code, message and jump URL; failure receives the HTTP error.
 */
package com.galvovo.mcc.common.router.command.shopping;

import com.galvovo.framework.http.bean.HttpError;

/**
 *
 * 描述：购物车操作（加入购物车，移出购物车）的回调
 */
public interface ShoppingCartOperateCallBack {

    void onSuccess(int code, String msg, String jumpUrl);

    void onFailure(HttpError e);
}
