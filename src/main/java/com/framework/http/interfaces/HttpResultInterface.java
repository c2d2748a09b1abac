package com.framework.http.interfaces;

import com.framework.http.bean.HttpError;

/**
 * Raw result of one request. Called on OkHttp's thread (or the caller's thread for the sync calls).
 */
public interface HttpResultInterface<T> {

    void onSuccess(T result);

    void onFailed(HttpError error);
}
