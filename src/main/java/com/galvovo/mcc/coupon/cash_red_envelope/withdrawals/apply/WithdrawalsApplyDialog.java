/*
 * Builds the withdrawal-apply dialog. setSelectList wraps a list of strings in a
 * WithdrawalsApplyAdapter, and builder inflates the layout, sizes it, wires the button and
 * attaches that adapter to the ListView. Call setSelectList before builder, because builder reads
 * the adapter field only once. Touches outside the dialog do not close it, and its button routes a
 * command through the page and then dismisses.
 */
package com.galvovo.mcc.coupon.cash_red_envelope.withdrawals.apply;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import com.galvovo.mcc.R;
import com.galvovo.mcc.common.router.CommandEntity;
import com.galvovo.utils.ViewUtil;
import com.welriza.framework.Page;

import java.util.List;

/**
 * 提现弹窗
 */

public class WithdrawalsApplyDialog extends Dialog {

    private Page page;
    private ListView lv_usable_voucher_list;
    private WithdrawalsApplyAdapter adapter;

    public WithdrawalsApplyDialog(Page page) {
        super(page.context(), R.style.sweet_dialog);
        this.page = page;
    }

    public WithdrawalsApplyDialog setSelectList(List<String> list) {
        adapter = new WithdrawalsApplyAdapter(page, list);
        return this;
    }

    public WithdrawalsApplyDialog builder() {
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        window.setContentView(R.layout.coupon_cash_red_envelope_withdrawals_apply_dialog);
        // The dialog root takes 80% of the screen width; for example, a 1080 px screen gives 864
        // px.
        int width = (int) (ViewUtil.getScreenWidth(page.context()) * 0.8);
        findViewById(R.id.root).getLayoutParams().width = width;
        final ImageView titleImg = (ImageView)findViewById(R.id.coupon_red_envelope_apply_title);
        // Posted so the height is applied once the view is attached. The title keeps a 274:580
        // ratio to the dialog width, so 864 px gives 864*274/580 = 408 px after integer division.
        titleImg.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams lps = titleImg.getLayoutParams();
                lps.height = width * 274 / 580;
                titleImg.setLayoutParams(lps);
            }
        });
        findViewById(R.id.coupon_goto_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommandEntity data = new CommandEntity();
                // Type 14 is handed to the router as given, and the dialog is dismissed only after
                // routing returns.
                data.setType(14);
                data.request().setPage(page).router();
                WithdrawalsApplyDialog.this.dismiss();
            }
        });
        lv_usable_voucher_list = (ListView) window.findViewById(R.id.coupon_red_envelope_apply_list);
        lv_usable_voucher_list.setAdapter(adapter);
        return this;
    }
}
