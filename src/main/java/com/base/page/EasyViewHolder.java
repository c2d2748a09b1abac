package com.base.page;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.IdRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.router.CommandRequest;
import com.framework.page.Page;
import com.framework.utils.StringUtil;

import butterknife.ButterKnife;

/**
 * Holder of one piece of UI (root) showing data of type T. The constructor runs init(root), which
 * binds the annotated views, then calls initView and initLisenter; setData keeps the data in {@link #data}.
 */
public class EasyViewHolder<V extends View, T> {

    protected Page page;
    protected V root;
    protected T data;

    public EasyViewHolder(Page page, V root) {
        this.page = page;
        this.root = root;
        init(root);
    }

    /**
     * Binds the annotated views of root, then runs initView and initLisenter.
     */
    protected void init(View view) {
        ButterKnife.bind(this, view);
        initView();
        initLisenter();
    }

    protected void initView() {
    }

    protected void initLisenter() {
    }

    public void setData(T data) {
        this.data = data;
    }

    public V getRoot() {
        return root;
    }

    @SuppressWarnings("unchecked")
    public <E> E $(@IdRes int resId) {
        return (E) root.findViewById(resId);
    }

    /**
     * Routes a jump (command JSON or link) from this holder's page; blank jumps are ignored.
     */
    protected void toJumpStr(String jump) {
        if (!StringUtil.isBlank(jump)) {
            new CommandRequest<>(jump).setPage(page).router();
        }
    }

    /**
     * The page a view belongs to: its context, or the context it wraps, when that is a Page.
     */
    static Page pageOf(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Page) {
                return (Page) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Holder of one row of an EasyAdapter list; position is the row it shows now.
     */
    public static class AdapterViewHolder<T> extends EasyViewHolder<View, T> {

        protected int position;

        public AdapterViewHolder(EasyAdapter<T> adapter, ViewGroup parent, int layoutId) {
            super(adapter.page, LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        }

        public AdapterViewHolder(ViewGroup parent, int layoutId) {
            super(pageOf(parent), LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        }

        void setPosition(int position) {
            this.position = position;
        }
    }
}
