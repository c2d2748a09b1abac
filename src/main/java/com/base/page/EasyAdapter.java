package com.base.page;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.common.router.CommandRequest;
import com.framework.page.Page;
import com.framework.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView adapter over a list of T. Each row is an EasyViewHolder.AdapterViewHolder made
 * by createViewHolder (which gets the row's position) and kept as the row view's tag; rows of
 * EasySimpleViewHolder report a tap to the OnItemSelectEvent.
 */
public abstract class EasyAdapter<T> extends BaseAdapter {

    public interface OnItemSelectEvent<T> {
        void selected(T data, int position);
    }

    protected Page page;
    protected List<T> datas = new ArrayList<>();
    protected OnItemSelectEvent<T> selectEvent;
    private View emptyView;

    public EasyAdapter(Page page) {
        this.page = page;
    }

    /**
     * Starts with the rows of list (null = none).
     */
    public EasyAdapter(Page page, List<T> list) {
        this.page = page;
        if (list != null) {
            datas.addAll(list);
        }
    }

    protected abstract EasyViewHolder.AdapterViewHolder<T> createViewHolder(ViewGroup parent, int position);

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EasyViewHolder.AdapterViewHolder<T> holder;
        if (convertView == null || !(convertView.getTag() instanceof EasyViewHolder.AdapterViewHolder)) {
            holder = createViewHolder(parent, position);
            convertView = holder.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (EasyViewHolder.AdapterViewHolder<T>) convertView.getTag();
        }
        holder.setPosition(position);
        holder.setData(getItem(position));
        return convertView;
    }

    /**
     * Replaces the rows with list (null = no rows).
     */
    public void refresh(List<T> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds list's rows after the current ones.
     */
    public void append(List<T> list) {
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        datas.add(item);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        datas.remove(position);
        notifyDataSetChanged();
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
     * The view shown in place of the list while it has no rows (see showEmptyIfNeed).
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * With an empty view set: an empty adapter shows it in place of listView, otherwise it is
     * hidden and listView shown.
     */
    protected void showEmptyIfNeed(AdapterView<?> listView) {
        if (emptyView == null) {
            return;
        }
        if (datas.isEmpty()) {
            listView.setEmptyView(emptyView);
        } else {
            listView.setEmptyView(null);
            emptyView.setVisibility(View.GONE);
        }
    }

    public void setOnItemSelectEvent(OnItemSelectEvent<T> selectEvent) {
        this.selectEvent = selectEvent;
    }

    public OnItemSelectEvent<T> getSelectEvent() {
        return selectEvent;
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
     * EasyViewHolder.AdapterViewHolder under the adapter's own name, so subclasses may write
     * AdapterViewHolder for their row holders.
     */
    public static class AdapterViewHolder<T> extends EasyViewHolder.AdapterViewHolder<T> {

        public AdapterViewHolder(EasyAdapter<T> adapter, ViewGroup parent, int layoutId) {
            super(adapter, parent, layoutId);
        }

        public AdapterViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }
    }

    /**
     * Row holder inflating layoutId; a tap on the row goes to the adapter's OnItemSelectEvent.
     */
    public class EasySimpleViewHolder extends EasyViewHolder.AdapterViewHolder<T> {

        public EasySimpleViewHolder(ViewGroup parent, int layoutId) {
            super(EasyAdapter.this, parent, layoutId);
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectEvent != null) {
                        selectEvent.selected(data, position);
                    }
                }
            });
        }
    }
}
