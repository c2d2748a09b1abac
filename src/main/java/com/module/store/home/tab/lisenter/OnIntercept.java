/*
 * Callback asked, per view and list position, whether to intercept; returning true intercepts.
 */
package com.module.store.home.tab.lisenter;

import android.view.View;

/**
 * 拦截是否显示效果
 */

public interface OnIntercept {
    boolean needIntercept(View v, int position);
}
