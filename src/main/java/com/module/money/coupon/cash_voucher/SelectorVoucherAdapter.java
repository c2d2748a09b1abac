/*
 * Shows a list of repayment options in which exactly one row is highlighted as chosen. The adapter
 * keeps the chosen index, and each row's view holder compares its own position with that index
 * when it binds. It then sets the text colours and the selected state of the indicator image.
 * setDefaultSelect moves the highlight and also tells a registered select listener, while
 * setSelectPosition only redraws.
 */
package com.module.money.coupon.cash_voucher;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.page.EasyAdapter;
import com.common.repository.http.entity.coupon.SelectorRepayBean;
import com.framework.page.Page;
import com.main.app.R;

import java.util.List;

public class SelectorVoucherAdapter extends EasyAdapter<SelectorRepayBean> {
    /**
     * Index of the highlighted row. It starts at 0, so the first row is shown as chosen before any
     * call.
     */
    private int selectPosition = 0;

    public SelectorVoucherAdapter(final Page page, final List<SelectorRepayBean> repayBeans) {
        super(page, repayBeans);
    }

    /**
     * Updates the highlight first, then passes the item at that index and the index itself to
     * selectEvent if one is set.
     */
    public void setDefaultSelect(int position) {
        setSelectPosition(position);
        if (selectEvent != null) {
            selectEvent.selected(datas.get(position), position);
        }
    }

    /**
     * Refreshes the whole data set so the previously chosen row and the new one are both rebound.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    protected ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    private class ViewHolder extends EasySimpleViewHolder {

        private TextView timeTagText;
        private TextView selectTimeText;
        private TextView electAmountTagText;
        private TextView selectAmountText;
        private ImageView selectRb;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.benefit_selector_voucher_item);
        }

        @Override
        protected void initView() {
            super.initView();
            timeTagText = root.findViewById(R.id.benefit_selector_voucher_item_timeTag);
            selectTimeText = root.findViewById(R.id.benefit_selector_voucher_item_time);
            electAmountTagText = root.findViewById(R.id.benefit_selector_voucher_item_amountTag);
            selectAmountText = root.findViewById(R.id.benefit_selector_voucher_item_amount);
            selectRb = root.findViewById(R.id.benefit_selector_voucher_item_select);
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
        }

        /**
         * Text comes from the adapter's list at this holder's position. Nothing is changed when
         * the item is null.
         */
        @Override
        public void setData(SelectorRepayBean o) {
            super.setData(o);
            if (o != null) {
                timeTagText.setText(datas.get(position).getTotal_money_time());
                selectTimeText.setText(datas.get(position).getPlan_repayment_time());
                electAmountTagText.setText(datas.get(position).getTotal_money_name());
                // Prefixes the amount with the yuan sign, so a true total money of 120.00 displays
                // as "¥120.00".
                String money = "¥" + datas.get(position).getTrue_total_money();
                selectAmountText.setText(money);

                // With selectPosition 2, rows 0 and 1 get the grey label colour and a cleared
                // indicator, and row 2 gets black text and a selected indicator. Both branches set
                // every colour and the indicator state because view holders are reused between
                // rows.
                if (selectPosition != position) {
                    timeTagText.setTextColor(page.context().getResources().getColor(com.common.R.color.global_label_color));
                    selectTimeText.setTextColor(page.context().getResources().getColor(com.common.R.color.global_label_color));
                    electAmountTagText.setTextColor(page.context().getResources().getColor(com.common.R.color.global_label_color));
                    selectAmountText.setTextColor(page.context().getResources().getColor(com.common.R.color.global_label_color));
                    selectRb.setSelected(false);
                } else {
                    timeTagText.setTextColor(page.context().getResources().getColor(R.color.global_black_color));
                    selectTimeText.setTextColor(page.context().getResources().getColor(R.color.global_black_color));
                    electAmountTagText.setTextColor(page.context().getResources().getColor(R.color.global_black_color));
                    selectAmountText.setTextColor(page.context().getResources().getColor(R.color.global_black_color));
                    selectRb.setSelected(true);
                }
            }

        }
    }
}
