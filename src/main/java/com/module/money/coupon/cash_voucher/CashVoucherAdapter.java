/*
 * Renders cash voucher cards whose look depends on a string status code. Each bind resets the
 * amount view's width and hides the entry area. A status switch then picks the card image and
 * overlay stamp, and decides whether the card accepts taps; only status "0" shows the entry area
 * and enables the card. A tap on an enabled card passes the bound item and its position to
 * selectEvent when one is set. A layout listener keeps the amount view as wide as its text.
 */
package com.module.money.coupon.cash_voucher;

import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.main.app.R;
import com.base.page.EasyAdapter;
import com.base.page.EasyViewHolder;
import com.common.repository.http.entity.coupon.CashVoucherBean;
import com.module.user.UserCenter;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.utils.StringUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.framework.page.Page;
import com.lib.image.loader.glide.GlideImageLoader;

import me.grantland.widget.AutofitTextView;

/**
 * 现金抵用券
 */
public class CashVoucherAdapter extends EasyAdapter<CashVoucherBean> {

    /**
     * 常态
     */
    public static final String COUPON_STATUS_NOR = "0";
    /**
     * 已使用
     */
    public static final String COUPON_STATUS_USE = "1";
    /**
     * 已过期
     */
    public static final String COUPON_STATUS_STALE = "2";
    /**
     * 已作废
     */
    public static final String COUPON_STATUS_CANCEL = "3";

    /**
     * "4" falls into the cancelled branch of the status switch, and the same string is compared
     * with the voucher's use_case to show the title instead of the amount.
     */
    public static final String COUPON_STATUS_DEL = "4";

    public CashVoucherAdapter(Page page) {
        super(page);
    }

    /**
     * False keeps the ListView from handling row clicks, which leaves taps to the card layout's
     * own listener.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    protected CashVoucherViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new CashVoucherViewHolder(parent);
    }


    private class CashVoucherViewHolder extends EasyViewHolder.AdapterViewHolder<CashVoucherBean> {


        /**
         * 卡片地址
         */
        private ImageView cardImage;

        /**
         * 卡片
         */
        private LinearLayout cardLayout;


        /**
         * 金额符号
         */
        private TextView symbolText;

        /**
         * 领取券金额
         */
        private AutofitTextView vouchermoneyText;

        /**
         * 副标题
         */
        private TextView subTitleText;

        /**
         * 券名称
         */
        private TextView couponNameText;

        /**
         * 借款金额
         */
        private TextView loanAmountText;

        /**
         * 借款期限
         */
        private TextView loanTermText;


        /**
         * 倒计时
         */
        private TextView timeText;

        /**
         * 已使用/过期/作废时的遮罩
         */
        private ImageView benefit_expiredImage;

        /**
         * 入口布局
         */
        private RelativeLayout enterLayout;

        /**
         * 入口
         */
        private ImageView enterImage;

        private CashVoucherViewHolder(ViewGroup parent) {
            super(CashVoucherAdapter.this, parent, R.layout.benefit_voucher_item);
        }

