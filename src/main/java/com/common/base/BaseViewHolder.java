package com.common.base;

import android.support.annotation.IdRes;
import android.view.View;

/**
 * Holds a view (root) and the data it shows. The root-taking constructor runs initView() and
 * initLisenter(); subclasses that set root themselves call them.
 */
public abstract class BaseViewHolder<V extends View, D> {

    protected V root;
    protected D data;

    protected BaseViewHolder() {
    }

    public BaseViewHolder(V root) {
        this.root = root;
        initView();
        initLisenter();
    }

    protected void initView() {
    }

    protected void initLisenter() {
    }

    public void setData(D data) {
        this.data = data;
    }

    public D getData() {
        return data;
    }

    public void setVisibility(int visibility) {
        root.setVisibility(visibility);
    }

    public V getRoot() {
        return root;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(@IdRes int id) {
        return (T) root.findViewById(id);
    }
}
