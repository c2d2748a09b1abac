package com.galvovo.mcc.coupon.mycoupon;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.base.EasyAdapter;
import com.galvovo.mcc.common.base.EasyViewHolder;
import com.galvovo.mcc.common.router.CommandRequest;
import com.galvovo.mcc.repository.http.entity.coupon.MyCouponItemBean;
import com.galvovo.sdk.component.ui.pulltorefresh.PullToRefreshListView;
import com.galvovo.utils.ConvertUtil;
import com.galvovo.utils.LogUtil;
import com.galvovo.utils.StringUtil;
import com.welriza.framework.Page;
import com.welriza.lib.image.loader.glide.GlideImageLoader;

import java.util.List;

/**
 * Adapter for the user's coupon list. Each item's type picks one of four row layouts, and the
 * inner holders fill that row in setData.
 */
public class MyCouponAdapter extends EasyAdapter<MyCouponItemBean> {

    public MyCouponAdapter(Page page) {
        super(page);
    }

    /**
     * ListView requires every getItemViewType result to be between 0 and getViewTypeCount()-1.
     * Bean types outside 0 to 7 are therefore reported as 0; only 1 to 3 get their own layouts.
     */
    @Override
    public int getViewTypeCount() {
        return 8;
    }

    @Override
    public int getItemViewType(int position) {
        // The same bean value decides both which rows are recycled into each other and which
        // holder createViewHolder builds.
        MyCouponItemBean itemBean = datas.get(position);
        int type = itemBean.getItemType();
        return (type >= 0 && type < getViewTypeCount()) ? type : 0;
    }

