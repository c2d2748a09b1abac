/*
 * A title bar that keeps every behavior of TitleView but hides its bottom divider line once the
 * inherited constructor has built the views.
 */
package com.ui.title;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 注册模块下标题
 */

public class RegistMuduleTitleView extends TitleView {

    public RegistMuduleTitleView(Context context) {
        this(context, null);
    }

    public RegistMuduleTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegistMuduleTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        hideBottomLine();
    }
}
