/*
 * Fills the withdrawal-apply dialog's list with one text row per string, taken from the list
 * passed at construction. Rows are display-only, because isEnabled returns false for every
 * position. Each holder writes its string into the item's single TextView.
 */
package com.galvovo.mcc.coupon.cash_red_envelope.withdrawals.apply;

import android.view.ViewGroup;
import android.widget.TextView;

import com.galvovo.mcc.R;
import com.galvovo.mcc.common.base.EasyAdapter;
import com.galvovo.mcc.common.base.EasyViewHolder;
import com.welriza.framework.Page;

import java.util.List;

public class WithdrawalsApplyAdapter extends EasyAdapter<String> {

    public WithdrawalsApplyAdapter(Page page, List<String> datas) {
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

        private TextView infoText;

        private ViewHolder(ViewGroup parent) {
            super(WithdrawalsApplyAdapter.this, parent, R.layout.coupon_cash_red_envelope_withdrawals_apply_item);
        }

        @Override
        protected void initView() {
            super.initView();

            infoText = (TextView)$(R.id.coupon_cash_red_envelope_withdrawals_apply_item_info_tv);
        }

        /**
         * The string is shown as given; a null entry shows as empty text, as TextView does for
         * null.
         */
        @Override
        public void setData(String data) {
            super.setData(data);
            infoText.setText(data);
        }
    }
}
