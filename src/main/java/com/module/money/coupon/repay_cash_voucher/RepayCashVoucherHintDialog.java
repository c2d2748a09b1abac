/*
 * Builds and fills a centered dialog that shows one cash voucher. The constructor keeps the page's
 * default display. builder() inflates the layout, looks up its views, wires the two click handlers
 * and creates the Dialog. builder() must run before setData, initClick, show or dismiss, because
 * the view fields and the dialog stay null until then; show and dismiss check only the dialog.
 * setData copies a CashVoucherBean into the views and makes the amount and name views size
 * themselves to their text after each layout pass.
 */
package com.module.money.coupon.repay_cash_voucher;

import android.app.Dialog;
import android.content.Context;
import android.text.TextPaint;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.events.main.ChangeTabMainEvent;
import com.common.repository.http.entity.coupon.CashVoucherBean;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.page.Page;
import com.framework.utils.ConvertUtil;
import com.framework.utils.StringUtil;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;

import de.greenrobot.event.EventBus;

import me.grantland.widget.AutofitTextView;

public class RepayCashVoucherHintDialog {
    private final Page page;
    private Display display;
    private Dialog dialog;
    private TextView tv_loan_amount, tv_loan_term, tv_confirm, tv_time, tv_sub_title, tv_main_title, tv_symbol;
    private AutofitTextView tv_vouchermoney, tv_coupon_name2;
    private ImageView img_cloose, iv_card;

    /**
     * The display is kept so that builder() can size the dialog content from the screen width.
     */
    public RepayCashVoucherHintDialog(Page page) {
        this.page = page;
        WindowManager windowManager = (WindowManager) page.context().getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * The content's minimum width is the display width minus 30 dp converted to pixels, which
     * leaves a margin of that size around the dialog.
     */
    @SuppressWarnings("deprecation")
    public RepayCashVoucherHintDialog builder() {
        //实例化.xml文件并获取布局对象
        View view = LayoutInflater.from(page.context()).inflate(com.main.app.R.layout.repayment_voucher_hint_dialog, null);

        //设置最小宽度
        view.setMinimumWidth(display.getWidth() - ConvertUtil.dip2px(page.context(), 30.0F));
        tv_main_title = (TextView) view.findViewById(R.id.tv_main_title);
        tv_symbol = (TextView) view.findViewById(R.id.tv_symbol);
        tv_sub_title = (TextView) view.findViewById(R.id.tv_sub_title);
        tv_loan_amount = (TextView) view.findViewById(R.id.tv_loan_amount);
        tv_loan_term = (TextView) view.findViewById(R.id.tv_loan_term);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_vouchermoney = (AutofitTextView) view.findViewById(R.id.tv_vouchermoney);
        tv_coupon_name2 = (AutofitTextView) view.findViewById(R.id.tv_coupon_name2);
        iv_card = (ImageView) view.findViewById(R.id.iv_card);
        img_cloose = (ImageView) view.findViewById(R.id.img_cloose);
        // This must come after the lookups above, since the listeners attach to tv_confirm and
        // img_cloose and would fail on null views.
        initClick();
        //定义Dialog布局和参数
        dialog = new Dialog(page.context(), com.data.R.style.ActionSheetDialogStyle);
        // The back key closes the dialog, but a touch outside it does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        return this;
    }

    /**
     * setOnClickListener replaces any earlier listener, so calling this again rebinds rather than
     * stacking handlers; before builder() it fails on null views.
     */
    public void initClick() {
        tv_confirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The ChangeTabMainEvent with argument 0 goes to the default EventBus before the
                // dialog closes, so subscribers get it even though the dialog is going away.
                EventBus.getDefault().post(new ChangeTabMainEvent(0));
                dismiss();
            }
        });
        img_cloose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * A null bean changes nothing. Fields the bean does not set still overwrite the views, except
     * the card image.
     */
    public void setData(CashVoucherBean cashVoucherBean) {
        if (cashVoucherBean != null) {
            // The image loads only when getColor() is not blank; otherwise iv_card keeps whatever
            // it showed before.
            if (!StringUtil.isBlank(cashVoucherBean.getColor()))
                GlideImageLoader.loadImageView(page, cashVoucherBean.getColor(), iv_card);
            // The comparison is written as "3".equals(...) so that a null use_case goes to the
            // else branch rather than throwing. Case "3" shows the numeric amount with the symbol
            // view visible; every other case shows the title and hides the symbol.
            if("3".equals(cashVoucherBean.getUse_case())) {
                tv_vouchermoney.setText(cashVoucherBean.getAmount() + "");
                tv_symbol.setVisibility(View.VISIBLE);
            }else {
                tv_symbol.setVisibility(View.GONE);
                tv_vouchermoney.setText(cashVoucherBean.getTitle());
            }
            tv_coupon_name2.setText(cashVoucherBean.getCoupon_name2());
            tv_sub_title.setText(cashVoucherBean.getSub_title());
            tv_loan_term.setText(cashVoucherBean.getLoan_term());
            tv_time.setText(cashVoucherBean.getTime());
            tv_main_title.setText(cashVoucherBean.getMain_title());
            tv_loan_amount.setText(cashVoucherBean.getLoan_amount());
            // The field is copied into a final local so the anonymous listener can capture it.
            final AutofitTextView vouchermoney = tv_vouchermoney;
            // Each call adds one more layout listener, and none is removed. On every layout pass
            // the listener sets the width to the measured text width plus 2 px (only when it
            // changed, since setting it asks for another layout). The float is truncated, so
            // 57.6 px of text gives a width of 59.
            tv_vouchermoney.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            TextPaint paint = vouchermoney.getPaint();
                            float width = paint.measureText(vouchermoney.getText().toString());
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vouchermoney.getLayoutParams();
                            if (layoutParams.width != (int) width + 2) {
                                layoutParams.width = (int) width + 2;
                                vouchermoney.setLayoutParams(layoutParams);
                            }
                        }
                    });
            // This uses the same sizing rule as the amount view: the measured text width,
            // truncated to an int, plus 2 px, written back only when it differs.
            final AutofitTextView coupon_name = tv_coupon_name2;
            tv_coupon_name2.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            TextPaint paint = coupon_name.getPaint();
                            float width = paint.measureText(coupon_name.getText().toString());
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) coupon_name.getLayoutParams();
                            if (layoutParams.width != (int) width + 2) {
                                layoutParams.width = (int) width + 2;
                                coupon_name.setLayoutParams(layoutParams);
                            }
                        }
                    });
        }
    }

    /**
     * This does nothing before builder() or while the dialog is already open, so repeated calls
     * show it once.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * This is safe to call whether or not the dialog is open; both click handlers rely on that.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
