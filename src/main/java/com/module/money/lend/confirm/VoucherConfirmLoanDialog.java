/*
 * Builds a bottom-sheet Dialog listing coupons. The setters store the selected id, the list and
 * the listener. builder inflates the layout and adds one row per coupon plus the not-use row, and
 * show displays it. The setters have to be called before builder, because each row's text, mark
 * and colour are fixed when it is created, so a later setSelected changes nothing on screen. show
 * needs builder first, since dialog is only created there.
 */
package com.module.money.lend.confirm;

import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.repository.http.entity.loan.ConfirmLoanBean;
import com.framework.page.Page;
import com.framework.utils.StringUtil;
import com.main.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet to pick the coupon for a loan: one row per coupon plus "不使用优惠券" (id "-1");
 * the chosen row is marked. A tap reports the id and closes the sheet.
 */
public class VoucherConfirmLoanDialog {

    /**
     * Id reported when the not-use row is picked.
     */
    public static final String NOT_USE_ID = "-1";

    private final Page page;
    private String selectedId;
    /**
     * Starts empty, so builder called without setSelectList shows only the not-use row.
     */
    private List<ConfirmLoanBean.CouponListBean> selectList = new ArrayList<>();
    private VoucherUseEvent voucherUseEvent;
    private Dialog dialog;

    public VoucherConfirmLoanDialog(Page page) {
        this.page = page;
    }

    public VoucherConfirmLoanDialog setSelected(String couponId) {
        this.selectedId = couponId;
        return this;
    }

    public VoucherConfirmLoanDialog setSelectList(List<ConfirmLoanBean.CouponListBean> list) {
        this.selectList = list;
        return this;
    }

    public VoucherConfirmLoanDialog setOnVoucherUseEvent(VoucherUseEvent voucherUseEvent) {
        this.voucherUseEvent = voucherUseEvent;
        return this;
    }

    public VoucherConfirmLoanDialog builder() {
        View root = LayoutInflater.from(page.context()).inflate(R.layout.mod_voucher_confirm_dialog, null);
        LinearLayout listLayout = (LinearLayout) root.findViewById(R.id.mod_voucher_dialog_list_ll);
        for (ConfirmLoanBean.CouponListBean coupon : selectList) {
            // A non-blank sub message goes on a second line, e.g. title "A" with sub "B" gives
            // "A\nB".
            String text = coupon.getTitle() + (StringUtil.isBlank(coupon.getSub_msg()) ? "" : "\n" + coupon.getSub_msg());
            listLayout.addView(createRow(text, coupon.getCoupon_id()));
        }
        listLayout.addView(createRow("不使用优惠券", NOT_USE_ID));
        root.findViewById(R.id.mod_voucher_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is assigned a few lines below, before the sheet can be shown, so it is
                // set by the time this runs.
                dialog.dismiss();
            }
        });

        dialog = new Dialog(page.context(), com.data.R.style.AlertDialogStyle);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Anchored to the bottom and stretched to the full window width so it acts as a bottom
        // sheet.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        return this;
    }

    public void show() {
        dialog.show();
    }

    private TextView createRow(String text, final String couponId) {
        // With nothing chosen yet, "不使用优惠券" is the marked row.
        boolean selected = couponId != null && (couponId.equals(selectedId) || (selectedId == null && NOT_USE_ID.equals(couponId)));
        TextView row = new TextView(page.context());
        // The marked row gets a trailing check mark and #FF5145 text; the other rows use #333333.
        row.setText(selected ? text + "  ✓" : text);
        row.setTextColor(Color.parseColor(selected ? "#FF5145" : "#333333"));
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, page.context().getResources().getDisplayMetrics());
        row.setPadding(padding, padding, padding, padding);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the listener runs, and the row reports its coupon id, or
                // NOT_USE_ID for the not-use row. The listener is read at tap time, so setting it
                // after builder still works.
                dialog.dismiss();
                if (voucherUseEvent != null) {
                    voucherUseEvent.onVoucherUse(couponId);
                }
            }
        });
        return row;
    }

    public interface VoucherUseEvent {
        void onVoucherUse(String id);
    }
}
