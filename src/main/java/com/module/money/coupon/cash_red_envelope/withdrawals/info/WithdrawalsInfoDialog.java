/*
 * Builds a withdrawal-info dialog that lists strings. setSelectList wraps the list in a
 * WithdrawalsInfoAdapter, and builder lays the dialog out, wires the cancel view to dismiss and
 * attaches the adapter. Call setSelectList before builder, because builder reads the adapter field
 * only once. Touches outside the dialog do not dismiss it.
 */
package com.module.money.coupon.cash_red_envelope.withdrawals.info;

import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import com.main.app.R;
import com.framework.utils.ViewUtil;
import com.framework.page.Page;

import java.util.List;

/**
 * 提现弹窗
 */

public class WithdrawalsInfoDialog extends Dialog {

    private Page page;
    private ListView lv_usable_voucher_list;
    private WithdrawalsInfoAdapter adapter;
    private Display display;
    private ImageView iv_close;

    public WithdrawalsInfoDialog(Page page) {
        super(page.context(), R.style.sweet_dialog);
        this.page = page;
    }

    public WithdrawalsInfoDialog setSelectList(List<String> list) {
        adapter = new WithdrawalsInfoAdapter(page, list);
        return this;
    }

    public WithdrawalsInfoDialog builder() {
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        window.setContentView(R.layout.coupon_cash_red_envelope_withdrawals_info_dialog);
        // The root is 80% of the screen width; for example, a 720 px screen gives (int)(720*0.8) =
        // 576 px.
        findViewById(R.id.root).getLayoutParams().width = (int) (ViewUtil.getScreenWidth(page.context()) * 0.8);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WithdrawalsInfoDialog.this.dismiss();
            }
        });
        lv_usable_voucher_list = (ListView) window.findViewById(R.id.lv_usable_voucher_list);
        lv_usable_voucher_list.setAdapter(adapter);
        return this;


    }
}
