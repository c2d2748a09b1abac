package com.base.page;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.router.CommandRequest;
import com.framework.page.Page;
import com.framework.utils.StringUtil;

import butterknife.ButterKnife;

/**
 * RecyclerView holder of one item of type T (see BaseRVAdapter). The constructor binds the
 * annotated views, then calls initView and initLisenter; setData keeps the item in {@link #data}.
 */
public class BaseRvViewHolder<T> extends RecyclerView.ViewHolder {

    protected Page pageContext;
    protected View root;
    protected T data;
    protected int position;

    public BaseRvViewHolder(Page page, View root) {
        super(root);
        this.pageContext = page;
        this.root = root;
        ButterKnife.bind(this, root);
        initView();
        initLisenter();
    }

    /**
     * Inflates an item layout for a RecyclerView parent.
     */
    public static View inflateRv(Page page, ViewGroup parent, int layoutId) {
        return LayoutInflater.from(page.context()).inflate(layoutId, parent, false);
    }

    protected void initView() {
    }

    protected void initLisenter() {
    }

    public void setData(T data) {
        this.data = data;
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
            new CommandRequest<>(jump).setPage(pageContext).router();
        }
    }

    void setPosition(int position) {
        this.position = position;
    }
}
