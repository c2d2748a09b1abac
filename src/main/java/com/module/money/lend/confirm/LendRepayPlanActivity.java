/*
 * Lists a repayment plan passed in the starting intent. initView reads the serialized list under
 * REPLAY_PLAN_KEY, falls back to an empty list, and feeds it to an ArrayAdapter on the built-in
 * two-line row. initListener makes the title's left button finish the screen, and loadData has
 * nothing to fetch.
 */
package com.module.money.lend.confirm;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.base.page.BaseActivity;
import com.common.repository.http.entity.loan.ConfirmLoanBean;
import com.main.app.R;
import com.ui.title.ToolBarTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Repayment plan of a loan being confirmed (extra REPLAY_PLAN_KEY, a list of RepayPlanBean): one
 * row per instalment with its title, amount and date.
 */
public class LendRepayPlanActivity extends BaseActivity {

    /**
     * Extra key that callers must use when starting this screen; its value is read as a List of
     * RepayPlanBean.
     */
    public static final String REPLAY_PLAN_KEY = "REPLAY_PLAN_KEY";

    private ToolBarTitleView titleView;

    @Override
    protected int getContentViewId() {
        return R.layout.mod_lend_repay_plan_activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView(Bundle savedInstanceState) {
        titleView = (ToolBarTitleView) findViewById(R.id.mod_repay_plan_title);
        titleView.setTitle("还款计划");
        // Unchecked cast of the Serializable extra; a missing extra gives null, which becomes an
        // empty list below.
        List<ConfirmLoanBean.RepayPlanBean> plans = (List<ConfirmLoanBean.RepayPlanBean>) getIntent().getSerializableExtra(REPLAY_PLAN_KEY);
        if (plans == null) {
            plans = new ArrayList<>();
        }
        ListView listView = (ListView) findViewById(R.id.mod_repay_plan_list);
        listView.setAdapter(new ArrayAdapter<ConfirmLoanBean.RepayPlanBean>(this, android.R.layout.simple_list_item_2, android.R.id.text1, plans) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView inflates or reuses the row and fills text1 from the item's
                // toString, and both texts are then overwritten, e.g. title T and money 100 give
                // "T  100" in text1.
                View view = super.getView(position, convertView, parent);
                ConfirmLoanBean.RepayPlanBean plan = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(plan.getTitle() + "  " + plan.getMoney());
                ((TextView) view.findViewById(android.R.id.text2)).setText(plan.getDate());
                return view;
            }
        });
    }

    @Override
    public void initListener() {
        // Relies on titleView having been assigned in initView.
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void loadData() {
    }
}
