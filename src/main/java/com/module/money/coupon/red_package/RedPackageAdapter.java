/*
 * Binds red packet rows: amount, date, title, bank name, and a look chosen by status. setData
 * resets the amount view to full width and sets its text. The global layout listener added in
 * initLisenter then narrows the view to fit that text. The status field is compared as a string,
 * and it picks the text colors and whether the used badge shows.
 */
package com.module.money.coupon.red_package;

import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.page.EasyAdapter;
import com.base.page.EasyViewHolder;
import com.common.repository.http.entity.coupon.RedPackageFragmentBean;
import com.framework.page.Page;
import com.main.app.R;

import me.grantland.widget.AutofitTextView;

public class RedPackageAdapter extends EasyAdapter<RedPackageFragmentBean> {

    /**
     * Status values compared with getIs_use. "1" gives the highlighted look, while "2" and "3"
     * both give the greyed look with the badge.
     */
    private static final String STRNUMONE = "1";
    private static final String STRNUMTWO = "2";
    private static final String STRNUMTHREE = "3";

    public RedPackageAdapter(Page page) {
        super(page);
    }

    /**
     * Every row reports itself as disabled, so the list delivers no item clicks and draws no row
     * highlight for this adapter.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    protected BenefitHolder createViewHolder(ViewGroup parent, int viewType) {
        return new BenefitHolder(parent);
    }

    private class BenefitHolder extends EasyViewHolder.AdapterViewHolder<RedPackageFragmentBean> {


        private AutofitTextView benefitMoneyTv;//金额
        private TextView benefitMoneyTagTv;//金额标签
        private TextView benefitTimeTv;//时间
        private TextView titleTv;
        private TextView bankNameTv;//银行名称
        /**
         * Badge shown for statuses "2" and "3" and hidden for "1".
         */
        private ImageView benefitExpiredIv;

        BenefitHolder(ViewGroup parent) {
            super(RedPackageAdapter.this, parent, R.layout.benefit_redpackage_item);
        }

        @Override
        protected void initView() {
            super.initView();
            benefitMoneyTagTv = $(R.id.benefit_redPackage_item_money_tag_tv);
            benefitMoneyTv = $(R.id.benefit_redPackage_item_money_tv);
            titleTv = $(R.id.benefit_redPackage_item_title_tv);
            benefitTimeTv = $(R.id.benefit_redPackage_item_time_tv);
            bankNameTv = $(R.id.benefit_redPackage_item_name_tv);
            benefitExpiredIv = $(R.id.benefit_redPackage_item_expired_iv);
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            // On a global layout pass, narrows the amount view to its measured text width plus
            // 2 px. Text measuring 57.6 px gives 57 + 2 = 59, since the cast truncates. The cast
            // requires the view's parent to be a LinearLayout, else ClassCastException. The
            // params are set only when the width changes, since setting them asks for another
            // layout pass.
            benefitMoneyTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    TextPaint textPaint = benefitMoneyTv.getPaint();
                    String text = benefitMoneyTv.getText().toString();
                    float x = textPaint.measureText(text);
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) benefitMoneyTv.getLayoutParams();
                    if (linearParams.width != (int)x + 2) {
                        linearParams.width = (int)x + 2;
                        benefitMoneyTv.setLayoutParams(linearParams);
                    }
                }
            });
        }

        @Override
        public void setData(RedPackageFragmentBean redPackageFragmentBean) {
            super.setData(redPackageFragmentBean);
            // Width goes back to MATCH_PARENT before the new text is set, so the layout listener
            // measures from full width. A fresh LinearLayout.LayoutParams also keeps the
            // listener's cast valid.
            benefitMoneyTv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // A null bean fails here. Any status other than the three constants, null included,
            // changes neither the colors nor the badge, so the view keeps what the previous item
            // bound.
            if (STRNUMONE.equals(redPackageFragmentBean.getIs_use())){
                benefitMoneyTv.setTextColor(page.context().getResources().getColor(com.common.R.color.home_tag_color));
                benefitMoneyTagTv.setTextColor(page.context().getResources().getColor(com.common.R.color.home_tag_color));
                benefitExpiredIv.setVisibility(View.GONE);
            }else if (STRNUMTWO.equals(redPackageFragmentBean.getIs_use())){
                benefitMoneyTv.setTextColor(page.context().getResources().getColor(com.common.R.color.global_label_color));
                benefitMoneyTagTv.setTextColor(page.context().getResources().getColor(com.common.R.color.global_label_color));
                benefitExpiredIv.setVisibility(View.VISIBLE);
                // Adjusting view bounds keeps the badge's aspect ratio when it is scaled.
                benefitExpiredIv.setAdjustViewBounds(true);
                benefitExpiredIv.setImageResource(com.common.R.drawable.cashvoucher_benefit_used);
            }else if (STRNUMTHREE.equals(redPackageFragmentBean.getIs_use())){
                benefitMoneyTv.setTextColor(page.context().getResources().getColor(com.common.R.color.global_label_color));
                benefitMoneyTagTv.setTextColor(page.context().getResources().getColor(com.common.R.color.global_label_color));
                benefitExpiredIv.setVisibility(View.VISIBLE);
                benefitExpiredIv.setAdjustViewBounds(true);
                benefitExpiredIv.setImageResource(com.common.R.drawable.cashvoucher_benefit_used);
            }
            // The amount is set after the width reset, so the next layout pass measures this
            // amount and not the previous row's.
            benefitMoneyTv.setText(String.valueOf(redPackageFragmentBean.getAmount()));
            benefitTimeTv.setText(redPackageFragmentBean.getStr_date());
            titleTv.setText(redPackageFragmentBean.getTitle());
            bankNameTv.setText(redPackageFragmentBean.getBank_name());
        }
    }
}