    /**
     * Appends one page of results. A null or empty page turns off pull-to-load and leaves the list
     * and display untouched. For example, 15 items keep loading on and 14 turn it off.
     */
    public void addData(PullToRefreshListView mRefreshListView, List<MyCouponItemBean> data) {
        if (null==data || data.isEmpty()){
            mRefreshListView.setPullLoadEnable(false);
        } else {
            // a page shorter than 15 items is the last one
            if (data.size() < 15)
                mRefreshListView.setPullLoadEnable(false);
            else mRefreshListView.setPullLoadEnable(true);
            // New items go after the existing ones; nothing here clears earlier pages.
            datas.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<MyCouponItemBean> createViewHolder(ViewGroup parent, int position) {
        EasyViewHolder.AdapterViewHolder holder;
        // Types 1, 2 and 3 have their own layouts. 0, 4 to 7 and any other value fall to the plain
        // layout.
        switch (getItemViewType(position)){
            case 1:
                holder = new NoReductionExplainViewHolder(parent);
                break;
            case 2:
                holder = new ReductionNoExplainViewHolder(parent);
                break;
            case 3:
                holder = new ReductionExplainViewHolder(parent);
                break;
            default:
                holder = new NoReductionNoExplainViewHolder(parent);
                break;
        }
        return holder;
    }

    /**
     * Row with neither a requirement line nor expandable conditions; the whole row is one tap
     * target.
     */
    class NoReductionNoExplainViewHolder extends EasyViewHolder.AdapterViewHolder<MyCouponItemBean> {


        @BindView(R.id.coupon_mycoupon_adapter_noreduction_item_ll)
        LinearLayout rootLayout;
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_item_bg_layout)
        RelativeLayout bgLayout;
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_item_usestate_text)
        TextView useStateText;
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_item_fee_text)
        TextView feeText;
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_item_date_text)
        TextView dateText;
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_item_restrict_text)
        TextView restrictText;
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_item_type_text)
        TextView typeText;
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_item_title_text)
        TextView titleText;

        private NoReductionNoExplainViewHolder(ViewGroup parent) {
            super(MyCouponAdapter.this, parent, R.layout.coupon_mycoupon_adapter_noreduction_item);
        }

        @Override
        public void setData(MyCouponItemBean data) {
            super.setData(data);
            // Only a non-null drawable replaces the row background; a null result keeps the
            // current one.
            GlideImageLoader.loadImageViewContent(page, data.getCouponStateImage(), new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    if (null!=resource)
                        bgLayout.setBackground(resource);
                }
            });
            // Blank fields are written as empty text, so a reused row never shows the previous
            // item's values.
            setTextView(useStateText,data.getCouponUseState());
            setTextView(feeText,data.getCouponFee());
            setTextView(dateText,data.getValidityPeriod());
            setTextView(restrictText,data.getOverdueLimit());
            setTextView(typeText,data.getCouponType());
            setTextView(titleText,data.getCouponName());
            // typeText gets its text above and a rounded background colored from the bean here.
            setTextViewShape(typeText,data.getCouponTypeColor());
        }

        @OnClick(R.id.coupon_mycoupon_adapter_noreduction_item_ll)
        public void onViewJumpClicked() {
            toJump(data.getJump());

        }

    }

    /**
     * Plain row plus a conditions text that the info area expands and collapses.
     */
    class NoReductionExplainViewHolder extends EasyViewHolder.AdapterViewHolder<MyCouponItemBean> {

        @BindView(R.id.coupon_mycoupon_adapter_noreduction_explain_item_ll)
        LinearLayout rootLayout;
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_explain_item_bg_layout)
        RelativeLayout bgLayout;
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_explain_item_usestate_text)
        TextView useStateText;
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_explain_item_fee_text)
        TextView feeText;
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_explain_item_arrows_img)
        ImageView arrowsImg;
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_explain_item_date_text)
        TextView dateText;
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_explain_item_restrict_text)
        TextView restrictText;
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_explain_item_type_text)
        TextView typeText;
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_explain_item_title_text)
        TextView titleText;
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_explain_item_condition_text)
        TextView conditionText;
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_explain_item_info_rl)
        RelativeLayout infoLayout;

        private NoReductionExplainViewHolder(ViewGroup parent) {
            super(MyCouponAdapter.this, parent, R.layout.coupon_mycoupon_adapter_noreduction_explain_item);
        }

        @Override
        public void setData(MyCouponItemBean data) {
            super.setData(data);
            GlideImageLoader.loadImageViewContent(page, data.getCouponStateImage(), new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    if (null!=resource)
                        bgLayout.setBackground(resource);
                }
            });
            setTextView(useStateText,data.getCouponUseState());
            setTextView(feeText,data.getCouponFee());
            setTextView(dateText,data.getValidityPeriod());
            setTextView(restrictText,data.getOverdueLimit());
            setTextView(typeText,data.getCouponType());
            setTextView(titleText,data.getCouponName());
            setTextView(conditionText,data.getUseConditions());
            // Re-applies the open/closed flag stored in the bean, so a recycled row shows this
            // item's state.
            setArrowsImg();
            setTextViewShape(typeText,data.getCouponTypeColor());
        }

        @OnClick(R.id.coupon_mycoupon_adapter_noreduction_explain_item_ll)
        public void onViewJumpClicked() {
            MyCouponAdapter.this.toJump(data.getJump());

        }

        /**
         * The flag lives on the bean, not the holder, so an expanded row stays expanded after
         * scrolling away and back.
         */
        @OnClick(R.id.coupon_mycoupon_adapter_noreduction_explain_item_info_rl)
        public void onImgViewClicked() {
            data.setOpenConditions(!data.isOpenConditions());
            setArrowsImg();
        }

        /**
         * Visibility and arrow icon always change together. GONE also removes the conditions text
         * from layout.
         */
        public void setArrowsImg(){
            if (data.isOpenConditions()) {
                conditionText.setVisibility(View.VISIBLE);
                arrowsImg.setImageResource(R.drawable.coupon_mycoupon_open_arrows_skip);
            } else {
                conditionText.setVisibility(View.GONE);
                arrowsImg.setImageResource(R.drawable.coupon_mycoupon_cloose_arrows_skip);
            }
        }


    }

    /**
     * Row with a requirement line but no expandable conditions.
     */
    class ReductionNoExplainViewHolder extends EasyViewHolder.AdapterViewHolder<MyCouponItemBean> {

        @BindView(R.id.coupon_mycoupon_adapter_reduction_item_ll)
        LinearLayout rootLayout;
        @BindView(R.id.coupon_mycoupon_adapter_reduction_item_bg_layout)
        RelativeLayout bgLayout;
        @BindView(R.id.coupon_mycoupon_adapter_reduction_item_usestate_text)
        TextView useStateText;
        @BindView(R.id.coupon_mycoupon_adapter_reduction_item_requirement_text)
        TextView requirementText;
        @BindView(R.id.coupon_mycoupon_adapter_reduction_item_fee_text)
        TextView feeText;
        @BindView(R.id.coupon_mycoupon_adapter_reduction_item_date_text)
        TextView dateText;
        @BindView(R.id.coupon_mycoupon_adapter_reduction_item_restrict_text)
        TextView restrictText;
        @BindView(R.id.coupon_mycoupon_adapter_reduction_item_type_text)
        TextView typeText;
        @BindView(R.id.coupon_mycoupon_adapter_reduction_item_title_text)
        TextView titleText;

        private ReductionNoExplainViewHolder(ViewGroup parent) {
            super(MyCouponAdapter.this, parent, R.layout.coupon_mycoupon_adapter_reduction_item);
        }

        @Override
        public void setData(MyCouponItemBean data) {
            super.setData(data);
            GlideImageLoader.loadImageViewContent(page, data.getCouponStateImage(), new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    if (null!=resource)
                        bgLayout.setBackground(resource);
                }
            });
            setTextView(useStateText,data.getCouponUseState());
            setTextView(requirementText,data.getUseRequirement());
            setTextView(feeText,data.getCouponFee());
            setTextView(dateText,data.getValidityPeriod());
            setTextView(restrictText,data.getOverdueLimit());
            setTextView(typeText,data.getCouponType());
            setTextView(titleText,data.getCouponName());
            setTextViewShape(typeText,data.getCouponTypeColor());
        }

        @OnClick(R.id.coupon_mycoupon_adapter_reduction_item_ll)
        public void onViewJumpClicked() {
            toJump(data.getJump());

        }

    }

    /**
     * Row with both a requirement line and expandable conditions. Toggling works as in
     * NoReductionExplainViewHolder.
     */
    class ReductionExplainViewHolder extends EasyViewHolder.AdapterViewHolder<MyCouponItemBean> {

        @BindView(R.id.coupon_mycoupon_adapter_reduction_explain_item_ll)
        LinearLayout rootLayout;
        @BindView(R.id.coupon_mycoupon_adapter_reduction_explain_item_bg_layout)
        RelativeLayout bgLayout;
        @BindView(R.id.coupon_mycoupon_adapter_reduction_explain_item_usestate_text)
        TextView useStateText;
        @BindView(R.id.coupon_mycoupon_adapter_reduction_explain_item_requirement_text)
        TextView requirementText;
        @BindView(R.id.coupon_mycoupon_adapter_reduction_explain_item_fee_text)
        TextView feeText;
        @BindView(R.id.coupon_mycoupon_adapter_reduction_explain_item_arrows_img)
        ImageView arrowsImg;
        @BindView(R.id.coupon_mycoupon_adapter_reduction_explain_item_date_text)
        TextView dateText;
        @BindView(R.id.coupon_mycoupon_adapter_reduction_explain_item_restrict_text)
        TextView restrictText;
        @BindView(R.id.coupon_mycoupon_adapter_reduction_explain_item_type_text)
        TextView typeText;
        @BindView(R.id.coupon_mycoupon_adapter_reduction_explain_item_title_text)
        TextView titleText;
        @BindView(R.id.coupon_mycoupon_adapter_reduction_explain_item_condition_text)
        TextView conditionText;
        @BindView(R.id.coupon_mycoupon_adapter_reduction_explain_item_info_rl)
        RelativeLayout infoLayout;

        private ReductionExplainViewHolder(ViewGroup parent) {
            super(MyCouponAdapter.this, parent, R.layout.coupon_mycoupon_adapter_reduction_explain_item);
        }

        @Override
        public void setData(MyCouponItemBean data) {
            super.setData(data);
            GlideImageLoader.loadImageViewContent(page, data.getCouponStateImage(), new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    if (null!=resource)
                        bgLayout.setBackground(resource);
                }
            });
            setTextView(useStateText,data.getCouponUseState());
            setTextView(requirementText,data.getUseRequirement());
            setTextView(feeText,data.getCouponFee());
            setTextView(dateText,data.getValidityPeriod());
            setTextView(restrictText,data.getOverdueLimit());
            setTextView(typeText,data.getCouponType());
            setTextView(titleText,data.getCouponName());
            setTextView(conditionText,data.getUseConditions());
            setArrowsImg();
            setTextViewShape(typeText,data.getCouponTypeColor());
        }

        @OnClick(R.id.coupon_mycoupon_adapter_reduction_explain_item_ll)
        public void onViewJumpClicked() {
            toJump(data.getJump());

        }

        @OnClick(R.id.coupon_mycoupon_adapter_reduction_explain_item_info_rl)
        public void onImgViewClicked() {
            data.setOpenConditions(!data.isOpenConditions());
            setArrowsImg();
        }

        public void setArrowsImg(){
            if (data.isOpenConditions()) {
                conditionText.setVisibility(View.VISIBLE);
                arrowsImg.setImageResource(R.drawable.coupon_mycoupon_open_arrows_skip);
            } else {
                conditionText.setVisibility(View.GONE);
                arrowsImg.setImageResource(R.drawable.coupon_mycoupon_cloose_arrows_skip);
            }
        }
    }

    /**
     * Blank jump strings are ignored, so tapping a row without a target does nothing.
     */
    private void toJump(String jumpString){
        if (!StringUtil.isBlank(jumpString)) {
            LogUtil.Log("skip", jumpString);
            new CommandRequest(jumpString).setPage(page).router();
        }
    }

    /**
     * Non-blank text is parsed as HTML, so markup in bean strings renders as styling. Null or
     * blank text clears the view.
     */
    public void setTextView(TextView textView,String textString){
        if (!StringUtil.isBlank(textString))
            textView.setText(Html.fromHtml(textString));
        else
            textView.setText("");
    }

    /**
     * The color string must be one Color.parseColor accepts, such as "#RRGGBB". A null or
     * unparsable value throws.
     */
    public void setTextViewShape(TextView textView,String textString){
        // A fresh drawable per call, so rows never share one background instance.
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(ConvertUtil.px2dip(page.context(), 100));
        shape.setColor(Color.parseColor(textString));
        textView.setBackgroundDrawable(shape);
    }

}
