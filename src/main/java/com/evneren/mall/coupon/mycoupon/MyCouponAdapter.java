/*
 * Shows a list of coupon items and picks one of four row layouts for each item from the item's own
 * type number. Each row is then filled from the bean's getters. createViewHolder asks
 * getItemViewType for the position. Type 1 gets the no-reduction layout with a collapsible
 * explanation, 2 the reduction layout without one, 3 the reduction layout with one, and any other
 * value the plain no-reduction layout. Every holder's setData loads a state image as the card
 * background, shows either an amount or a discount, writes its text fields through setTextView,
 * and styles the category label through setTextViewShape. Clicking a card routes through toJump,
 * and in the two explanation layouts clicking the info area flips a flag kept on the bean and
 * redraws the explanation.
 */
package com.evneren.mall.coupon.mycoupon;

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
import com.main.app.R;
import com.base.page.EasyAdapter;
import com.base.page.EasyViewHolder;
import com.common.router.CommandRequest;
import com.galvovo.mcc.repository.http.entity.coupon.MyCouponItemBean;
import com.framework.utils.ConvertUtil;
import com.framework.utils.LogUtil;
import com.framework.utils.StringUtil;
import com.framework.page.Page;
import com.lib.image.loader.glide.GlideImageLoader;

/**
 * The holders below are inner classes, so they call this adapter's setTextView, setTextViewShape
 * and toJump directly and share its page for routing, image loading and the context used in unit
 * conversion.
 */
public class MyCouponAdapter extends EasyAdapter<MyCouponItemBean> {
    public MyCouponAdapter(Page page) {
        super(page);
    }

    @Override
    public int getViewTypeCount() {
        // This must stay equal to the number of layouts, because getItemViewType uses it as the
        // exclusive upper bound; a bean type of 4 or more, or below 0, is shown with layout 0.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Position must be a valid index into datas. The type comes from the bean, so the bean
        // decides the layout; a type outside 0..3 falls back to the default layout 0.
        MyCouponItemBean itemBean = datas.get(position);
        int type = itemBean.getItemType();
        return (type >= 0 && type < getViewTypeCount()) ? type : 0;
    }

