/*
 * Binds cash red-packet usage records to list rows, and every row gets the one icon that was
 * passed in. addData appends a page of records and turns pull-to-load-more on only when that page
 * has 20 or more entries. It then calls showEmptyIfNeed. Each row holder looks up its views once
 * in initView and fills them in setData, where the money text's color and strike-through follow
 * the record's status.
 */
package com.galvovo.mcc.coupon.cash_red_envelope.record;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvovo.mcc.R;
import com.galvovo.mcc.common.base.EasyAdapter;
import com.galvovo.mcc.common.base.EasyViewHolder;
import com.galvovo.mcc.repository.http.entity.coupon.CashRedPackRecordBean;
import com.galvovo.sdk.component.ui.pulltorefresh.PullToRefreshListView;
import com.welriza.framework.Page;

import java.util.List;

/**
 * 现金红包使用记录adapter
 */

public class CashRedEnvelopeRecordAdapter extends EasyAdapter<CashRedPackRecordBean> {

    /**
     * icon 为 发出 or 提现
     */
    private final int iconResId;

    /**
     * iconResId is applied to every row in setData, so one adapter instance shows a single kind of
     * icon for all its records.
     */
    public CashRedEnvelopeRecordAdapter(Page page, int iconResId) {
        super(page);
        this.iconResId = iconResId;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false for every position makes no row clickable or selectable.
        return false;
    }

    public void addData(PullToRefreshListView mRefreshListView, List<CashRedPackRecordBean> data) {
        // A null or empty page appends nothing and disables load-more, which treats the list as
        // finished.
        if (data == null || data.isEmpty()) {
            mRefreshListView.setPullLoadEnable(false);
        } else {
            // A page shorter than 20 is taken as the last page. For example, 12 records disables
            // load-more, while exactly 20 keeps it on, so the next request may come back empty.
            if (data.size() < 20) {
                mRefreshListView.setPullLoadEnable(false);
            } else {
                mRefreshListView.setPullLoadEnable(true);
            }
            datas.addAll(data);
            notifyDataSetChanged();
        }

        // Runs for empty and non-empty pages alike, after any data change has been notified.
        showEmptyIfNeed(mRefreshListView);
    }

    @Override
    protected ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    private class ViewHolder extends EasyViewHolder.AdapterViewHolder<CashRedPackRecordBean> {

        private ImageView icon;
        private TextView titleTxt;
        private TextView timeTxt;
        private TextView moneyTxt;
        private TextView statusTxt;

        private ViewHolder(ViewGroup parent) {
            super(CashRedEnvelopeRecordAdapter.this, parent, R.layout.coupon_cash_red_package_record_item);
        }

        @Override
        protected void initView() {
            super.initView();

            // These lookups run once per holder, and the fields are reused by every later setData
            // call on a recycled row.
            icon = (ImageView) $(R.id.coupon_cash_red_package_record_item_icon);
            titleTxt = (TextView) $(R.id.coupon_cash_red_package_record_item_title);
            moneyTxt = (TextView) $(R.id.coupon_cash_red_package_record_item_money);
            timeTxt = (TextView) $(R.id.coupon_cash_red_package_record_item_time);
            statusTxt = (TextView) $(R.id.coupon_cash_red_package_record_item_stutas);
        }

        @Override
        public void setData(CashRedPackRecordBean data) {
            super.setData(data);
            // The icon is set before the null check, so a null record still shows the icon.
            icon.setImageResource(iconResId);
            if (data != null) {
                titleTxt.setText(data.getTitle());
                timeTxt.setText(data.getTime());
                statusTxt.setText(data.getStatusText());
                // changeMoenyView reads the inherited data field rather than the parameter, and it
                // is only reached for a non-null record.
                changeMoenyView();
            }
        }

        /**
         * 修改金额view
         */
        private void changeMoenyView() {
            moneyTxt.setText(data.getMoney());
            // Status 0 and 3 give red money without strike-through. Status 2 gives grey,
            // struck-through money. Any other status gives grey money without strike-through.
            switch (data.getStatus()) {
                case 0:
                    // The strike-through flag is set or cleared in every branch so a recycled
                    // row does not keep strike-through from a previous record.
                    moneyTxt.getPaint().setFlags(moneyTxt.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    moneyTxt.setTextColor(Color.parseColor("#e60012"));
                    break;
                case 2:
                    moneyTxt.getPaint().setFlags(moneyTxt.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    moneyTxt.setTextColor(moneyTxt.getResources().getColor(R.color.global_grey_black_color));
                    break;
                case 3:
                    moneyTxt.getPaint().setFlags(moneyTxt.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    moneyTxt.setTextColor(Color.parseColor("#e60012"));
                    break;
                default:
                    moneyTxt.getPaint().setFlags(moneyTxt.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    moneyTxt.setTextColor(moneyTxt.getResources().getColor(R.color.global_grey_black_color));
                    break;
            }
        }
    }
}
