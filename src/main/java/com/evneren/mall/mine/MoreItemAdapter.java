/*
 * Binds a list of MoreNewItemBean rows, choosing a row holder from each item's style type: title
 * rows with a count badge, red-dot rows, grid blocks, divider lines, and spacer rows for every
 * other type. The page-level MoreNewBean given to setTypeData is shared by all holders and changes
 * the layout: when its type is 3, icons are hidden and the grid block is inset with a different
 * background. It must be set before rows bind, because every holder's setData reads it. A click on
 * a title or red-dot row runs the same sequence: route the item's jump, show its toast, open its
 * dialog, then record a buried point.
 */
package com.evneren.mall.mine;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.BuriedPointCount;
import com.galvovo.mcc.common.base.EasyAdapter;
import com.galvovo.mcc.common.base.EasyViewHolder;
import com.galvovo.mcc.common.router.CommandRouter;
import com.galvovo.mcc.lend.query.LendQueryGridView;
import com.galvovo.mcc.repository.http.entity.base.OperateDialogBean;
import com.galvovo.mcc.repository.http.entity.user.MoreNewBean;
import com.galvovo.mcc.repository.http.entity.user.MoreNewItemBean;
import com.galvovo.mcc.util.DialogManager;
import com.galvovo.utils.StringUtil;
import com.socks.library.KLog;
import com.welriza.common.util.Tool;
import com.welriza.framework.Page;
import com.welriza.lib.image.loader.glide.GlideImageLoader;
import com.evneren.mall.mine.helpe.MoreRedPointHelper;
import com.evneren.mall.mine.myservice.GridViewTypeViewHolder;

/**
 * Row holders are inner classes so they can read typeData and page; the adapter itself only maps
 * item types to holders.
 */
public class MoreItemAdapter extends EasyAdapter<MoreNewItemBean> {

    /**
     * Badge thresholds for title rows: a count above 0 shows the badge, 10 to 99 gets the
     * two-digit background, and anything above 99 gets the widest one.
     */
    private static final int BILLREPAYQUANTITY_ZERO = 0;
    private static final int BILLREPAYQUANTITY_NINE = 9;
    /**
     * Page type for which icons are hidden and the grid block is inset with side margins.
     */
    private static final int TYPE_THREE = 3;
    private static final int BILLREPAYQUANTITY_NINE_NINE = 99;
    /**
     * Null until setTypeData is called; each holder's setData dereferences it while binding.
     */
    private MoreNewBean typeData;

    public MoreItemAdapter(Page page) {
        super(page);
    }

    /**
     * Eight slots cover style types 0 to 7, so getItemViewType must return a value below this
     * count.
     */
    @Override
    public int getViewTypeCount() {
        return 8;
    }

    /**
     * The type comes from item data. Values outside the range above map to 0, the spacer row.
     */
    @Override
    public int getItemViewType(int position) {
        // For example, a style type of 9 or -1 becomes 0 and is drawn as a spacer. Types 1, 3 and
        // 4 are in range, but they also fall to the default spacer in createViewHolder.
        int type = getItem(position).getStyle().getType();
        return type >= 0 && type < getViewTypeCount() ? type : 0;
    }




    /**
     * The second argument is a row position, not a view type, so the type is worked out again
     * here. Only types 2, 5, 6 and 7 get their own holders.
     */
    @Override
    protected EasyViewHolder.AdapterViewHolder<MoreNewItemBean> createViewHolder(ViewGroup parent, int position) {
        EasyViewHolder.AdapterViewHolder itemViewHolder;
        // Debug log of the dataset size, written each time a holder is created.
        KLog.d("datas:" + datas.size());
        switch (getItemViewType(position)) {
            case 2:
                itemViewHolder = new TitleViewHolder(parent);
                break;
            case 5:
                itemViewHolder = new DividingLineViewHolder(parent);
                break;
            case 6:
                itemViewHolder = new RedHotViewHolder(parent);
                break;
            case 7:
                itemViewHolder = new GridViewTypeHolder(parent);
                break;
            case 0:
            default:
                itemViewHolder = new IntervalViewHolder(parent);
                break;

        }
        return itemViewHolder;
    }

