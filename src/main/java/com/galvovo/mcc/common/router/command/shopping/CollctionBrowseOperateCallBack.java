/*
 * Callback contract: success receives code, message and jump URL; failure receives the HTTP error.
 */
package com.galvovo.mcc.common.router.command.shopping;

import com.galvovo.framework.http.bean.HttpError;

/**
 *
 * 描述：收藏和浏览历史的回调
 */
public interface CollctionBrowseOperateCallBack {

    void onSuccess(int code, String msg, String jumpUrl);

    void onFailure(HttpError e);
}
