/*
 * Adapter for the "more" list that turns each MoreNewItemBean's style type into a row. Type 7 is a
 * service grid, 6 is a row with a red dot, 5 is a divider line, 2 is a title row with a badge, and
 * any other value is a plain spacer. The screen-level bean passed to setTypeData is read by the
 * title, red-dot and grid holders while they bind. When its type is 3, those rows hide their icons
 * and the grid card gets side margins. Because those holders call typeData.getType() directly,
 * setTypeData must be called before rows bind, or a NullPointerException follows.
 */
package com.galvovo.mcc.more;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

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

/*
 * 更多适配器
 */
public class MoreItemAdapter extends EasyAdapter<MoreNewItemBean> {
    /**
     * Badge thresholds used by judgeBillRepayBackground: above 0 shows the badge, above 9 switches
     * to the wider background, and above 99 switches to the widest one and the text "99+".
     */
    private static final int BILLREPAYQUANTITY_ZERO = 0;
    private static final int BILLREPAYQUANTITY_NINE = 9;
    private static final int BILLREPAYQUANTITY_NINE_NINE = 99;
    private static final int TYPE_THREE = 3;
    /**
     * The screen-level bean that only setTypeData sets. It is used only for its type, compared
     * against 3.
     */
    private MoreNewBean typeData;

    public MoreItemAdapter(Page page) {
        super(page);
    }

    @Override
    public int getViewTypeCount() {
        // getItemViewType maps a style type outside 0..7 to 0, the spacer row, since ListView's
        // view recycling fails on values outside this count.
        return 8;
    }

