/*
 * Adapter for the converter list; each row shows a currency's flag, code, name and converted
 * amount. The holder's view fields are filled by the generated binding class through @BindView.
 * ExchangeRateActivity stores converted values on the beans and then calls notifyDataSetChanged,
 * and setData displays them. addDatas appends to the inherited datas list, so callers clear first
 * when reloading.
 */
package com.module.soft.huilv;

import android.text.Editable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.page.EasyAdapter;
import com.base.page.EasyViewHolder;
import com.framework.page.Page;
import com.main.app.R;
import com.module.soft.huilv.bean.CurrencyBean;

import java.util.List;

class ExchangeRateAdapter extends EasyAdapter<CurrencyBean> {
    /**
     * Each createViewHolder call overwrites this, so it refers only to the most recently created
     * holder.
     */
    private ExchangeRateHolder exchangeRateHolder;
    private OnItemTextChangeListener onItemTextChangeListener;
    public ExchangeRateAdapter(Page page) {
        super(page);
    }

    public void setOnItemTextChangeListener(OnItemTextChangeListener onItemTextChangeListener) {
        this.onItemTextChangeListener = onItemTextChangeListener;
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<CurrencyBean> createViewHolder(ViewGroup parent, int position) {
        exchangeRateHolder = new ExchangeRateHolder( parent );
        return exchangeRateHolder;
    }

    /**
     * Appends and refreshes; ExchangeRateActivity.loadData calls clear first so reloads don't
     * duplicate rows.
     */
    public void addDatas(List<CurrencyBean> item) {
        datas.addAll( item );
        notifyDataSetChanged();
    }

    /**
     * Callback that receives the changed text together with the EditText it came from.
     */
    public interface OnItemTextChangeListener {
        public void itemAfterTextChanged(Editable s, EditText editText);
    }

    class ExchangeRateHolder extends EasySimpleViewHolder {
        public ExchangeRateHolder(ViewGroup parent) {
            super( parent, R.layout.exchange_rate_list_item );
        }

        /**
         * Fields are package-visible because the generated binding class assigns them directly.
         */
        @BindView(R.id.exchange_rate_list_item_national_flag_iv)
        ImageView nationalFlagIv;
        @BindView(R.id.exchange_rate_list_item_code_tv)
        TextView codeTv;
        @BindView(R.id.exchange_rate_list_item_name_tv)
        TextView nameTv;
        @BindView(R.id.exchange_rate_list_item_numb_tv)
        TextView numbTv;

        @Override
        protected void initLisenter() {
            super.initLisenter();
        }

        @Override
        public void setData(CurrencyBean item) {
            super.setData( item );
            nationalFlagIv.setImageResource(item.getImage());
            codeTv.setText(item.getCode());
            nameTv.setText(item.getName());
            // Shows the value ExchangeRateActivity last stored on the bean through
            // setAfterChangeNumb, converted with String.valueOf.
            numbTv.setText(String.valueOf(item.getAfterChangeNumb()));
        }
    }
}