    @Override
    protected AdapterViewHolder<MyCouponItemBean> createViewHolder(ViewGroup parent, int position) {
        AdapterViewHolder holder;
        // The type is read again from the bean at this position, so the holder class always
        // matches what getItemViewType reports for it. For example, a bean with item type 3 gets
        // ReductionExplainViewHolder, and a bean with type 7 falls through to the default branch.
        switch (getItemViewType(position)) {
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
     * Item 跳转
     *
     * @param jumpString String
     */
    private void toJump(String jumpString) {
        // A blank or null jump string means the item has no destination, so the click does nothing
        // and nothing is logged.
        if (!StringUtil.isBlank(jumpString)) {
            LogUtil.Log("skip", jumpString);
            // The jump string goes to the router unchanged as a command, with the adapter's page
            // set as its origin.
            new CommandRequest<>(jumpString).setPage(page).router();
        }
    }

    /**
     * 设置TextView的值，当值为空是那么设置为“”
     *
     * @param view TextView类型
     * @param str  String
     */
    public void setTextView(TextView view, String str) {
        // Non-blank values are parsed as HTML, so markup in the text, such as bold or font tags,
        // is rendered rather than shown literally; plain text passes through as it is.
        if (!StringUtil.isBlank(str)) {
            view.setText(Html.fromHtml(str));
        } else {
            // Blank or null input clears the view explicitly instead of leaving it untouched, so
            // the field never keeps text from an earlier bind.
            view.setText("");
        }
    }

    /**
     * 设置文字颜色框背景样式
     *
     * @param view  TextView类型
     * @param color String
     */
    public void setTextViewShape(TextView view, String color) {
        // A new drawable is built on every call, so no row shares a background object with
        // another.
        GradientDrawable drawable = new GradientDrawable();    //创建drawable
        // The radius passed is whatever px2dip returns for 100 with this page's context, not a
        // fixed 100.
        drawable.setCornerRadius(ConvertUtil.px2dip(page.context(), 100));
        // Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB and named colours and throws
        // IllegalArgumentException for anything else. Nothing here catches that, so the bean's
        // colour string must be well formed.
        drawable.setColor(Color.parseColor(color));
        // The new drawable replaces any background the label had, so each bind restyles it
        // completely.
        view.setBackgroundDrawable(drawable);
    }

    /**
     * 仅满减，没有说明
     */
    class ReductionNoExplainViewHolder extends AdapterViewHolder<MyCouponItemBean> {
        /**
         * This is the reduction card without an explanation, used for item type 2. Unlike the
         * no-reduction cards, it also shows the usage requirement.
         */
        @BindView(R.id.coupon_mycoupon_adapter_reduction_item_ll)
        LinearLayout rootLayout;
        @BindView(R.id.coupon_mycoupon_adapter_reduction_item_bg_layout)
        RelativeLayout bgLayout;
        @BindView(R.id.coupon_mycoupon_adapter_reduction_item_usestate_text)
        TextView useStateText; // 优惠券的使用状态
        @BindView(R.id.coupon_mycoupon_adapter_reduction_item_requirement_text)
        TextView requirementText; // 使用要求
        @BindView(R.id.coupon_mycoupon_adapter_reduction_item_fee_text)
        TextView feeText; // 优惠券金额
        @BindView(R.id.coupon_mycoupon_adapter_reduction_item_date_text)
        TextView dateText; // 有效期
        @BindView(R.id.coupon_mycoupon_adapter_reduction_item_restrict_text)
        TextView restrictText; // 优惠券逾期限制
        @BindView(R.id.coupon_mycoupon_adapter_reduction_item_type_text)
        TextView typeText; // 优惠券分类名称
        @BindView(R.id.coupon_mycoupon_adapter_reduction_item_title_text)
        TextView titleText; // 优惠券标题
        @BindView(R.id.coupon_mycoupon_adapter_reduction_item_symbol_text)
        TextView symbolText; // 金额符号
        @BindView(R.id.coupon_mycoupon_adapter_reduction_item_zhe_text)
        TextView zheText; // 折

        /**
         * This inflates the reduction layout under parent; every view ID bound above refers to a
         * view inside this layout.
         */
        private ReductionNoExplainViewHolder(ViewGroup parent) {
            super(parent, R.layout.coupon_mycoupon_adapter_reduction_item);
        }

        /**
         * setData fills the reduction card with the state background, usage state, requirement,
         * money display, dates, limits, category and title.
         */
        @Override
        public void setData(MyCouponItemBean data) {
            super.setData(data);
            // The state image loads asynchronously and becomes the card area's background once it
            // is ready. Until then the layout keeps whatever background it already had.
            GlideImageLoader.loadImageViewContent(page, data.getCouponStateImage(), new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    // This keeps a null resource from reaching setBackground, so a failed or empty
                    // load leaves the old background.
                    if (resource != null) {
                        bgLayout.setBackground(resource);
                    }
                }
            });
            //优惠券特有的
            setTextView(useStateText, data.getCouponUseState());
            setTextView(requirementText, data.getUseRequirement()); // 使用要求
            //判断是打折还是满减
            if (StringUtil.isBlank(data.getDiscount())) {
                // A blank discount means a fixed-amount coupon. The fee is shown with the currency
                // symbol visible and the discount suffix hidden; for example, discount "" and fee
                // "20" show 20 with the symbol.
                setTextView(feeText, data.getCouponFee());
                symbolText.setVisibility(View.VISIBLE);
                zheText.setVisibility(View.GONE);
            } else {
                // A non-blank discount wins over the fee. For example, discount "8.5" and fee "20"
                // show 8.5 with the suffix visible and the symbol hidden, and the fee is not
                // displayed.
                setTextView(feeText, data.getDiscount());
                symbolText.setVisibility(View.GONE);
                zheText.setVisibility(View.VISIBLE);
            }
            setTextView(dateText, data.getValidityPeriod());
            setTextView(restrictText, data.getOverdueLimit());
            // The category label gets its text here and its rounded coloured background right
            // after, from getCouponTypeColor.
            setTextView(typeText, data.getCouponType());
            setTextView(titleText, data.getCouponName());
            // 设置优惠券类型文字颜色框的背景样式
            setTextViewShape(typeText, data.getCouponTypeColor());

        }

        /**
         * Item点击事件
         */
        @OnClick(R.id.coupon_mycoupon_adapter_reduction_item_ll)
        public void onViewJumpClicked() {
            // This reads the bean stored by setData, so the destination is always that of the item
            // currently shown in this row.
            toJump(data.getJump());
        }
    }

