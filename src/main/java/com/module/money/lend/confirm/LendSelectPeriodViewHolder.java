/*
 * Tracks the chosen loan period. setData stores the offered periods and shows a default, and a tap
 * on the text opens DialogManager's period list with the current period. Each path ends in
 * setPeriod, which updates period, the text and the listener. Set the listener before setData, or
 * the default is shown without being reported.
 */
package com.module.money.lend.confirm;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.common.dialog.DialogManager;
import com.common.repository.http.entity.loan.ConfirmLoanBean;

import java.util.List;

/**
 * Loan period row of the confirm page: shows the chosen period and opens the period picker on a
 * tap. The listener hears the default (isDefault true) and every pick.
 */
public class LendSelectPeriodViewHolder {

    private final Context context;
    private final TextView periodText;
    private List<ConfirmLoanBean.PeriodBean> periodList;
    /**
     * Current period number; picks and defaults both write it, and it is passed to the picker as
     * the current value.
     */
    private int period;
    private SelectPeriodLisenter selectPeriodLisenter;

    public LendSelectPeriodViewHolder(Context context, TextView periodText) {
        this.context = context;
        this.periodText = periodText;
        periodText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.showLoanPeriodListDialog(LendSelectPeriodViewHolder.this.context, periodList, period, new SelectPeriodLisenter() {
                    @Override
                    public void selectPeriod(int curperiod, String text, boolean isDefault) {
                        setPeriod(curperiod, text, isDefault);
                    }
                });
            }
        });
    }

    public void setSelectPeriodLisenter(SelectPeriodLisenter selectPeriodLisenter) {
        this.selectPeriodLisenter = selectPeriodLisenter;
    }

    /**
     * Shows the bean's period, or the first offered one when the bean's is not in the list.
     */
    public void setData(ConfirmLoanBean bean) {
        periodList = bean.getPeriod_list();
        // With no list, the bean's period is still kept for the picker, but the text and the
        // listener are left untouched.
        if (periodList == null || periodList.isEmpty()) {
            period = bean.getPeriod();
            return;
        }
        ConfirmLoanBean.PeriodBean chosen = periodList.get(0);
        // Periods are compared as ints and the last match wins. With no match the first entry
        // stays, e.g. list [3, 6] and bean period 12 keep 3 and show its text.
        for (ConfirmLoanBean.PeriodBean periodBean : periodList) {
            if (periodBean.getPeriod() == bean.getPeriod()) {
                chosen = periodBean;
            }
        }
        setPeriod(chosen.getPeriod(), chosen.getPeriod_text(), true);
    }

    private void setPeriod(int curperiod, String text, boolean isDefault) {
        period = curperiod;
        periodText.setText(text);
        if (selectPeriodLisenter != null) {
            selectPeriodLisenter.selectPeriod(curperiod, text, isDefault);
        }
    }

    public interface SelectPeriodLisenter {
        void selectPeriod(int curperiod, String periodText, boolean isDefault);
    }
}
