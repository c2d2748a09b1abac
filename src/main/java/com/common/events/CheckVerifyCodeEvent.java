/*
 * Immutable event that carries whether a verify-code check succeeded.
 */
package com.common.events;

public class CheckVerifyCodeEvent {

	private final boolean success;

	public CheckVerifyCodeEvent(boolean success) {
		this.success = success;
	}

	public boolean isSuccess() {
		return success;
	}
}
