/*
 * Result callback for collection or browse-history requests: success details or an HTTP error.
 */
package com.common.router.command.store.shopping;

import com.framework.http.bean.HttpError;

/**
 * 收藏和浏览记录回调
 */

public interface CollctionBrowseOperateCallBack {

    void onSuccess(int code, String message, String jump);

    void onFailure(HttpError error);
}
