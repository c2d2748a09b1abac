/*
 * Builds and shows a centred hint dialog for a cash voucher. The constructor only keeps the page
 * and default display; builder must run next, since it inflates the layout, looks up the views,
 * wires the click handlers and creates the Dialog that setData, show and dismiss use. setData
 * fills the views from a CashVoucherBean and fits the amount and coupon-name fields to their text.
 * Confirming posts a ChangeTabMainEvent on EventBus and closes the dialog; the close icon only
 * closes it.
 */
package com.galvovo.mcc.coupon.repay_cash_voucher;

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

import com.growingio.android.sdk.agent.VdsAgent;
import com.galvovo.mcc.R;
import com.galvovo.mcc.events.main.ChangeTabMainEvent;
import com.galvovo.mcc.repository.http.entity.coupon.CashVoucherBean;
import com.galvovo.sdk.component.interfaces.NoDoubleClickListener;
import com.galvovo.utils.ConvertUtil;
import com.galvovo.utils.StringUtil;
import com.welriza.framework.Page;
import com.welriza.lib.image.loader.glide.GlideImageLoader;

import de.greenrobot.event.EventBus;

import me.grantland.widget.AutofitTextView;

public class RepayCashVoucherHintDialog {
    private Dialog dialog;
    private Display display;
    private final Page page;
    private TextView tv_main_title, tv_symbol, tv_sub_title, tv_loan_amount, tv_loan_term, tv_time, tv_confirm;
    private AutofitTextView tv_vouchermoney, tv_coupon_name2;
    private ImageView iv_card, img_cloose;

    public RepayCashVoucherHintDialog(Page page) {
        this.page = page;
        WindowManager windowManager = (WindowManager) page.context().getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Returns this for chaining. The content view's minimum width is the screen width less 30 dp,
     * e.g. 1080 − 90 = 990 px where 30 dp is 90 px. Calling it again inflates a fresh layout and
     * replaces the dialog and every view field.
     */
    public RepayCashVoucherHintDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(page.context()).inflate(R.layout.repayment_voucher_hint_dialog, null);

        // 设置Dialog最小宽度为屏幕宽度减去30dp
        view.setMinimumWidth(display.getWidth() - ConvertUtil.dip2px(page.context(), 30));

        tv_main_title = (TextView) view.findViewById(R.id.tv_main_title);
        tv_symbol= (TextView) view.findViewById(R.id.tv_symbol);
        tv_sub_title = (TextView) view.findViewById(R.id.tv_sub_title);
        tv_loan_amount = (TextView) view.findViewById(R.id.tv_loan_amount);
        tv_loan_term = (TextView) view.findViewById(R.id.tv_loan_term);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_vouchermoney = (AutofitTextView) view.findViewById(R.id.tv_vouchermoney);
        tv_coupon_name2 = (AutofitTextView) view.findViewById(R.id.tv_coupon_name2);

        iv_card = (ImageView) view.findViewById(R.id.iv_card);
        img_cloose = (ImageView) view.findViewById(R.id.img_cloose);
        // Must follow the view lookups, because initClick attaches listeners to tv_confirm and
        // img_cloose.
        initClick();

        // 定义Dialog布局和参数
        dialog = new Dialog(page.context(), R.style.ActionSheetDialogStyle);
        // The back key closes the dialog, but a touch outside it does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        // 获取Window对象
        Window dialogWindow = dialog.getWindow();
        // 设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        return this;
    }

    public void initClick() {
        tv_confirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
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
     * A null bean leaves all views unchanged; builder must have run first, since the view fields
     * are set there.
     */
    public void setData(CashVoucherBean bean) {
        if (bean != null) {
            // The color value is handed to Glide as the image source for iv_card; a blank value
            // skips loading and keeps the previous image.
            if (!StringUtil.isBlank(bean.getColor())) {
                GlideImageLoader.loadImageView(page, bean.getColor(), iv_card);
            }
            // Use case "3" shows the numeric amount (50 becomes the text "50") with the symbol
            // visible; any other use case shows the title and hides the symbol.
            if ("3".equals(bean.getUse_case())) {
                tv_vouchermoney.setText(bean.getAmount()+ "");
                tv_symbol.setVisibility(View.VISIBLE);
            } else {
                tv_symbol.setVisibility(View.GONE);
                tv_vouchermoney.setText(bean.getTitle());
            }
            tv_coupon_name2.setText(bean.getCoupon_name2());
            tv_sub_title.setText(bean.getSub_title());
            tv_loan_term.setText(bean.getLoan_term());
            tv_time.setText(bean.getTime());
            tv_main_title.setText(bean.getMain_title());
            tv_loan_amount.setText(bean.getLoan_amount());
            final AutofitTextView vouchermoney = tv_vouchermoney;
            // On each layout both fields are set to their measured text width plus 2 px, e.g.
            // 120.4 px of text gives 122 px; the casts require LinearLayout parents. Each setData
            // call registers both listeners anew.
            tv_vouchermoney.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    TextPaint paint = vouchermoney.getPaint();
                    String str = vouchermoney.getText().toString();
                    float textWidth = paint.measureText(str);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) vouchermoney.getLayoutParams();
                    // 设置新的宽度
                    lp.width = (int) textWidth+2;
                    // 将新的参数赋给文本框
                    vouchermoney.setLayoutParams(lp);
                }
            });
            final AutofitTextView coupon_name = tv_coupon_name2;
            tv_coupon_name2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    TextPaint paint = coupon_name.getPaint();
                    String str = coupon_name.getText().toString();
                    float textWidth = paint.measureText(str);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) coupon_name.getLayoutParams();
                    // 设置新的宽度
                    lp.width = (int) textWidth+2;
                    // 将新的参数赋给文本框
                    coupon_name.setLayoutParams(lp);
                }
            });

        }
    }

    public void show() {
        // Nothing happens before builder has run or while the dialog is already showing.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
            if (VdsAgent.isRightClass("android/app/Dialog", "show", "()V", "android/app/Dialog")) {
                VdsAgent.showDialog(dialog);
            }
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
