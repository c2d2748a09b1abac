/*
 * Holds shared analytics constants: page ids and a title for known pages, and the four click-type
 * strings that BiEvent.Builder.setClickType accepts through the ClickType annotation.
 */
package com.base.bi;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BiConstant {

	public final static class Page {
		public static final String HOME_PAGE_ID = "homepage";
		public static final String HOME_PAGE_TITLE = "首页";
		public static final String PRODUCT_DETAIL_ID = "spu";
	}

	public static final String CLICK_TYPE_CHANGE = "change";
	public static final String CLICK_TYPE_SUBMIT = "submit";
	public static final String CLICK_TYPE_CLICK = "click";
	public static final String CLICK_TYPE_IMPRESSION = "impression";

	/**
	 * Lint checks callers against these four values; SOURCE retention keeps nothing in class
	 * files, so there is no runtime check.
	 */
	@StringDef({
			CLICK_TYPE_CHANGE,
			CLICK_TYPE_SUBMIT,
			CLICK_TYPE_CLICK,
			CLICK_TYPE_IMPRESSION
	})
	@Retention(RetentionPolicy.SOURCE)
	public @interface ClickType {}

}