    /**
     * 仅满减，显示有说明
     */
    class ReductionExplainViewHolder extends AdapterViewHolder<MyCouponItemBean> {
        /**
         * This is the reduction card with a collapsible explanation, used for item type 3. It adds
         * the condition text and the arrow toggle to the fields of the plain reduction card.
         */
        @BindView(R.id.coupon_mycoupon_adapter_reduction_explain_item_ll)
        LinearLayout rootLayout;
        @BindView(R.id.coupon_mycoupon_adapter_reduction_explain_item_bg_layout)
        RelativeLayout bgLayout;
        @BindView(R.id.coupon_mycoupon_adapter_reduction_explain_item_usestate_text)
        TextView useStateText; // 优惠券的使用状态
        @BindView(R.id.coupon_mycoupon_adapter_reduction_explain_item_requirement_text)
        TextView requirementText; // 优惠券的使用要求
        @BindView(R.id.coupon_mycoupon_adapter_reduction_explain_item_fee_text)
        TextView feeText; // 优惠券金额
        @BindView(R.id.coupon_mycoupon_adapter_reduction_explain_item_arrows_img)
        ImageView arrowsImg; // 点击有说明的按钮
        @BindView(R.id.coupon_mycoupon_adapter_reduction_explain_item_date_text)
        TextView dateText; // 有效期
        @BindView(R.id.coupon_mycoupon_adapter_reduction_explain_item_restrict_text)
        TextView restrictText; // 优惠券逾期限制
        @BindView(R.id.coupon_mycoupon_adapter_reduction_explain_item_type_text)
        TextView typeText; // 优惠券分类名称
        @BindView(R.id.coupon_mycoupon_adapter_reduction_explain_item_title_text)
        TextView titleText; // 优惠券标题
        @BindView(R.id.coupon_mycoupon_adapter_reduction_explain_item_condition_text)
        TextView conditionText; // 优惠券使用条件
        @BindView(R.id.coupon_mycoupon_adapter_reduction_explain_item_info_rl)
        RelativeLayout infoLayout;
        @BindView(R.id.coupon_mycoupon_adapter_reduction_explain_item_symbol_text)
        TextView symbolText; // 金额符号
        @BindView(R.id.coupon_mycoupon_adapter_reduction_explain_item_zhe_text)
        TextView zheText; // 折

        /**
         * This inflates the reduction-with-explanation layout; both click targets below are views
         * in this layout.
         */
        private ReductionExplainViewHolder(ViewGroup parent) {
            super(parent, R.layout.coupon_mycoupon_adapter_reduction_explain_item);
        }

