package com.evneren.mall.utils;

/**
 * One-method generic callback. Each caller decides what the returned boolean means.
 */
public interface CommonCallBack<T> {
  /**
   * 共用回调方法
   * @param t 回调对象
   */
  boolean callback(T t);
}
