/*
 * Shows a list of cash red-packet records that cannot be clicked, using one row per bean and the
 * same icon on every row. Each page of records goes through addData. It appends the records,
 * decides whether the pull-to-refresh list may load another page, and then updates the empty view.
 * Each row's ViewHolder fills in the title, time, status text and money, and colours the money by
 * status.
 */
package com.module.money.coupon.cash_red_envelope.record;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.page.EasyAdapter;
import com.base.page.EasyViewHolder;
import com.common.repository.http.entity.coupon.CashRedPackRecordBean;
import com.framework.component.ui.pulltorefresh.PullToRefreshListView;
import com.framework.page.Page;
import com.main.app.R;

import java.util.List;

public class CashRedEnvelopeRecordAdapter extends EasyAdapter<CashRedPackRecordBean> {
    /**
     * Drawable resource set once in the constructor and used for every row, whatever the item
     * holds.
     */
    private final int iconResId;

    public CashRedEnvelopeRecordAdapter(Page page, int iconResId) {
        super(page);
        this.iconResId = iconResId;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false for every position means no row can be selected or clicked.
        return false;
    }

    public void addData(PullToRefreshListView mRefreshListView, List<CashRedPackRecordBean> data){
        // A null or empty page turns off pull-to-load and leaves the current rows as they are.
        if (data == null || data.isEmpty()) {
            mRefreshListView.setPullLoadEnable(false);
        } else {
            // A page with fewer than 20 records is taken as the last page. For example, 12 records
            // turn loading off, while 20 or more turn it on.
            if (data.size() < 20) {
                mRefreshListView.setPullLoadEnable(false);
            } else {
                mRefreshListView.setPullLoadEnable(true);
            }
            // Appends instead of replacing, so earlier pages stay in the list. The notify call
            // then redraws the rows.
            datas.addAll(data);
            notifyDataSetChanged();
        }
        // Runs in both branches, so the empty view matches the list contents even when nothing was
        // added.
        showEmptyIfNeed(mRefreshListView);
    }

    @Override
    protected ViewHolder createViewHolder(ViewGroup parent, int position) {
        return new ViewHolder(parent);
    }

    private class ViewHolder extends EasyViewHolder.AdapterViewHolder<CashRedPackRecordBean> {
        private ImageView icon;
        private TextView titleTxt;
        private TextView moneyTxt;
        private TextView timeTxt;
        private TextView statusTxt;

        private ViewHolder(ViewGroup parent) {
            super(CashRedEnvelopeRecordAdapter.this, parent, R.layout.coupon_cash_red_package_record_item);
        }

        @Override
        protected void initView() {
            super.initView();
            // Looks up each child view in the inflated item layout, so these ids must exist in
            // that layout.
            icon = (ImageView) $(R.id.coupon_cash_red_package_record_item_icon);
            titleTxt = (TextView) $(R.id.coupon_cash_red_package_record_item_title);
            moneyTxt = (TextView) $(R.id.coupon_cash_red_package_record_item_money);
            timeTxt = (TextView) $(R.id.coupon_cash_red_package_record_item_time);
            statusTxt = (TextView) $(R.id.coupon_cash_red_package_record_item_stutas);
        }

        @Override
        public void setData(CashRedPackRecordBean data) {
            super.setData(data);
            // The icon is set before the null check, so even a null item shows it.
            icon.setImageResource(iconResId);
            if (data != null) {
                titleTxt.setText(data.getTitle());
                timeTxt.setText(data.getTime());
                statusTxt.setText(data.getStatusText());
                // Called after super.setData, because changeMoenyView reads the data field that
                // call stores.
                changeMoenyView();
            }
        }

        /**
         * Reads the data field stored by super.setData and is only called for non-null items.
         * Status 0 and 3 show red. Status 2 shows grey with strike-through. Any other status shows
         * plain grey. Every branch sets or clears the strike-through flag. This keeps a
         * recycled row from carrying over a strike-through.
         */
        private void changeMoenyView() {
            moneyTxt.setText(data.getMoney());
            switch (data.getStatus()) {
                case 0:
                    moneyTxt.setPaintFlags(moneyTxt.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    moneyTxt.setTextColor(Color.parseColor("#e60012"));
                    break;
                case 2:
                    moneyTxt.setPaintFlags(moneyTxt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    moneyTxt.setTextColor(moneyTxt.getResources().getColor(com.common.R.color.global_grey_black_color));
                    break;
                case 3:
                    moneyTxt.setPaintFlags(moneyTxt.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    moneyTxt.setTextColor(Color.parseColor("#e60012"));
                    break;
                default:
                    moneyTxt.setPaintFlags(moneyTxt.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    moneyTxt.setTextColor(moneyTxt.getResources().getColor(com.common.R.color.global_grey_black_color));
                    break;
            }
        }
    }
}