        @Override
        protected void initView() {
            super.initView();

            cardImage = (ImageView) $(R.id.benefit_voucher_item_card_iv);
            cardLayout = (LinearLayout) $(R.id.benefit_voucher_item_card_ll);
            symbolText = (TextView) $(R.id.benefit_voucher_item_symbol_tv);
            vouchermoneyText = (AutofitTextView) $(R.id.benefit_voucher_item_vouchermoney_tv);
            subTitleText = (TextView) $(R.id.benefit_voucher_item_subTitle_tv);
            couponNameText = (TextView) $(R.id.benefit_voucher_item_couponName_tv);
            loanAmountText = (TextView) $(R.id.benefit_voucher_item_loanAmount_tv);
            loanTermText = (TextView) $(R.id.benefit_voucher_item_loanTerm_tv);
            timeText = (TextView) $(R.id.benefit_voucher_item_time_tv);
            benefit_expiredImage = (ImageView) $(R.id.benefit_voucher_item_benefit_expired_iv);
            enterLayout = (RelativeLayout) $(R.id.benefit_voucher_item_enter_rl);
            enterImage = (ImageView) $(R.id.benefit_voucher_item_enter_iv);
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            // The item is read at tap time through the inherited position, not captured when the
            // listener is registered. Cards disabled in setData do not fire this listener.
            cardLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    // When no selectEvent is set, taps are ignored.
                    if (selectEvent != null) {
                        selectEvent.selected(datas.get(position), position);
                    }
                }
            });
            // After each layout, the amount view is narrowed to its measured text width plus 2 px,
            // so the view is no wider than its text; only a changed width is set, since setting
            // the params asks for another layout.
            vouchermoneyText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    TextPaint textPaint = vouchermoneyText.getPaint();
                    float cellTimelen = textPaint.measureText(vouchermoneyText.getText().toString());
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vouchermoneyText.getLayoutParams();
                    // The cast truncates before the 2 is added: a measurement of 37.6 px gives a
                    // width of 39 px.
                    if (layoutParams.width != (int) cellTimelen + 2) {
                        layoutParams.width = (int) cellTimelen + 2;
                        vouchermoneyText.setLayoutParams(layoutParams);
                    }
                }
            });
        }

        @Override
        public void setData(CashVoucherBean cashVoucherBean) {
            super.setData(cashVoucherBean);
            // Each bind starts from a full-width, wrap-height amount view, so a previous row's
            // narrowed width does not carry over before the layout listener narrows the view to
            // the new text. The params must stay LinearLayout.LayoutParams because the listener
            // casts to that type.
            vouchermoneyText.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Hidden by default and shown again only in the status "0" branch, so a recycled row
            // from another status never keeps it.
            enterLayout.setVisibility(View.GONE);
            // A null status is reported to the crash reporter as a caught exception with the
            // coupon id and current user id. Binding then continues and treats it like an empty
            // status.
            if (data.getStatus() == null) {
                String error_info = "cash voucher data.status is null, " +
                        "coupon_id:" + data.getCoupon_id() +
                        ", user:" + UserCenter.instance().getUid();
                CrashReport.postCatchedException(new Throwable(error_info));
            }
            // A null or empty status falls back to "3", so "" renders with the cancellation stamp
            // and a disabled card.
            String status = TextUtils.isEmpty(data.getStatus()) ? COUPON_STATUS_CANCEL : data.getStatus();
            // A String switch compares with equals, so only the exact strings "0" to "4" match
            // their cases; anything else, such as "5", takes the default branch.
            switch (status) {
                case COUPON_STATUS_NOR:
                    enterLayout.setVisibility(View.VISIBLE);
                    // Blank image sources skip loading. getColor feeds the card image and
                    // getColor_shang feeds the entry image.
                    if (!StringUtil.isBlank(data.getColor())) {
                        GlideImageLoader.loadImageView(page, data.getColor(), cardImage);
                    }
                    if (!StringUtil.isBlank(data.getColor_shang())) {
                        GlideImageLoader.loadImageView(page, data.getColor_shang(), enterImage);
                    }
                    // Normal vouchers hide the stamp overlay and accept taps on the card.
                    benefit_expiredImage.setVisibility(View.GONE);
                    cardLayout.setEnabled(true);
                    break;
                case COUPON_STATUS_USE:
                    benefit_expiredImage.setVisibility(View.VISIBLE);
                    if (!StringUtil.isBlank(data.getColor())) {
                        GlideImageLoader.loadImageView(page, data.getColor(), cardImage);
                    }
                    // Adjusting view bounds lets the stamp keep its drawable's aspect ratio.
                    benefit_expiredImage.setAdjustViewBounds(true);
                    benefit_expiredImage.setImageResource(R.drawable.cashvoucher_benefit_used);
                    cardLayout.setEnabled(false);
                    break;
                case COUPON_STATUS_STALE:
                    benefit_expiredImage.setVisibility(View.VISIBLE);
                    if (!StringUtil.isBlank(data.getColor())) {
                        GlideImageLoader.loadImageView(page, data.getColor(), cardImage);
                    }
                    benefit_expiredImage.setAdjustViewBounds(true);
                    benefit_expiredImage.setImageResource(R.drawable.cashvoucher_benefit_expired);
                    cardLayout.setEnabled(false);
                    break;
                case COUPON_STATUS_CANCEL:
                case COUPON_STATUS_DEL:
                default:
                    //其他状态默认为废
                    benefit_expiredImage.setVisibility(View.VISIBLE);
                    if (!StringUtil.isBlank(data.getColor())) {
                        GlideImageLoader.loadImageView(page, data.getColor(), cardImage);
                    }
                    benefit_expiredImage.setAdjustViewBounds(true);
                    benefit_expiredImage.setImageResource(R.drawable.cashvoucher_benefit_cancellation);
                    cardLayout.setEnabled(false);
                    break;
            }

            // When use_case equals "4", the symbol is hidden and the title replaces the number.
            // Otherwise the amount, converted with String.valueOf, appears beside the symbol.
            // Either text is then resized by the layout listener on the next layout pass.
            if (COUPON_STATUS_DEL.equals(data.getUse_case())) {
                symbolText.setVisibility(View.GONE);
                vouchermoneyText.setText(data.getTitle());
            } else {
                vouchermoneyText.setText(String.valueOf(data.getAmount()));
                symbolText.setVisibility(View.VISIBLE);
            }


            // The remaining texts are copied straight from the bean, whatever the status.
            couponNameText.setText(data.getCoupon_name());

            loanAmountText.setText(data.getLoan_amount());

            loanTermText.setText(data.getLoan_term());

            timeText.setText(data.getTime());

            subTitleText.setText(data.getSub_title());

        }
    }

}
