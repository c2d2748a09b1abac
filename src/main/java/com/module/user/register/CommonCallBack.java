/*
 * Generic one-method callback that the register and login screens use to receive text, SMS and
 * login results.
 */
package com.module.user.register;

public interface CommonCallBack<T> {

	/**
	 * @Description: 回调
	 */
	boolean callback(T t);

}