        @Override
        public void setData(MyCouponItemBean data) {
            super.setData(data);
            // The image is loaded the same way as in the other holders, and only the background of
            // this card's bgLayout changes when it arrives.
            GlideImageLoader.loadImageViewContent(page, data.getCouponStateImage(), new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    if (resource != null) {
                        bgLayout.setBackground(resource);
                    }
                }
            });
            //优惠券特有的
            setTextView(useStateText, data.getCouponUseState());
            setTextView(requirementText, data.getUseRequirement());
            //判断是打折还是满减
            if (StringUtil.isBlank(data.getDiscount())) {
                setTextView(feeText, data.getCouponFee());
                symbolText.setVisibility(View.VISIBLE);
                zheText.setVisibility(View.GONE);
            } else {
                setTextView(feeText, data.getDiscount());
                symbolText.setVisibility(View.GONE);
                zheText.setVisibility(View.VISIBLE);
            }
            setTextView(dateText, data.getValidityPeriod());
            setTextView(restrictText, data.getOverdueLimit());
            setTextView(typeText, data.getCouponType());
            setTextView(titleText, data.getCouponName());
            // The condition text is filled on every bind even while collapsed, so expanding later
            // only changes visibility and needs no new data.
            setTextView(conditionText, data.getUseConditions());
            // This applies the open or closed state already stored on the bean. It reads the
            // holder's data field rather than the parameter, so it runs after super.setData.
            setArrowsImg();
            // 设置优惠券类型文字颜色框的背景样式
            setTextViewShape(typeText, data.getCouponTypeColor());
        }

        /**
         * Item点击事件
         */
        @OnClick(R.id.coupon_mycoupon_adapter_reduction_explain_item_ll)
        public void onViewJumpClicked() {
            // The whole card routes to the bean's jump target. The info area has its own handler
            // that toggles the explanation.
            toJump(data.getJump());
        }

        /**
         * 是否展开
         */
        @OnClick(R.id.coupon_mycoupon_adapter_reduction_explain_item_info_rl)
        public void onImgViewClicked() {
            // The flag lives on the bean, not on the holder, so the expanded state belongs to the
            // coupon and is shown again by setArrowsImg the next time that item is bound.
            data.setOpenConditions(!data.isOpenConditions());
            setArrowsImg();
        }

        /**
         * 设置图标
         */
        public void setArrowsImg() {
            // Visibility and arrow icon are always set together, so the arrow never disagrees with
            // whether the conditions are shown.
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
     * 没有满减，没有说明
     */
    class NoReductionNoExplainViewHolder extends AdapterViewHolder<MyCouponItemBean> {
        /**
         * This is the plain no-reduction card: the default for type 0 and for any type outside
         * 0..3. It has no requirement or condition fields.
         */
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_item_ll)
        LinearLayout rootLayout;
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_item_bg_layout)
        RelativeLayout bgLayout;
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_item_usestate_text)
        TextView useStateText; // 优惠券的使用状态
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_item_fee_text)
        TextView feeText; // 优惠券金额
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_item_date_text)
        TextView dateText; // 有效期
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_item_restrict_text)
        TextView restrictText; // 优惠券逾期限制
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_item_type_text)
        TextView typeText; // 优惠券分类名称
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_item_title_text)
        TextView titleText; // 优惠券标题
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_item_symbol_text)
        TextView symbolText; // 金额符号
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_item_zhe_text)
        TextView zheText; // 折

        private NoReductionNoExplainViewHolder(ViewGroup parent) {
            super(parent, R.layout.coupon_mycoupon_adapter_noreduction_item);
        }

        /**
         * This follows the same steps as the reduction holders but sets no usage requirement,
         * since this layout has no such view.
         */
        @Override
        public void setData(MyCouponItemBean data) {
            super.setData(data);
            GlideImageLoader.loadImageViewContent(page, data.getCouponStateImage(), new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    if (resource != null) {
                        bgLayout.setBackground(resource);
                    }
                }
            });
            //优惠券特有的
            setTextView(useStateText, data.getCouponUseState()); // 优惠券的使用状态
            //判断是打折还是满减
            if (StringUtil.isBlank(data.getDiscount())) {
                setTextView(feeText, data.getCouponFee());
                symbolText.setVisibility(View.VISIBLE);
                zheText.setVisibility(View.GONE);
            } else {
                setTextView(feeText, data.getDiscount());
                symbolText.setVisibility(View.GONE);
                zheText.setVisibility(View.VISIBLE);
            }
            setTextView(dateText, data.getValidityPeriod());
            setTextView(restrictText, data.getOverdueLimit());
            setTextView(typeText, data.getCouponType());
            setTextView(titleText, data.getCouponName());
            // 设置优惠券类型文字颜色框的背景样式
            setTextViewShape(typeText, data.getCouponTypeColor());
        }

        /**
         * Item点击事件
         */
        @OnClick(R.id.coupon_mycoupon_adapter_noreduction_item_ll)
        public void onViewJumpClicked() {
            // A blank jump on this item leaves the click without effect, as toJump returns early.
            toJump(data.getJump());
        }
    }

    /**
     * 没有满减，有说明
     */
    class NoReductionExplainViewHolder extends AdapterViewHolder<MyCouponItemBean> {
        /**
         * This is the no-reduction card with a collapsible explanation, used for item type 1. It
         * has the condition text and arrow but no requirement field.
         */
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_explain_item_ll)
        LinearLayout rootLayout;
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_explain_item_bg_layout)
        RelativeLayout bgLayout;
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_explain_item_usestate_text)
        TextView useStateText; // 优惠券的使用状态
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_explain_item_fee_text)
        TextView feeText; // 优惠券金额
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_explain_item_arrows_img)
        ImageView arrowsImg; // 点击有说明的按钮
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_explain_item_date_text)
        TextView dateText; // 有效期
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_explain_item_restrict_text)
        TextView restrictText; // 优惠券逾期限制
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_explain_item_type_text)
        TextView typeText; // 优惠券分类名称
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_explain_item_title_text)
        TextView titleText; // 优惠券标题
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_explain_item_condition_text)
        TextView conditionText; // 优惠券使用条件
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_explain_item_info_rl)
        RelativeLayout infoLayout;
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_explain_item_symbol_text)
        TextView symbolText; // 金额符号
        @BindView(R.id.coupon_mycoupon_adapter_noreduction_explain_item_zhe_text)
        TextView zheText; // 折

        /**
         * This inflates the no-reduction-with-explanation layout, which holds the views bound
         * above, including the info area and the arrow.
         */
        private NoReductionExplainViewHolder(ViewGroup parent) {
            super(parent, R.layout.coupon_mycoupon_adapter_noreduction_explain_item);
        }

        @Override
        public void setData(MyCouponItemBean data) {
            super.setData(data);
            GlideImageLoader.loadImageViewContent(page, data.getCouponStateImage(), new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    if (resource != null) {
                        bgLayout.setBackground(resource);
                    }
                }
            });
            //优惠券特有的
            setTextView(useStateText, data.getCouponUseState());
            //判断是打折还是满减
            if (StringUtil.isBlank(data.getDiscount())) {
                setTextView(feeText, data.getCouponFee());
                symbolText.setVisibility(View.VISIBLE);
                zheText.setVisibility(View.GONE);
            } else {
                setTextView(feeText, data.getDiscount());
                symbolText.setVisibility(View.GONE);
                zheText.setVisibility(View.VISIBLE);
            }
            setTextView(dateText, data.getValidityPeriod());
            setTextView(restrictText, data.getOverdueLimit());
            setTextView(typeText, data.getCouponType());
            setTextView(titleText, data.getCouponName());
            // The conditions are written here whether the section is open or not, so toggling
            // needs no new data.
            setTextView(conditionText, data.getUseConditions());
            // This shows the bean's stored open state. A newly bound item whose flag was never set
            // appears collapsed or expanded depending on that flag alone.
            setArrowsImg();
            // 设置优惠券类型文字颜色框的背景样式
            setTextViewShape(typeText, data.getCouponTypeColor());
        }

        /**
         * Item点击事件
         */
        @OnClick(R.id.coupon_mycoupon_adapter_noreduction_explain_item_ll)
        public void onViewJumpClicked() {
            // This routes with the jump string of the item currently bound to this holder.
            toJump(data.getJump());
        }

        /**
         * 是否展开
         */
        @OnClick(R.id.coupon_mycoupon_adapter_noreduction_explain_item_info_rl)
        public void onImgViewClicked() {
            // The value is simply negated, so a second click returns to the collapsed state; the
            // change is kept on the bean for later binds.
            data.setOpenConditions(!data.isOpenConditions());
            setArrowsImg();
        }

        /**
         * 设置图标
         */
        public void setArrowsImg() {
            // When expanded, the condition text shows with the open arrow. When collapsed, the
            // text is set to GONE so it takes no space, and the closed arrow is shown.
            if (data.isOpenConditions()) {
                conditionText.setVisibility(View.VISIBLE);
                arrowsImg.setImageResource(R.drawable.coupon_mycoupon_open_arrows_skip);
            } else {
                conditionText.setVisibility(View.GONE);
                arrowsImg.setImageResource(R.drawable.coupon_mycoupon_cloose_arrows_skip);
            }
        }
    }
}
