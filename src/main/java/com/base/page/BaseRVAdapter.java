package com.base.page;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.common.router.CommandRequest;
import com.framework.page.Page;
import com.framework.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T; subclasses make the holders in onCreateViewHolder.
 * Binding sets the holder's position, then its data.
 */
public abstract class BaseRVAdapter<T> extends RecyclerView.Adapter<BaseRvViewHolder<T>> {

    protected Page page;
    protected List<T> datas = new ArrayList<>();

    public BaseRVAdapter(Page page) {
        this.page = page;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder<T> holder, int position) {
        holder.setPosition(position);
        holder.setData(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Replaces the items with list (null = no items).
     */
    public void refresh(List<T> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds list's items after the current ones.
     */
    public void append(List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = datas.size();
        datas.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * The adapter's own list; changes show after notifyDataSetChanged.
     */
    public List<T> getDatas() {
        return datas;
    }

    /**
     * Routes a jump (command JSON or link) from the adapter's page; blank jumps are ignored.
     */
    protected void toJumpStr(String jump) {
        if (!StringUtil.isBlank(jump)) {
            new CommandRequest<>(jump).setPage(page).router();
        }
    }

    /**
     * Item holder inflating layoutId in the adapter's page.
     */
    public class EasySimpleViewHolder extends BaseRvViewHolder<T> {

        public EasySimpleViewHolder(ViewGroup parent, int layoutId) {
            super(BaseRVAdapter.this.page, inflateRv(BaseRVAdapter.this.page, parent, layoutId));
        }
    }
}
