/*
 * Builds and runs a bottom-sheet dialog where the user picks one repayment to apply a cash voucher
 * to, sees the deduction and the remaining amount, and submits. Callers chain setVoucherBean and
 * setSelectList before builder, then call show. builder wires the views, attaches the adapter and
 * selects row 0, which fires the select listener to fill repayBean and the amount labels. submit
 * sends the coupon id and the chosen repayment's order id. On success it notifies the
 * VoucherUseEvent listener, closes the sheet and shows an alert whose button opens the returned
 * item as a URL in a web view.
 */
package com.module.money.coupon.cash_voucher;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.framework.http.bean.HttpError;
import com.main.app.R;
import com.base.page.EasyAdapter;
import com.common.webview.page.WebViewActivity;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.coupon.CashVoucherBean;
import com.common.repository.http.entity.coupon.SelectorRepayBean;
import com.common.repository.http.entity.coupon.UseVoucherResponseBean;
import com.common.repository.http.param.coupon.UseVoucherRequestBean;
import com.framework.component.ui.dailog.AlertDialog;
import com.framework.utils.ConvertUtil;
import com.framework.utils.StringUtil;
import com.framework.utils.ViewUtil;
import com.socks.library.KLog;
import com.framework.page.Page;
import com.module.app.MyApplication;

import java.util.List;

public class CashVoucherDialog {
    private Page page;

    private TextView tv_voucher_amount;
    private TextView tv_real_repay_amount;
    private TextView tv_voucher_btn;
    private ImageView iv_close;
    private Dialog dialog;
    private ListView lv_repay_list;
    private SelectorVoucherAdapter adapter;
    private SelectorRepayBean repayBean;
    private CashVoucherBean voucherBean;
    private Display display;


