/*
 * Binds CurrencyBean rows for the currency picker list. Each row shows the flag, name and code on
 * the currency_list_item layout. createViewHolder makes one holder per row. The holder looks its
 * views up once in initView and fills them in setData. addDatas appends to the inherited datas
 * list.
 */
package com.module.soft.huilv;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.page.EasyAdapter;
import com.base.page.EasyViewHolder;
import com.framework.page.Page;
import com.main.app.R;
import com.module.soft.huilv.bean.CurrencyBean;

import java.util.List;

public class CurrencyListAdapter extends EasyAdapter<CurrencyBean> {

    public CurrencyListAdapter(Page page) {
        super(page);
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<CurrencyBean> createViewHolder(ViewGroup parent, int position) {
        return new CurrencyListHolder(parent);
    }

    /**
     * Appends without clearing, so callers that reload must clear first, as ExchangeRateActivity
     * does. notifyDataSetChanged makes the list rebind its visible rows.
     */
    public void addDatas(List<CurrencyBean> item) {
        datas.addAll(item);
        notifyDataSetChanged();
    }

    // A holder with no click of its own, so a tap on the row reaches the list's item click listener.
    private class CurrencyListHolder extends EasyViewHolder.AdapterViewHolder<CurrencyBean> {

        public CurrencyListHolder(ViewGroup parent) {
            super(parent, R.layout.currency_list_item);
        }

        private LinearLayout itemRoot;
        private ImageView nationalFlagIv;
        private TextView nameTv;
        private TextView codeTv;

        @Override
        protected void initView() {
            super.initView();
            // These lookups must run before setData, which writes into the fields without a null
            // check.
            itemRoot = $(R.id.currency_list_item_root);
            nationalFlagIv = $(R.id.currency_list_item_national_flag_iv);
            nameTv = $(R.id.currency_list_item_name_tv);
            codeTv = $(R.id.currency_list_item_code_tv);
        }

        @Override
        public void setData(CurrencyBean item) {
            super.setData(item);
            nameTv.setText(item.getName());
            codeTv.setText(item.getCode());
            // getImage holds a drawable resource id taken from the activity's images array.
            nationalFlagIv.setImageResource(item.getImage());
        }
    }
}
