/*
 * Lists SoftBean entries through EasyAdapter, with one SoftHolder per row showing the entry's
 * softName. Taps on the name text, not on the whole row, go to the CommonCallBack set through
 * setItemClick. The listener reads the field at tap time, so the callback can be set or replaced
 * after the rows exist.
 */
package com.module.soft.soft;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.page.EasyAdapter;
import com.base.page.EasyViewHolder;
import com.framework.page.Page;
import com.main.app.R;
import com.util.CommonCallBack;

/**
 * Tool entries of the toolbox popup, one name per row; a tap hands the entry to the listener.
 */
public class SoftListAdapter extends EasyAdapter<SoftBean> {

    /**
     * Null until setItemClick is called, and taps are ignored while it is null.
     */
    private CommonCallBack<SoftBean> itemClick;

    public SoftListAdapter(Page page) {
        super(page);
    }

    public void setItemClick(CommonCallBack<SoftBean> itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<SoftBean> createViewHolder(ViewGroup parent, int position) {
        return new SoftHolder(parent);
    }

    class SoftHolder extends EasyViewHolder.AdapterViewHolder<SoftBean> {
        private TextView tvName;

        SoftHolder(ViewGroup parent) {
            super(SoftListAdapter.this, parent, R.layout.mod_soft_list_item);
        }

        @Override
        protected void initView() {
            super.initView();
            // initLisenter dereferences tvName, so this lookup must happen before that method
            // runs.
            tvName = $(R.id.mod_soft_item_name_tv);
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both checks are needed: the callback may be unset, and data is null before
                    // the first setData.
                    if (itemClick != null && data != null) {
                        itemClick.call(data);
                    }
                }
            });
        }

        @Override
        public void setData(SoftBean softBean) {
            super.setData(softBean);
            // softName is read straight from the field and shown as is.
            tvName.setText(softBean.softName);
        }
    }
}
