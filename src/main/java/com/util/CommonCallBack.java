/*
 * Single-method callback that receives one value of type T.
 */
package com.util;

public interface CommonCallBack<T> {
    void call(T v);
}
