/*
 * Receives the selected tab position and returns a boolean to its caller.
 */
package com.module.store.home.tab.lisenter;

public interface OnTabSelectedListener {

    boolean onTabSelected(int position);
}