    /**
     * Only the default display is kept here, for the sheet width set in builder.
     */
    public CashVoucherDialog(Page page){
        this.page = page;
        WindowManager windowManager = (WindowManager) page.context().getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public CashVoucherDialog builder(){
        View view = LayoutInflater.from(page.context()).inflate(R.layout.benefit_cashvoucher_dialog, null);
        // A minimum width of the full display width makes the sheet span the screen.
        view.setMinimumWidth(display.getWidth());

        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        lv_repay_list = (ListView) view.findViewById(R.id.lv_repay_list);
        tv_voucher_amount = (TextView) view.findViewById(R.id.tv_voucher_amount);
        tv_real_repay_amount = (TextView) view.findViewById(R.id.tv_real_repay_amount);
        tv_voucher_btn = (TextView) view.findViewById(R.id.tv_voucher_btn);

        tv_voucher_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the field assigned further down in builder; a click can only come after
                // show, by which time it is set.
                dialog.dismiss();
            }
        });

        lv_repay_list.setAdapter(adapter);
        // Must follow setAdapter and the findViewById calls, since the select listener writes to
        // the amount text views and sets repayBean, which submit reads. Requires a non-empty list,
        // as row 0 is fetched.
        adapter.setDefaultSelect(0);
        // Measured after the adapter is attached, since the height helper returns early without
        // one.
        setListViewHeightBasedOnChildren(lv_repay_list);

        dialog = new Dialog(page.context(), R.style.ActionSheetDialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Zero offsets keep the bottom-gravity window flush against the screen's bottom edge.
        lp.x = 0; 
        lp.y = 0; 
        dialogWindow.setAttributes(lp);

        return this;
    }
    private void submit(){
        MyApplication.loadingDefault(page.activity());
        UseVoucherRequestBean requestBean = new UseVoucherRequestBean();
        // repayBean is present without any tap, because the default selection in builder already
        // set it.
        requestBean.setCoupon_id(voucherBean.getCoupon_id());
        requestBean.setRepay_id(repayBean.getOrder_id());
        HttpApi.coupon().useDeductibleCoupon(page, requestBean, new HttpCallback<UseVoucherResponseBean>() {
            @Override
            public void onSuccess(int code, String message, final UseVoucherResponseBean data) {
                ViewUtil.hideLoading();

                // A blank item counts as failure because the item is the URL the details button
                // opens.
                if (data==null||StringUtil.isBlank(data.getItem())){
                    page.showToast("网络出错,请稍候再试");
                    return;
                }
                if (onVoucherUseEvent!=null){
                    // The listener runs before the sheet closes; the voucher list screen uses it
                    // to reload its list.
                    onVoucherUseEvent.onVoucherUse();
                }
                dialog.dismiss();

                // This local dialog shadows the field, so the dismiss above closed the voucher
                // sheet and this name refers only to the new alert.
                AlertDialog dialog = new AlertDialog(page.context()).builder()
                        .setCancelable(true)
                        .setMsg("恭喜您，抵扣成功！")
                        .setPositiveBold()
                        .setPositiveButton("查看详情", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(page.context(), WebViewActivity.class);
                                // The title extra is empty and the url extra carries the server's
                                // item string.
                                intent.putExtra("title", "");
                                intent.putExtra("url", data.getItem());
                                page.startActivity(intent);
                            }
                        });
                dialog.show();
            }

            @Override
            public void onFailed(HttpError error) {
                ViewUtil.hideLoading();
                page.showToast(error.getErrMessage());
            }
        });

    }
    public CashVoucherDialog setSelectList(List<SelectorRepayBean> list){
        // A new adapter is made on each call and builder attaches whichever one is current, so
        // this must run before builder.
        adapter = new SelectorVoucherAdapter(page, list);
        adapter.setOnItemSelectEvent(new EasyAdapter.OnItemSelectEvent<SelectorRepayBean>() {
            @Override
            public void selected(SelectorRepayBean bean, int pos) {
                KLog.d(ConvertUtil.toJsonString(bean));
                adapter.setSelectPosition(pos);
                // Stores the choice that submit will send as the repayment id.
                repayBean = bean;

                tv_voucher_amount.setText("抵扣金额：-¥" + StringUtil.formatDecimal2(voucherBean.getAmount()));

                // The remaining amount is clamped at zero. With a repayment of 100 and a voucher
                // of 30, the label shows the formatted 70; a voucher of 120 gives -20, so ¥0.00 is
                // shown.
                if ((repayBean.getTrue_total_money() - voucherBean.getAmount()) < 0){
                    tv_real_repay_amount.setText("实还金额：¥0.00");
                }else {
                    tv_real_repay_amount.setText("实还金额：¥" + StringUtil.formatDecimal2(repayBean.getTrue_total_money()-voucherBean.getAmount()));
                }
            }
        });


        return this;
    }

    /**
     * Sizes a ListView inside the dialog by measuring each row with unspecified specs, as
     * measure(0, 0) passes, then caps the total at three rows.
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int height = 0;
        int single_h = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            height += listItem.getMeasuredHeight();
            // The first row's height is the unit for the three-row cap, so the cap assumes rows
            // share that height.
            if (i==0){
                single_h = listItem.getMeasuredHeight();
            }
        }

        // show at most three items, the rest scrolls
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: three 50px rows with a 2px divider give 150 + 4 = 154, above 3 × 50 = 150, so
        // the list is 150 high and scrolls; two rows give 100 + 2 = 102 and show in full.
        int h = height + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        if (h > single_h * 3){
            params.height = single_h * 3;
        }else {
            params.height = h;
        }
        listView.setLayoutParams(params);
    }

    /**
     * Must be set before builder, since the default selection reads its amount.
     */
    public CashVoucherDialog setVoucherBean(CashVoucherBean voucherBean){
        this.voucherBean = voucherBean;

        return this;
    }

    public void show() {
        dialog.show();
    }
    /**
     * Optional; submit checks it for null before calling it.
     */
    VoucherUseEvent onVoucherUseEvent;
    public CashVoucherDialog setOnVoucherUseEvent(VoucherUseEvent onVoucherUseEvent) {
        this.onVoucherUseEvent = onVoucherUseEvent;
        return this;
    }

    public interface VoucherUseEvent{
        void onVoucherUse();
    }
}
