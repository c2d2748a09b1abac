/*
 * Adapter for the repayment rows in the voucher dialog, marking one row as selected.
 * selectPosition holds that row, starting at 0. Each bind compares it with the row's position to
 * pick black or label colour text and the selected state of the radio image. setSelectPosition
 * stores a new row and redraws all rows. setDefaultSelect does the same and also fires the item
 * select listener, so the owner handles the default row the same way as a user choice.
 */
package com.galvovo.mcc.coupon.cash_voucher;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvovo.mcc.R;
import com.galvovo.mcc.common.base.EasyAdapter;
import com.galvovo.mcc.common.base.EasyViewHolder;
import com.galvovo.mcc.repository.http.entity.coupon.SelectorRepayBean;
import com.welriza.framework.Page;

import java.util.List;

public class SelectorVoucherAdapter extends EasyAdapter<SelectorRepayBean> {
    /**
     * Starts at 0, so the first row is drawn as selected even before setDefaultSelect is called.
     */
    private int selectPosition = 0;
    public SelectorVoucherAdapter(Page page, List<SelectorRepayBean> datas) {
        super(page, datas);
    }

    /**
     * Precondition: selectPosition must index into datas. With a listener set, datas.get runs, so
     * an empty list or an out-of-range index throws IndexOutOfBoundsException; without a listener
     * only the highlight moves.
     */
    public void setDefaultSelect(int selectPosition){
        setSelectPosition(selectPosition);
        if (selectEvent != null) {
            selectEvent.selected(datas.get(selectPosition), selectPosition);
        }
    }
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Every row is rebound, so the old selection loses its highlight and the new one gains it.
        notifyDataSetChanged();
    }

    @Override
    protected ViewHolder createViewHolder(ViewGroup parent, int position) {
        return new ViewHolder(parent);
    }

    private class ViewHolder extends EasyViewHolder.AdapterViewHolder<SelectorRepayBean>{
        private TextView electAmountTagText;
        private TextView selectAmountText;
        private TextView selectTimeText;
        private TextView timeTagText;
        private ImageView selectRb;

        public ViewHolder(ViewGroup parent) {
            super(SelectorVoucherAdapter.this, parent, R.layout.benefit_selector_voucher_item);
        }

        @Override
        protected void initView() {
            super.initView();
            timeTagText = (TextView) root.findViewById(R.id.benefit_selector_voucher_item_timeTag);
            selectTimeText = (TextView) root.findViewById(R.id.benefit_selector_voucher_item_time);
            electAmountTagText = (TextView) root.findViewById(R.id.benefit_selector_voucher_item_amountTag);
            selectAmountText = (TextView) root.findViewById(R.id.benefit_selector_voucher_item_amount);
            selectRb = (ImageView) root.findViewById(R.id.benefit_selector_voucher_item_select);
        }


        @Override
        protected void initLisenter() {
            super.initLisenter();
        }

        @Override
        public void setData(SelectorRepayBean selectorRepayBean) {
            // A null bean returns after the base class binding, leaving this row's text and
            // colours as last set.
            super.setData(selectorRepayBean);
            if (selectorRepayBean == null)
                return;

            // Text is read from datas at the holder's position rather than from the bean argument,
            // so both must refer to the same row.
            timeTagText.setText(datas.get(position).getTotal_money_time());
            selectTimeText.setText(datas.get(position).getPlan_repayment_time());
            electAmountTagText.setText(datas.get(position).getTotal_money_name());
            // The amount is prefixed with ¥ by plain string concatenation, with no number
            // formatting here, unlike the dialog's totals.
            String realAmount = "¥" + datas.get(position).getTrue_total_money();
            selectAmountText.setText(realAmount);

            // Both branches set all four colours and the image state, so a recycled row never
            // keeps the look of its previous position.
            if (selectPosition != position){
                //textview
                timeTagText.setTextColor(page.context().getResources().getColor(R.color.global_label_color));
                selectTimeText.setTextColor(page.context().getResources().getColor(R.color.global_label_color));
                electAmountTagText.setTextColor(page.context().getResources().getColor(R.color.global_label_color));
                selectAmountText.setTextColor(page.context().getResources().getColor(R.color.global_label_color));
                //imageview
                selectRb.setSelected(false);
            }else{
                //textview
                timeTagText.setTextColor(page.context().getResources().getColor(R.color.global_black_color));
                selectTimeText.setTextColor(page.context().getResources().getColor(R.color.global_black_color));
                electAmountTagText.setTextColor(page.context().getResources().getColor(R.color.global_black_color));
                selectAmountText.setTextColor(page.context().getResources().getColor(R.color.global_black_color));
                //imageview
                selectRb.setSelected(true);
            }
        }

    }
}
