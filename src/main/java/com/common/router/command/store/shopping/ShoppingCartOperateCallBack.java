/*
 * Result callback for cart operations: success code, message and jump, or an HTTP error.
 */
package com.common.router.command.store.shopping;

import com.framework.http.bean.HttpError;

/**
 * 购物车操作回调
 */

public interface ShoppingCartOperateCallBack {
    void onSuccess(int code, String message, String jump);

    void onFailure(HttpError error);
}
