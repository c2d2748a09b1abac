/*
 * Shows a loading indicator as soon as the callback is built, and hides it before passing either
 * outcome to the subclass's success or failed.
 */
package com.common.repository.http.param;

import android.app.Activity;

import com.framework.http.bean.HttpError;
import com.common.repository.http.HttpCallback;
import com.framework.utils.ViewUtil;
import com.module.app.MyApplication;

public abstract class HttpLoadingCall<T> implements HttpCallback<T>{


    /**
     * Building the callback shows the indicator, and only onSuccess or onFailed hides it, so each
     * instance needs a request that completes.
     */
    public HttpLoadingCall(Activity activity) {
        MyApplication.loadingDefault(activity);
    }

    @Override
    public void onSuccess(int code, String msg, T result) {
        ViewUtil.hideLoading();
        success(code, msg, result);
    }

    @Override
    public void onFailed(HttpError error) {
        ViewUtil.hideLoading();
        failed(error);
    }

    public abstract void success(int code, String msg, T result);
    public abstract void failed(HttpError error);
}