    /**
     * Call this before the list binds rows. Rows that are already bound keep the look they got
     * from the earlier value until they are bound again.
     */
    public void setTypeData(MoreNewBean bean) {
        this.typeData = bean;

    }

    /**
     * Row with an icon, an HTML title and a red dot. Clicking it hides the dot and records the
     * touch under the item's style key.
     */
    class RedHotViewHolder extends EasyViewHolder.AdapterViewHolder<MoreNewItemBean> {
        @BindView(R.id.common_item_red_hot_icon_iv)
        ImageView iconImage;
        @BindView(R.id.common_item_red_hot_title_tv)
        TextView titleText;
        @BindView(R.id.common_item_red_hot_reddot_iv)
        ImageView redHotImage;
        /**
         * Same value as TYPE_THREE; on that page type the icon is hidden.
         */
        private static final int SHOPPINGTYPE = 3;

        public RedHotViewHolder(ViewGroup parent) {
            super(MoreItemAdapter.this, parent, R.layout.common_item_red_hot_layout);
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Routing happens only when the item carries a non-blank jump command.
                    if (RedHotViewHolder.this.data != null && !StringUtil.isBlank(RedHotViewHolder.this.data.getOperate().getJump())) {
                        CommandRouter.convert(RedHotViewHolder.this.data.getOperate().getJump())
                                .request().setPage(page).router(); // 路由
                    }
                    // The toast and the dialog below do not depend on the jump, so one click can
                    // route, toast and open a dialog together.
                    if (!StringUtil.isBlank(RedHotViewHolder.this.data.getOperate().getToast_tip())) {
                        page.showToast(RedHotViewHolder.this.data.getOperate().getToast_tip());
                    }
                    // The dialog's confirm listener routes to the dialog's own jump, which can
                    // differ from the item's jump.
                    final OperateDialogBean dialogBean = RedHotViewHolder.this.data.getOperate().getDialog();
                    if (null != dialogBean) {
                        DialogManager.showAuthCenterItemDialog(page.activity(), dialogBean.getTitle(), dialogBean.getContent(), dialogBean.getSurebtn_text(),
                                dialogBean.getCancelbtn_text(), new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        if (!StringUtil.isBlank(dialogBean.getJump())) {
                                            CommandRouter.convert(dialogBean.getJump())
                                                    .request().setPage(page).router(); // 路由
                                        }
                                    }
                                });
                    }
                    // The click is counted under the item's style key and title after the route,
                    // toast and dialog steps.
                    BuriedPointCount.buriedPoint(RedHotViewHolder.this.data.getStyle().getKey(),RedHotViewHolder.this.data.getStyle().getTitle());
                    // The dot is hidden at once, and the touch is saved under the same key that
                    // showRedRound receives on the next bind.
                    redHotImage.setVisibility(View.INVISIBLE);
                    MoreRedPointHelper.setTouchedShowRecordRedDot(page.activity(), RedHotViewHolder.this.data.getStyle().getKey(), true);
                }

            });
        }

        @Override
        public void setData(MoreNewItemBean mySettingItemBean) {
            super.setData(mySettingItemBean);
            // Only the icon's visibility changes; the image load below still runs when it is
            // hidden.
            if (typeData.getType() == SHOPPINGTYPE) {
                iconImage.setVisibility(View.GONE);
            } else {
                iconImage.setVisibility(View.VISIBLE);
            }
            GlideImageLoader.loadImageViewFitCenter(page, data.getStyle().getIcon(), iconImage);
            setTextView(titleText, data.getStyle().getTitle());
            // Whether the dot shows is left to MoreRedPointHelper, which gets the item key and its
            // redhot timestamp.
            MoreRedPointHelper.showRedRound(page.activity(), data.getStyle().getKey(), redHotImage, data.getStyle().getRedhot_timestamp());
        }

        /**
         * Blank text uses INVISIBLE rather than GONE, so the row keeps its height. Other text is
         * parsed as HTML, so markup in titles is rendered instead of shown as raw tags.
         */
        private void setTextView(TextView textView, String textStr) {
            if (StringUtil.isBlank(textStr)) {
                textView.setVisibility(View.INVISIBLE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(Html.fromHtml(textStr));
            }

        }
    }

    /**
     * Spacer row, used for type 0 and any type without a dedicated holder.
     */
    class IntervalViewHolder extends EasyViewHolder.AdapterViewHolder<MoreNewItemBean> {
        public IntervalViewHolder(ViewGroup parent) {
            super(MoreItemAdapter.this, parent, R.layout.common_item_interval_layout);
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            // Clearing the listener after the base setup means a tap on a spacer does nothing.
            root.setOnClickListener(null);
        }
    }


    /**
     * Layout-only row: no data is drawn here and no listener is added.
     */
    class DividingLineViewHolder extends EasyViewHolder.AdapterViewHolder<MoreNewItemBean> {
        public DividingLineViewHolder(ViewGroup parent) {
            super(MoreItemAdapter.this, parent, R.layout.view_divider_margin_15);
        }
    }

    /**
     * Row with an icon, an HTML title and a numeric badge. Its click sequence matches
     * RedHotViewHolder's, without the red dot.
     */
    class TitleViewHolder extends EasyViewHolder.AdapterViewHolder<MoreNewItemBean> {
        @BindView(R.id.common_item_title_icon_iv)
        ImageView iconImage;
        @BindView(R.id.common_item_title_title_tv)
        TextView titleText;
        @BindView(R.id.common_item_red_badgeValue_text_tv)
        TextView badgeValue;

        public TitleViewHolder(ViewGroup parent) {
            super(MoreItemAdapter.this, parent, R.layout.common_item_title_layout);
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (TitleViewHolder.this.data != null && !StringUtil.isBlank(TitleViewHolder.this.data.getOperate().getJump())) {
                        CommandRouter.convert(TitleViewHolder.this.data.getOperate().getJump())
                                .request().setPage(page).router(); // 路由
                    }
                    if (!StringUtil.isBlank(TitleViewHolder.this.data.getOperate().getToast_tip())) {
                        page.showToast(TitleViewHolder.this.data.getOperate().getToast_tip());
                    }
                    final OperateDialogBean dialogBean = TitleViewHolder.this.data.getOperate().getDialog();
                    if (null != dialogBean) {
                        DialogManager.showAuthCenterItemDialog(page.activity(), dialogBean.getTitle(), dialogBean.getContent(), dialogBean.getSurebtn_text(),
                                dialogBean.getCancelbtn_text(), new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        if (!StringUtil.isBlank(dialogBean.getJump())) {
                                            CommandRouter.convert(dialogBean.getJump())
                                                    .request().setPage(page).router(); // 路由
                                        }
                                    }
                                });
                    }
                    BuriedPointCount.buriedPoint(TitleViewHolder.this.data.getStyle().getKey(),TitleViewHolder.this.data.getStyle().getTitle());

                }
            });
        }

        @Override
        public void setData(MoreNewItemBean mySettingItemBean) {
            super.setData(mySettingItemBean);
            // A null item hides the whole row rather than leaving empty fields.
            if (null == data) {
                root.setVisibility(View.GONE);
            } else {
                root.setVisibility(View.VISIBLE);
                if (typeData.getType() == MoreItemAdapter.TYPE_THREE) {
                    iconImage.setVisibility(View.GONE);
                } else {
                    iconImage.setVisibility(View.VISIBLE);
                }
                GlideImageLoader.loadImageViewFitCenter(page, data.getStyle().getIcon(), iconImage);
                judgeBillRepayBackground((MoreNewItemBean) data);
                setTextView(titleText, data.getStyle().getTitle());
            }

        }

        /**
         * Picks the badge background by digit count. For example, 7 gets the single-digit
         * background, 42 the two-digit one, and 100 the widest one with the text "99+". A count of
         * 0 or less hides the badge.
         */
        private void judgeBillRepayBackground(MoreNewItemBean data) {
            if (data.getStyle().getBadgeValue() > BILLREPAYQUANTITY_ZERO) {
                badgeValue.setVisibility(View.VISIBLE);
                if (data.getStyle().getBadgeValue() > BILLREPAYQUANTITY_NINE && data.getStyle().getBadgeValue() <= BILLREPAYQUANTITY_NINE_NINE) { //大于9且小于等于99(两位数)
                    badgeValue.setBackgroundResource(R.drawable.personal_list_bill_repay_quantity_bg2);
                } else if (data.getStyle().getBadgeValue() > BILLREPAYQUANTITY_NINE_NINE) { //大于99
                    badgeValue.setBackgroundResource(R.drawable.personal_list_bill_repay_quantity_bg1);
                } else { //个位数
                    badgeValue.setBackgroundResource(R.drawable.personal_list_bill_repay_quantity_bg);
                }
            } else {
                badgeValue.setVisibility(View.GONE);
            }
            // The text is set even when the badge is hidden, so a count of 0 writes "0" into a
            // view that is GONE.
            if (data.getStyle().getBadgeValue() > 99) {
                badgeValue.setText("99+");
            }else {
                badgeValue.setText(data.getStyle().getBadgeValue()+"");
            }

        }

        /**
         * Same rule as RedHotViewHolder.setTextView: blank text leaves the view INVISIBLE, and
         * other text is rendered as HTML.
         */
        private void setTextView(TextView textView, String textStr) {
            if (StringUtil.isBlank(textStr)) {
                textView.setVisibility(View.INVISIBLE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(Html.fromHtml(textStr));
            }

        }

    }

    /**
     * Block with a title and a grid of service entries. Its inset and background depend on the
     * page type.
     */
    class GridViewTypeHolder extends EasySimpleViewHolder {
        @BindView(R.id.more_main_item_list_gv)
        LendQueryGridView moreMainItemListGv;
        @BindView(R.id.more_main_item_list_serve_title_tv)
        TextView serveTitleTv;
        @BindView(R.id.more_main_item_list_serve_ll)
        LinearLayout serveLl;
        /**
         * One grid helper per holder, built on the bound grid view and reused on every bind.
         */
        private final GridViewTypeViewHolder gridViewTypeViewHolder = new GridViewTypeViewHolder(page, moreMainItemListGv);

        public GridViewTypeHolder(ViewGroup parent) {
            super(parent, R.layout.more_main_gride_view);
        }

        @Override
        public void setData(MoreNewItemBean moreNewItemBean) {
            super.setData(moreNewItemBean);
            // Copying the current params keeps the width and height, so only the margins change.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(serveLl.getLayoutParams());
            if (typeData.getType() == MoreItemAdapter.TYPE_THREE) {
                // 15 dp on the left and right, converted to pixels for this context. Page type 3
                // gets an inset card; other types stretch edge to edge with zero margins.
                lp.setMargins(Tool.dip2px(page.context(), 15), 0, Tool.dip2px(page.context(), 15), 0);
                serveLl.setLayoutParams(lp);
                serveLl.setBackgroundResource(R.drawable.personal_order_list_white_bg);
            } else {
                lp.setMargins(0, 0, 0, 0);
                serveLl.setLayoutParams(lp);
                serveLl.setBackgroundResource(R.drawable.personal_order_list_white_bg1);
            }

            serveTitleTv.setText(moreNewItemBean.getStyle().getTitle());
            // The item's serve list and the page's login status are handed to the grid helper on
            // every bind.
            gridViewTypeViewHolder.setData(moreNewItemBean.getStyle().getMyServe());
            gridViewTypeViewHolder.setLoginStatus(typeData.getLoginStatus());
        }

    }
}
