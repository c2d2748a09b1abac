/*
 * Renders the rows of a settings-style list from MoreNewItemBean items, choosing one of five row
 * layouts from each item's style type: 1 a row with subtitle, 2 a title row with a numeric badge,
 * 5 a divider, 6 a row with red-dot markers, and anything else a blank spacer. The subtitle, title
 * and red-dot rows share one click flow: route the item's jump command, show its toast tip, then
 * open a dialog whose confirm button routes the dialog's own jump. The title and red-dot rows also
 * read the page-level typeData, so setTypeData must run before they are bound.
 */
package com.module.user.more;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.page.EasyAdapter;
import com.base.page.EasyViewHolder;
import com.common.BuriedPointCount;
import com.common.dialog.DialogManager;
import com.common.repository.http.entity.base.OperateDialogBean;
import com.common.repository.http.entity.user.MoreNewBean;
import com.common.repository.http.entity.user.MoreNewItemBean;
import com.common.router.CommandRouter;
import com.framework.page.Page;
import com.framework.utils.StringUtil;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;
import com.module.user.more.helper.MoreRedPointHelper;
import com.socks.library.KLog;

public class MoreItemAdapter extends EasyAdapter<MoreNewItemBean> {
    /**
     * The three thresholds split a badge count into bands 1..9, 10..99 and above 99, each with its
     * own background; counts of 0 or less hide the badge.
     */
    private static final int BILLREPAYQUANTITY_NINE = 9;
    private static final int BILLREPAYQUANTITY_NINE_NINE = 99;
    private static final int BILLREPAYQUANTITY_ZERO = 0;
    /**
     * Page-level data stored by setTypeData; its type, compared with
     * RedHotViewHolder.SHOPPINGTYPE, decides whether title and red-dot rows show their icon. It
     * stays null until setTypeData is called.
     */
    private MoreNewBean typeData;

    public MoreItemAdapter(Page page) {
        super(page);
    }

