/*
 * Holds one string key whose value equals its own name.
 */
package com.module.cc.common;

public class CCconstant {

	public static final String MOBILE_OPERATORS_URL = "MOBILE_OPERATORS_URL";
}
