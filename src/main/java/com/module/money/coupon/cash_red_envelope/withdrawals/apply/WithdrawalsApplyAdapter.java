/*
 * Shows a list of plain strings, one per row, for the withdrawal apply dialog. The list is passed
 * in at construction and no row is selectable.
 */
package com.module.money.coupon.cash_red_envelope.withdrawals.apply;

import android.view.ViewGroup;
import android.widget.TextView;

import com.base.page.EasyAdapter;
import com.base.page.EasyViewHolder;
import com.framework.page.Page;
import com.main.app.R;

import java.util.List;

public class WithdrawalsApplyAdapter extends EasyAdapter<String> {
    public WithdrawalsApplyAdapter(Page page, List<String> data) {
        super(page, data);
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row is disabled, so the list treats no entry as clickable.
        return false;
    }

    @Override
    protected ViewHolder createViewHolder(ViewGroup parent, int position) {
        return new ViewHolder(parent);
    }

    private class ViewHolder extends EasyViewHolder.AdapterViewHolder<String> {
        private TextView infoText;

        private ViewHolder(ViewGroup parent) {
            super(WithdrawalsApplyAdapter.this, parent, R.layout.coupon_cash_red_envelope_withdrawals_apply_item);
        }

        @Override
        protected void initView() {
            super.initView();
            infoText = (TextView) $(R.id.coupon_cash_red_envelope_withdrawals_apply_item_info_tv);
        }

        @Override
        public void setData(String data) {
            super.setData(data);
            // The string is shown as-is.
            infoText.setText(data);
        }
    }
}