    @Override
    public int getViewTypeCount() {
        // Android's Adapter contract requires every value from getItemViewType to lie in 0..6, so
        // getItemViewType maps item style types outside that range to 0.
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's raw style type is used as the view type; a type outside the view type count
        // maps to 0, the blank interval row.
        int type = getItem(position).getStyle().getType();
        return type >= 0 && type < getViewTypeCount() ? type : 0;
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<MoreNewItemBean> createViewHolder(ViewGroup parent, int position) {
        KLog.d("datas:" + datas.size());
        EasyViewHolder.AdapterViewHolder holder;
        // The holder is chosen from the resolved view type of the position; types 3 and 4 have no
        // case of their own, so they share the spacer row with type 0 and out-of-range types.
        switch (getItemViewType(position)) {
            case 1:
                holder = new OneViewHolder(parent);
                break;
            case 2:
                holder = new TitleViewHolder(parent);
                break;
            case 5:
                holder = new DividingLineViewHolder(parent);
                break;
            case 6:
                holder = new RedHotViewHolder(parent);
                break;
            default:
                holder = new IntervalViewHolder(parent);
                break;
        }
        return holder;
    }
//   有子标题、下方分割线的布局
    class OneViewHolder extends EasyViewHolder.AdapterViewHolder<MoreNewItemBean> {
        @BindView(R.id.common_item_have_subtitle_bottomline_icon_iv)
        ImageView iconImage;
        @BindView(R.id.common_item_have_subtitle_bottomline_title_tv)
        TextView titleText;
        @BindView(R.id.common_item_have_subtitle_bottomline_subTitle_tv)
        TextView subTitleText;
        /**
         * Binds the icon, title and subtitle views declared above to the subtitle layout inflated
         * into the parent.
         */
        public OneViewHolder(ViewGroup parent) {
            super(MoreItemAdapter.this, parent, R.layout.common_item_have_subtitle_bottomline_layout);
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            // The listener is attached once per holder but reads data at click time, so it acts on
            // whichever item the holder was last bound to.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The jump, toast and dialog steps are independent checks, so one click can
                    // route a jump, show a toast and open a dialog together.
                    if(data != null && !StringUtil.isBlank(data.getOperate().getJump())){
                        CommandRouter.convert(data.getOperate().getJump()).request().setPage(page).router();
                    }
                    if(!StringUtil.isBlank(data.getOperate().getToast_tip())){
                        page.showToast(data.getOperate().getToast_tip());
                    }
                    final OperateDialogBean dialogBean = data.getOperate().getDialog();
                    if(dialogBean != null) {
                        // The confirm listener uses the final dialogBean local, so it routes the
                        // jump of the item that was clicked even if the holder is rebound while
                        // the dialog is open.
                        DialogManager.showAuthCenterItemDialog(page.activity(),dialogBean.getTitle(), dialogBean.getContent(), dialogBean.getSurebtn_text(), dialogBean.getCancelbtn_text(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(!StringUtil.isBlank(dialogBean.getJump())) {
                                    CommandRouter.convert(dialogBean.getJump()).request().setPage(page).router();
                                }
                            }
                        });
                    }
                }
            });
        }

        @Override
        public void setData(MoreNewItemBean moreNewItemBean) {
            super.setData(moreNewItemBean);
            // A null item collapses the row with GONE rather than removing it from the adapter's
            // data.
            if(data == null){
                root.setVisibility(View.GONE);
            }else{
                root.setVisibility(View.VISIBLE);
                GlideImageLoader.loadImageViewFitCenter(page,data.getStyle().getIcon(),iconImage);
                setTextView(titleText,data.getStyle().getTitle());
                setTextView(subTitleText,data.getStyle().getSub_title());
            }
        }
        /**
         * Text is parsed as HTML, so markup in the title or subtitle shows styled; blank text uses
         * INVISIBLE, which keeps the view's space so the row layout does not shift.
         */
        public void setTextView(TextView textView, String textStr){
            if(StringUtil.isBlank(textStr)){
                textView.setVisibility(View.INVISIBLE);
            }else{
                textView.setVisibility(View.VISIBLE);
                textView.setText(Html.fromHtml(textStr));
            }
        }
    }

    //    普通标头行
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
                public void onClick(View v) {
                    if(data != null && !StringUtil.isBlank(data.getOperate().getJump())){
                        CommandRouter.convert(data.getOperate().getJump()).request().setPage(page).router();
                    }
                    if(!StringUtil.isBlank(data.getOperate().getToast_tip())){
                        page.showToast(data.getOperate().getToast_tip());
                    }
                    final OperateDialogBean dialogBean = data.getOperate().getDialog();
                    if(dialogBean != null) {
                        DialogManager.showAuthCenterItemDialog(page.activity(),dialogBean.getTitle(), dialogBean.getContent(), dialogBean.getSurebtn_text(), dialogBean.getCancelbtn_text(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(!StringUtil.isBlank(dialogBean.getJump())) {
                                    CommandRouter.convert(dialogBean.getJump()).request().setPage(page).router();
                                }
                            }
                        });
                    }
                    // After jump, toast and dialog are handled, the click is reported to
                    // BuriedPointCount with the item's style key and title.
                    BuriedPointCount.buriedPoint(data.getStyle().getKey(),data.getStyle().getTitle());
                }
            });
        }

        @Override
        public void setData(MoreNewItemBean mySettingItemBean) {
            super.setData(mySettingItemBean);
            if(data == null){
                root.setVisibility(View.GONE);
            }else{
                root.setVisibility(View.VISIBLE);
                // typeData is dereferenced here without a check, so setTypeData must have run
                // before any title row is bound.
                if (MoreItemAdapter.this.typeData.getType() == RedHotViewHolder.SHOPPINGTYPE) {
                    iconImage.setVisibility(View.GONE);
                } else {
                    iconImage.setVisibility(View.VISIBLE);
                }
                GlideImageLoader.loadImageViewFitCenter(page,data.getStyle().getIcon(),iconImage);
                // The badge is set up before the title text; it depends only on the item's badge
                // value.
                judgeBillRepayBackground(data);
                setTextView(titleText,data.getStyle().getTitle());
            }
        }
        private void setTextView(TextView textView, String textStr){
            if(StringUtil.isBlank(textStr)){
                textView.setVisibility(View.INVISIBLE);
            }else{
                textView.setVisibility(View.VISIBLE);
                textView.setText(Html.fromHtml(textStr));
            }
        }
        /**
         * Example traces: a value of 5 shows the badge with the base background and text "5"; 42
         * uses bg2 and "42"; 150 uses bg1 and "99+"; 0 hides the badge.
         */
        private void judgeBillRepayBackground(MoreNewItemBean itemBean){
            if (itemBean.getStyle().getBadgeValue() > BILLREPAYQUANTITY_ZERO) {
                badgeValue.setVisibility(View.VISIBLE);
                if(itemBean.getStyle().getBadgeValue() > BILLREPAYQUANTITY_NINE && itemBean.getStyle().getBadgeValue() <= BILLREPAYQUANTITY_NINE_NINE){
                    badgeValue.setBackgroundResource(R.drawable.personal_list_bill_repay_quantity_bg2);
                }else if(itemBean.getStyle().getBadgeValue() > BILLREPAYQUANTITY_NINE_NINE) {
                    badgeValue.setBackgroundResource(R.drawable.personal_list_bill_repay_quantity_bg1);
                }else{
                    badgeValue.setBackgroundResource(R.drawable.personal_list_bill_repay_quantity_bg);
                }
            }else{
                badgeValue.setVisibility(View.GONE);
            }
            // The text is written even when the badge is hidden, so a count of 0 still puts "0"
            // into the gone view.
            if(itemBean.getStyle().getBadgeValue() > BILLREPAYQUANTITY_NINE_NINE){
                badgeValue.setText("99+");
            }else {
                badgeValue.setText(itemBean.getStyle().getBadgeValue()+"");
            }

        }
    }

    class DividingLineViewHolder extends EasyViewHolder.AdapterViewHolder<MoreNewItemBean> {

        public DividingLineViewHolder(ViewGroup parent) {
            // Layout-only row: it adds no bindings or listener of its own and keeps whatever the
            // base holder sets up.
            super(MoreItemAdapter.this, parent, R.layout.view_divider_margin_15);
        }
    }

    //    空白行
    class IntervalViewHolder extends EasyViewHolder.AdapterViewHolder<MoreNewItemBean> {

        public IntervalViewHolder(ViewGroup parent) {
            super(MoreItemAdapter.this, parent, R.layout.common_item_interval_layout);
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            // Clearing the listener after the base setup keeps spacer rows from reacting to taps.
            root.setOnClickListener(null);
        }
    }

    //    带有红点角标的布局
    class RedHotViewHolder extends EasyViewHolder.AdapterViewHolder<MoreNewItemBean>{
        @BindView(R.id.common_item_red_hot_icon_iv)
        ImageView iconImage;
        @BindView(R.id.common_item_red_hot_title_tv)
        TextView titleText;
        @BindView(R.id.common_item_red_hot_reddot_iv)
        ImageView redHotImage;
        @BindView(R.id.common_item_red_hot_reddotMessage_iv)
        ImageView reddotMassege;
        /**
         * Compared against the page typeData type, here and by the title row.
         */
        private static final int SHOPPINGTYPE = 3;

        /**
         * Accepted values of the item's show-red-message flag; any other value leaves the message
         * dot's visibility as the holder last had it.
         */
        private static final int SHOW_MESSAGE_ZERO = 0;
        private static final int SHOW_MESSAGE_ONE = 1;

        public RedHotViewHolder(ViewGroup parent) {
            super(MoreItemAdapter.this, parent, R.layout.common_item_red_hot_layout);
        }


        @Override
        protected void initLisenter() {
            super.initLisenter();
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(data != null && !StringUtil.isBlank(data.getOperate().getJump())){
                        CommandRouter.convert(data.getOperate().getJump()).request().setPage(page).router();
                    }
                    if(!StringUtil.isBlank(data.getOperate().getToast_tip())){
                        page.showToast(data.getOperate().getToast_tip());
                    }
                    final OperateDialogBean dialogBean = data.getOperate().getDialog();
                    if(dialogBean != null) {
                        DialogManager.showAuthCenterItemDialog(page.activity(),dialogBean.getTitle(), dialogBean.getContent(), dialogBean.getSurebtn_text(), dialogBean.getCancelbtn_text(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(!StringUtil.isBlank(dialogBean.getJump())) {
                                    CommandRouter.convert(dialogBean.getJump()).request().setPage(page).router();
                                }
                            }
                        });
                    }
                    BuriedPointCount.buriedPoint(data.getStyle().getKey(), data.getStyle().getTitle());
                    // The dot is hidden at once and the key is recorded as touched through
                    // MoreRedPointHelper, ahead of the next bind calling showRedRound for the same
                    // key.
                    redHotImage.setVisibility(View.INVISIBLE);
                    MoreRedPointHelper.setTouchedShowRecordRedDot(page.activity(), data.getStyle().getKey(), true);
                }
            });
        }

        @Override
        public void setData(MoreNewItemBean mySettingItemBean) {
            super.setData(mySettingItemBean);
            // This bind has no null check on the item and reads typeData directly, so both the
            // item and setTypeData must be in place before a red-dot row is bound.
            if(MoreItemAdapter.this.typeData.getType() == SHOPPINGTYPE){
                iconImage.setVisibility(View.GONE);
            }else {
                iconImage.setVisibility(View.VISIBLE);
            }
            GlideImageLoader.loadImageViewFitCenter(page, data.getStyle().getIcon(), iconImage);
            // The show-red-message flag only drives the message dot when isMsgStyle is 0; any
            // other style value hides that dot.
            if (data.getStyle().getIsMsgStyle() == 0) {
                judgeShowRed(mySettingItemBean);
            } else {
                reddotMassege.setVisibility(View.INVISIBLE);
            }
            setTextView(titleText, data.getStyle().getTitle());
            // Red-dot visibility is left to the helper, given the item's key and timestamp; it
            // runs on every bind, so a reused holder gets the dot state of its new item.
            MoreRedPointHelper.showRedRound(page.activity(), data.getStyle().getKey(), redHotImage, data.getStyle().getRedhot_timestamp());

        }

        private void setTextView(TextView textView, String textStr) {
            if (StringUtil.isBlank(textStr)) {
                textView.setVisibility(View.INVISIBLE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(Html.fromHtml(textStr));
            }
        }

    /**
     * Example: a show-red-message value of 1 makes the message dot visible, 0 hides it, and 2
     * changes nothing.
     */
    private void judgeShowRed(MoreNewItemBean mySettingItemBean) {
        switch (mySettingItemBean.getStyle().getShowRedMessage()) {
            case SHOW_MESSAGE_ZERO:
                reddotMassege.setVisibility(View.INVISIBLE);
                break;
            case SHOW_MESSAGE_ONE:
                reddotMassege.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}

    /**
     * Must be called before title or red-dot rows are bound, since both read typeData's type
     * without a null check.
     */
    public void setTypeData(MoreNewBean moreNewBean) {
        typeData = moreNewBean;
    }

}
