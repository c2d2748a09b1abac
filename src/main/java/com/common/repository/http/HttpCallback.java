/*
 * Receives the result of one request: onSuccess gets the code, the message and the parsed data,
 * and onFailed gets the error.
 */
package com.common.repository.http;

import com.framework.http.bean.HttpError;

public interface HttpCallback<T> {

	void onSuccess(int code, String retMsg, T data);

    void onFailed(HttpError error);
}
