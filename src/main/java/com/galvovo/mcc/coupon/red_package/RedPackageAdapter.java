/*
 * Binds red package records to list rows. Each BenefitHolder looks up its views once in initView,
 * registers in initLisenter a layout listener that narrows the amount field to its text, and in
 * setData resets that width, styles the row by use status and fills in amount, date, title and
 * bank name. Every row is reported as disabled, so the list is display-only.
 */
package com.galvovo.mcc.coupon.red_package;

import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvovo.mcc.R;
import com.galvovo.mcc.common.base.EasyAdapter;
import com.galvovo.mcc.common.base.EasyViewHolder;
import com.galvovo.mcc.repository.http.entity.coupon.RedPackageFragmentBean;
import com.welriza.framework.Page;

import me.grantland.widget.AutofitTextView;

public class RedPackageAdapter extends EasyAdapter<RedPackageFragmentBean> {

    /**
     * Use-status codes compared with getIs_use() in setData; a value matching none of the three
     * leaves the row's colors and badge untouched.
     */
    private final static String STRNUMONE = "1";//可用
    private final static String STRNUMTWO = "2";//已使用
    /**
     * Styled exactly like status 2: grey text and the used badge.
     */
    private final static String STRNUMTHREE = "3";

    public RedPackageAdapter(Page page) {
        super(page);
    }

    @Override
    protected BenefitHolder createViewHolder(ViewGroup parent, int viewType) {
        return new BenefitHolder(parent);
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    private class BenefitHolder extends EasyViewHolder.AdapterViewHolder<RedPackageFragmentBean> {
        private TextView benefitMoneyTagTv;
        private AutofitTextView benefitMoneyTv;
        private TextView titleTv, benefitTimeTv, bankNameTv;
        private ImageView benefitExpiredIv;


        BenefitHolder(ViewGroup parent) {
            super(RedPackageAdapter.this, parent, R.layout.benefit_redpackage_item);
        }

        @Override
        protected void initView() {
            super.initView();

            benefitMoneyTagTv = (TextView) $(R.id.benefit_redPackage_item_money_tag_tv);
            benefitMoneyTv = (AutofitTextView) $(R.id.benefit_redPackage_item_money_tv);
            titleTv = (TextView) $(R.id.benefit_redPackage_item_title_tv);
            benefitTimeTv = (TextView) $(R.id.benefit_redPackage_item_time_tv);
            bankNameTv = (TextView) $(R.id.benefit_redPackage_item_name_tv);
            benefitExpiredIv = (ImageView) $(R.id.benefit_redPackage_item_expired_iv);
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            // Runs whenever the row's view tree is laid out, not just once, so the width follows
            // whatever amount text is current. The cast requires the amount field's parent to be a
            // LinearLayout.
            benefitMoneyTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    TextPaint paint = benefitMoneyTv.getPaint();
                    String str = benefitMoneyTv.getText().toString();
                    float textWidth = paint.measureText(str);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) benefitMoneyTv.getLayoutParams();
                    // 设置新的宽度
                    lp.width = (int) textWidth + 2;
                    // 将新的参数赋给文本框
                    benefitMoneyTv.setLayoutParams(lp);
                }
            });
        }

        @Override
        public void setData(RedPackageFragmentBean redPackageFragmentBean) {
            super.setData(redPackageFragmentBean);
            // Widening the field to fill its parent before the new text is set keeps a longer
            // amount from being clipped to the width fitted to the previous text; the layout
            // listener narrows it again afterwards.
            benefitMoneyTv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Status 1 shows the amount in the highlight color and hides the badge; statuses 2 and
            // 3 grey both texts and show the used badge.
            if (STRNUMONE.equals(redPackageFragmentBean.getIs_use())) {
                benefitMoneyTv.setTextColor(page.context().getResources().getColor(R.color.home_tag_color));
                benefitMoneyTagTv.setTextColor(page.context().getResources().getColor(R.color.home_tag_color));
                benefitExpiredIv.setVisibility(View.GONE);
            } else if (STRNUMTWO.equals(redPackageFragmentBean.getIs_use())) {
                benefitMoneyTv.setTextColor(page.context().getResources().getColor(R.color.global_label_color));
                benefitMoneyTagTv.setTextColor(page.context().getResources().getColor(R.color.global_label_color));
                benefitExpiredIv.setVisibility(View.VISIBLE);
                benefitExpiredIv.setAdjustViewBounds(true);
                benefitExpiredIv.setImageResource(R.drawable.cashvoucher_benefit_used);
            } else if (STRNUMTHREE.equals(redPackageFragmentBean.getIs_use())) {
                benefitMoneyTv.setTextColor(page.context().getResources().getColor(R.color.global_label_color));
                benefitMoneyTagTv.setTextColor(page.context().getResources().getColor(R.color.global_label_color));
                benefitExpiredIv.setVisibility(View.VISIBLE);
                benefitExpiredIv.setAdjustViewBounds(true);
                benefitExpiredIv.setImageResource(R.drawable.cashvoucher_benefit_used);
            }

            benefitMoneyTv.setText(String.valueOf(redPackageFragmentBean.getAmount()));
            benefitTimeTv.setText(redPackageFragmentBean.getStr_date());
            titleTv.setText(redPackageFragmentBean.getTitle());
            bankNameTv.setText(redPackageFragmentBean.getBank_name());
        }
    }
}
