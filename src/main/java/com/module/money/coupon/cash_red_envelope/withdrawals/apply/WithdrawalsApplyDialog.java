/*
 * Dialog holding a title image, a list of strings and a button that routes a command of type 14
 * and then closes. Call setSelectList before builder, because builder attaches whatever adapter it
 * holds at that moment. builder returns this, so the calls can be chained.
 */
package com.module.money.coupon.cash_red_envelope.withdrawals.apply;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import com.common.router.CommandEntity;
import com.data.R;
import com.framework.page.Page;
import com.framework.utils.ViewUtil;

import java.util.List;

public class WithdrawalsApplyDialog extends Dialog {
    private WithdrawalsApplyAdapter adapter;
    private Page page;
    private ListView lv_usable_voucher_list;

    public WithdrawalsApplyDialog(Page page) {
        super(page.context(), R.style.sweet_dialog);
        this.page = page;
    }

    public WithdrawalsApplyDialog setSelectList(List<String> list) {
        adapter = new WithdrawalsApplyAdapter(page, list);
        return this;
    }

    public WithdrawalsApplyDialog builder() {

        // Touching outside the dialog does not cancel it.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setContentView(com.main.app.R.layout.coupon_cash_red_envelope_withdrawals_apply_dialog);
        // The dialog root is 80% of the screen width, truncated to an int.
        int width = (int) (ViewUtil.getScreenWidth(page.context()) * 0.8);
        findViewById(com.main.app.R.id.root).getLayoutParams().width = width;
        ImageView titleImg = findViewById(com.main.app.R.id.coupon_red_envelope_apply_title);
        // The height is applied in a posted runnable, keeping the image at width * 274 / 580 with
        // integer division. For example, a width of 864 gives 408.
        titleImg.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams lps = titleImg.getLayoutParams();
                lps.height = width * 274 / 580;
                titleImg.setLayoutParams(lps);
            }
        });
        findViewById(com.main.app.R.id.coupon_goto_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommandEntity data = new CommandEntity();
                data.setType(14);
                // Routes the command through the page and then dismisses the dialog.
                data.request().setPage(page).router();
                dismiss();
            }
        });

        lv_usable_voucher_list = window.findViewById(com.main.app.R.id.coupon_red_envelope_apply_list);
        lv_usable_voucher_list.setAdapter(adapter);
        return this;
    }
}
