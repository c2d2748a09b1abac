/*
 * Base for a tab cell that holds one data item and a view inflated from a layout when it is
 * constructed; subclasses implement setData to update that view for the selected or unselected
 * state.
 */
package com.module.store.home.tab.model;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;

/**
 * TabCell
 */

public abstract class TabCell<T> {

    public View rootView;
    public T data;

    public TabCell(Context context, T data, @LayoutRes int layoutResId) {
        this.data = data;
        rootView = LayoutInflater.from(context).inflate(layoutResId,null);
    }

    public abstract boolean setData(boolean isSelected, View rootView);
}
