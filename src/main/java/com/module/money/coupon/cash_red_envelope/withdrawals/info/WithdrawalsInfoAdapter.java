/*
 * Fills the withdrawal-info dialog's list with one text row per string, taken from the list given
 * at construction. The list goes straight to the base adapter, and isEnabled returns false so no
 * row is selectable. Each holder only copies its string into the tv_info TextView.
 */
package com.module.money.coupon.cash_red_envelope.withdrawals.info;

import android.view.ViewGroup;
import android.widget.TextView;

import com.main.app.R;
import com.base.page.EasyAdapter;
import com.base.page.EasyViewHolder;
import com.framework.page.Page;

import java.util.List;

public class WithdrawalsInfoAdapter extends EasyAdapter<String> {

    public WithdrawalsInfoAdapter(Page page, List<String> datas) {
        super(page, datas);
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    protected ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    private class ViewHolder extends EasyViewHolder.AdapterViewHolder<String> {

        private TextView tv_info;

        private ViewHolder(ViewGroup parent) {
            super(WithdrawalsInfoAdapter.this, parent, R.layout.coupon_cash_red_envelope_withdrawals_info_item);
        }

        @Override
        protected void initView() {
            super.initView();

            tv_info = (TextView)$(R.id.tv_info);
        }

        /**
         * Text is a row's only state, so this single call rebinds a recycled holder completely.
         */
        @Override
        public void setData(String data) {
            super.setData(data);
            tv_info.setText(data);
        }
    }
}
