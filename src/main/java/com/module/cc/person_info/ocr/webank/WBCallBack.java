package com.module.cc.person_info.ocr.webank;

/**
 * Each path in the helpers calls only one of these two methods for a given request.
 */
public interface WBCallBack<T> {
    /**
     * 成功返回
     * @param data
     */
    void onSuccess(T data);

    /**
     * 失败
     */
    void onFail();
}
