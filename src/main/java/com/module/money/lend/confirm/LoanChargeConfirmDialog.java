package com.module.money.lend.confirm;

import android.view.View;

import com.common.repository.http.entity.loan.ConfirmLoanBean;
import com.framework.component.ui.dailog.AlertDialog;
import com.framework.page.Page;
import com.framework.utils.StringUtil;

/**
 * Fee explanation of the confirm page, opened from the service-fee icon: the server's fee tips,
 * or the fee and the amount received when it sends none.
 */
public class LoanChargeConfirmDialog {

    private final Page page;
    private AlertDialog alertDialog;

    public LoanChargeConfirmDialog(Page page) {
        this.page = page;
    }

    public LoanChargeConfirmDialog builder() {
        alertDialog = new AlertDialog(page.context()).builder()
                .setCancelable(true)
                .setHtmlTitle("费用说明")
                .setPositiveButton("我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        return this;
    }

    public void setData(ConfirmLoanBean bean) {
        String msg;
        if (!StringUtil.isBlank(bean.getCounter_fee_tips())) {
            msg = bean.getCounter_fee_tips();
        } else {
            msg = "服务费：" + bean.getCounter_fee() + "<br/>实际到账：" + bean.getTrue_money();
        }
        alertDialog.setHtmlMsg(msg);
    }

    public void show() {
        alertDialog.show();
    }
}