    @Override
    public int getItemViewType(int position) {
        // Clamps the style type so the recycler never sees a value outside getViewTypeCount. For
        // example, a type of 12 or -1 returns 0 and is drawn as a spacer.
        int type = getItem(position).getStyle().getType();
        return type >= 0 && type < getViewTypeCount() ? type : 0;
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<MoreNewItemBean> createViewHolder(ViewGroup parent, int position) {
        KLog.d("datas:" + datas.size());
        // Switches on the clamped value, so types 0, 1, 3 and 4 also fall through to the spacer
        // holder.
        switch (getItemViewType(position)) {
            case 7:
                return new GridViewTypeHolder(parent);
            case 6:
                return new RedHotViewHolder(parent);
            case 5:
                return new DividingLineViewHolder(parent);
            case 2:
                return new TitleViewHolder(parent);
            default:
                return new IntervalViewHolder(parent);
        }
    }

    //更多拆分分类数据
    public void setTypeData(MoreNewBean typeData) {
        this.typeData = typeData;
    }

    class TitleViewHolder extends EasyViewHolder.AdapterViewHolder<MoreNewItemBean> {
        @BindView(R.id.common_item_title_title_tv)
        TextView titleText;
        @BindView(R.id.common_item_title_icon_iv)
        ImageView iconImage;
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
                public void onClick(View view) {
                    // Routes the operate jump first, then shows a toast, then opens a dialog if
                    // one is configured. The same tap can do all three.
                    if (data != null && !StringUtil.isBlank(data.getOperate().getJump())) {
                        CommandRouter.convert(data.getOperate().getJump()).request().setPage(page).router();
                    }
                    //如果toast有内容则吐司提示
                    if (!StringUtil.isBlank(data.getOperate().getToast_tip())) {
                        page.showToast(data.getOperate().getToast_tip());
                    }

                    final OperateDialogBean dialogBean = data.getOperate().getDialog();
                    if (dialogBean != null) {
                        // In the dialog, the confirm listener routes the dialog's own jump when it
                        // is not blank.
                        DialogManager.showAuthCenterItemDialog(page.activity(), dialogBean.getTitle(),
                                dialogBean.getContent(), dialogBean.getSurebtn_text(), dialogBean.getCancelbtn_text(),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (!StringUtil.isBlank(dialogBean.getJump())) {
                                            CommandRouter.convert(dialogBean.getJump()).request().setPage(page).router();
                                        }
                                    }
                                });
                    }
                    // Reports the click under the style's key and title after any routing has
                    // started.
                    BuriedPointCount.buriedPoint(data.getStyle().getKey(), data.getStyle().getTitle());
                }
            });
        }

        @Override
        public void setData(MoreNewItemBean mySettingItemBean) {
            super.setData(mySettingItemBean);
            // A null item hides the whole row instead of binding empty fields.
            if (data == null) {
                root.setVisibility(View.GONE);
            } else {
                root.setVisibility(View.VISIBLE);
                // With type 3 the icon is hidden, but the image load below still runs into the
                // hidden view.
                if (typeData.getType() == TYPE_THREE) {
                    iconImage.setVisibility(View.GONE);
                }else{
                    iconImage.setVisibility(View.VISIBLE);
                }
                GlideImageLoader.loadImageViewFitCenter(page, data.getStyle().getIcon(), iconImage);
                judgeBillRepayBackground(data);
                setTextView(titleText, data.getStyle().getTitle());
            }
        }

        /*
         * 设置标题
         */
        private void setTextView(TextView textView, String textStr) {
            if (StringUtil.isBlank(textStr)) {
                textView.setVisibility(View.INVISIBLE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(Html.fromHtml(textStr));
            }
        }

        //判断数量是否大于9
        private void judgeBillRepayBackground(MoreNewItemBean itemBean) {
            if (itemBean.getStyle().getBadgeValue() > BILLREPAYQUANTITY_ZERO) {
                badgeValue.setVisibility(View.VISIBLE);
                if (itemBean.getStyle().getBadgeValue() > BILLREPAYQUANTITY_NINE && itemBean.getStyle().getBadgeValue() <= BILLREPAYQUANTITY_NINE_NINE) {
                    badgeValue.setBackgroundResource(R.drawable.personal_list_bill_repay_quantity_bg2);
                } else if (itemBean.getStyle().getBadgeValue() > BILLREPAYQUANTITY_NINE_NINE) {
                    badgeValue.setBackgroundResource(R.drawable.personal_list_bill_repay_quantity_bg1);
                } else {
                    badgeValue.setBackgroundResource(R.drawable.personal_list_bill_repay_quantity_bg);
                }
            } else {
                badgeValue.setVisibility(View.GONE);
            }
            if (itemBean.getStyle().getBadgeValue() > BILLREPAYQUANTITY_NINE_NINE) {
                badgeValue.setText("99+");
            } else {
                badgeValue.setText("" + itemBean.getStyle().getBadgeValue());
            }
        }
    }

    class RedHotViewHolder extends EasyViewHolder.AdapterViewHolder<MoreNewItemBean> {
        /**
         * Same value as TYPE_THREE, and it hides the icon in the same way.
         */
        private static final int SHOPPINGTYPE = 3;
        @BindView(R.id.common_item_red_hot_icon_iv)
        ImageView iconImage;
        @BindView(R.id.common_item_red_hot_title_tv)
        TextView titleText;
        @BindView(R.id.common_item_red_hot_reddot_iv)
        ImageView redHotImage;

        public RedHotViewHolder(ViewGroup parent) {
            super(MoreItemAdapter.this, parent, R.layout.common_item_red_hot_layout);
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (data != null && !StringUtil.isBlank(data.getOperate().getJump())) {
                        CommandRouter.convert(data.getOperate().getJump()).request().setPage(page).router();
                    }
                    //如果toast有内容则吐司提示
                    if (!StringUtil.isBlank(data.getOperate().getToast_tip())) {
                        page.showToast(data.getOperate().getToast_tip());
                    }

                    final OperateDialogBean dialogBean = data.getOperate().getDialog();
                    if (dialogBean != null) {
                        DialogManager.showAuthCenterItemDialog(page.activity(), dialogBean.getTitle(),
                                dialogBean.getContent(), dialogBean.getSurebtn_text(), dialogBean.getCancelbtn_text(),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (!StringUtil.isBlank(dialogBean.getJump())) {
                                            CommandRouter.convert(dialogBean.getJump()).request().setPage(page).router();
                                        }
                                    }
                                });
                    }
                    BuriedPointCount.buriedPoint(data.getStyle().getKey(), data.getStyle().getTitle());
                    // After the click is handled, the dot is hidden at once, and the item's key is
                    // recorded as touched. showRedRound in setData then reads that record with the
                    // item's timestamp to decide whether the dot comes back on later binds.
                    redHotImage.setVisibility(View.INVISIBLE);
                    MoreRedPointHelper.setTouchedShowRecordRedDot(page.activity(), data.getStyle().getKey(), true);
                }
            });
        }

        @Override
        public void setData(MoreNewItemBean mySettingItemBean) {
            super.setData(mySettingItemBean);
            if (typeData.getType() == SHOPPINGTYPE) {
                iconImage.setVisibility(View.GONE);
            }else{
                iconImage.setVisibility(View.VISIBLE);
            }
            GlideImageLoader.loadImageViewFitCenter(page, data.getStyle().getIcon(), iconImage);
            setTextView(titleText, data.getStyle().getTitle());
            MoreRedPointHelper.showRedRound(page.activity(), data.getStyle().getKey(), redHotImage, data.getStyle().getRedhot_timestamp());
        }

        /**
         * Same blank-to-INVISIBLE and HTML rule as the title row's setTextView.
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

    class DividingLineViewHolder extends EasyViewHolder.AdapterViewHolder<MoreNewItemBean> {
        public DividingLineViewHolder(ViewGroup parent) {
            super(MoreItemAdapter.this, parent, R.layout.view_divider_margin_15);

        }
    }

    class IntervalViewHolder extends EasyViewHolder.AdapterViewHolder<MoreNewItemBean> {
        public IntervalViewHolder(ViewGroup parent) {
            super(MoreItemAdapter.this, parent, R.layout.common_item_interval_layout);

        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            // Removes any click listener set up by the superclass, so tapping a spacer row does
            // nothing.
            root.setOnClickListener(null);
        }
    }

    class GridViewTypeHolder extends EasySimpleViewHolder {
        @BindView(R.id.more_main_item_list_serve_ll)
        LinearLayout serveLl;
        @BindView(R.id.more_main_item_list_serve_title_tv)
        TextView serveTitleTv;
        @BindView(R.id.more_main_item_list_gv)
        LendQueryGridView moreMainItemListGv;
        /**
         * Field initializers run after the superclass constructor returns, so this sees
         * moreMainItemListGv as it stands at that point; the holder is created once per row view
         * and reused.
         */
        private final GridViewTypeViewHolder gridViewTypeViewHolder = new GridViewTypeViewHolder(page, moreMainItemListGv);

        public GridViewTypeHolder(ViewGroup parent) {
            super(parent, R.layout.more_main_gride_view);
        }

        @Override
        public void setData(MoreNewItemBean data) {
            super.setData(data);
            // Copies serveLl's current params into a new object. Both branches set margins and
            // background on every bind, so a recycled row never keeps the previous screen type's
            // look. Type 3 gives 15 dp side margins and the white_bg card; any other type gives
            // zero margins and white_bg1.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(serveLl.getLayoutParams());
            if (typeData.getType() == TYPE_THREE) {
                linearParams.setMargins(Tool.dip2px(page.context(), 15),
                        0, Tool.dip2px(page.context(), 15), 0);
                serveLl.setLayoutParams(linearParams);
                serveLl.setBackgroundResource(R.drawable.personal_order_list_white_bg);
            } else {
                linearParams.setMargins(0, 0, 0, 0);
                serveLl.setLayoutParams(linearParams);
                serveLl.setBackgroundResource(R.drawable.personal_order_list_white_bg1);
            }
            serveTitleTv.setText(data.getStyle().getTitle());
            // The grid's cells come from the style's service list, handled by
            // GridViewTypeViewHolder.
            gridViewTypeViewHolder.setData(data.getStyle().getMyServe());
        }
    }
}
