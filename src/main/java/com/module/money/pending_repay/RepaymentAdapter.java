/*
 * Turns a list of repayment groups into one flat row list for a list adapter, gives each row one
 * of seven view types and binds it to a matching view holder. setRealData(List) keeps the source
 * groups in realDatas, then the indexed overload rebuilds the inherited datas list. Each group
 * becomes a big header row, then its own item rows, then its stage rows (each stage header
 * followed by its items), then a toggle footer when it has more than three stages. An empty source
 * becomes a single no-data row instead. Hot recommendations from pendingRepayBean follow under
 * their own header row. A footer click flips the stored group's flag and rebuilds, so at most one
 * group is expanded at a time; setPendingRepayBean must be called before either setRealData
 * overload.
 */
package com.module.money.pending_repay;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.page.EasyAdapter;
import com.base.page.EasyViewHolder;
import com.common.BuriedPointCount;
import com.common.repository.http.entity.repay.PendingRepayBean;
import com.common.repository.http.entity.repay.PendingRepayHeaderBean;
import com.common.repository.http.entity.repay.PendingRepaySuperListBean;
import com.common.router.CommandEntity;
import com.common.router.CommandRouter;
import com.common.router.entity.MainViewCommandEntity;
import com.framework.page.Page;
import com.framework.utils.StringUtil;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;

import java.util.ArrayList;
import java.util.List;

public class RepaymentAdapter extends EasyAdapter<PendingRepayHeaderBean> {
    /**
     * getItemViewType returns the type constants below, 0 to 6, and each value must stay under
     * this count, so a new row type means raising it.
     */
    private static final int TYPE_COUNT = 7;

    private static final int BIG_HEADER_TYPE = 1;
    private static final int STAGE_HEADER_TYPE = 2;
    private static final int NORMAL_ITEM_TYPE = 3;
    private static final int HOT_RECOMMEND_ITEM_TYPE = 5;
    private static final int HOT_RECOMMEND_TYPE = 4;
    private static final int LOAD_MORE_TYPE = 0;
    /**
     * Number of stages shown while a group is collapsed: getStageBeans stops before stage index 3,
     * so stages 0, 1 and 2 stay visible.
     */
    private static final int LOAD_MORE_GROUP = 3;

    private static final int NO_DATA_ITEM_TYPE = 6;

    /**
     * Source groups from the last setRealData(List) call; footer rows keep a position into this
     * list, so the rows in datas must have been built from these same groups.
     */
    private List<PendingRepayHeaderBean> realDatas = new ArrayList<>();
    /**
     * Source of the hot recommendation rows; setRealData reads it on every rebuild without a null
     * check on the bean itself.
     */
    private PendingRepayBean pendingRepayBean;

    public void setPendingRepayBean(PendingRepayBean pendingRepayBean)
    {
        this.pendingRepayBean = pendingRepayBean;
    }

    public int getRepayType() {
        return repayType;
    }

    public void setRepayType(int repayType) {
        this.repayType = repayType;
    }

    /**
     * Read by the holders' setData to switch spacing views: value 3 uses separator lines, and any
     * other value uses blank spacers.
     */
    private int repayType;

    public RepaymentAdapter(Page page) {
        super(page);
    }

    /**
     * index names the group to expand when isShowMore is true; -1 matches no group, so every group
     * is collapsed. The previous rows are dropped and the list is refreshed in one pass.
     */
    public void setRealData(int index, boolean isShowMore, List<PendingRepayHeaderBean> realDatas) {
        datas.clear();
        if (realDatas == null || realDatas.isEmpty()) {
            PendingRepayHeaderBean headerBean = new PendingRepayHeaderBean();
            headerBean.setItemType(NO_DATA_ITEM_TYPE);
            datas.add(headerBean);
        } else {
            datas.addAll(handleViewData(index, isShowMore, realDatas));
        }

        // The hot section is appended whenever the list exists, including after the no-data row,
        // and an empty list still adds its header row.
        if (pendingRepayBean.getSuper_list() != null){
            PendingRepayHeaderBean headerBeanHot = new PendingRepayHeaderBean();
            headerBeanHot.setItemType(HOT_RECOMMEND_TYPE);
            datas.add(headerBeanHot);
            datas.addAll(getSuperListBeans(pendingRepayBean.getSuper_list()));
        }
        notifyDataSetChanged();
    }

    public void setRealData(List<PendingRepayHeaderBean> realDatas) {
        this.realDatas.clear();
        this.realDatas.addAll(realDatas);
        // A fresh data set always starts with every group collapsed, because index -1 matches no
        // group position.
        setRealData(-1, false, realDatas);
    }

    /**
     * Changes the source beans in place (type, index, showMore) and adds new beans for the child
     * rows. Example: a group with 2 items and 5 stages of 1 item each gives, when collapsed, 1
     * header + 2 item rows + 3 stages × 2 rows + 1 footer = 10 rows; when expanded, 1 + 2 + 10 + 1
     * = 14.
     */
    public List<PendingRepayHeaderBean> handleViewData(int index, boolean isShowMore, List<PendingRepayHeaderBean> realdatas) {
        List<PendingRepayHeaderBean> beanList = new ArrayList<>();
        PendingRepayHeaderBean realHeaderBean;
        PendingRepayHeaderBean footerBean;
        for (int i = 0; i < realdatas.size(); i++) {
            realHeaderBean = realdatas.get(i);
            realHeaderBean.setItemType(BIG_HEADER_TYPE);
            realHeaderBean.setIndex(i);
            beanList.add(realHeaderBean);
            if (realHeaderBean.getList() != null) {
                beanList.addAll(getNormalBeans(realHeaderBean.getList()));
            }
            if (realHeaderBean.getStagelist() != null) {
                // The flag is written on the group itself so the footer click can read it back and
                // invert it.
                realHeaderBean.setShowMore(isShowMore && i == index);
                beanList.addAll(getStageBeans(isShowMore && i == index, realHeaderBean.getStagelist()));
                // 大于3期，添加查览更多footer
                if (realHeaderBean.getStagelist().size() > 3) {
                    footerBean = new PendingRepayHeaderBean();
                    footerBean.setItemType(LOAD_MORE_TYPE);
                    // The footer carries the group's position so its click can find the group in
                    // realDatas, and it copies the flag so it can show the right label and arrow.
                    footerBean.setIndex(i);
                    footerBean.setShowMore(realHeaderBean.isShowMore());
                    beanList.add(footerBean);
                }

            }
        }
        return beanList;
    }

    /**
     * Copies each recommendation into a new header bean so every row in datas has one bean type.
     * The first row gets cell 1 and the last gets cell 2. A one-item list gets only cell 1,
     * because the k == 0 check runs first.
     */
    private List<PendingRepayHeaderBean> getSuperListBeans(List<PendingRepaySuperListBean> superListBeans) {
        List<PendingRepayHeaderBean> beans = new ArrayList<>();
        int size = superListBeans.size();
        PendingRepaySuperListBean realNormalBean;
        PendingRepayHeaderBean normalBean;
        for (int k = 0; k < size; k++) {
            realNormalBean = superListBeans.get(k);
            realNormalBean.setItemType(HOT_RECOMMEND_ITEM_TYPE);
            normalBean = new PendingRepayHeaderBean();
            if (k == 0) {
                normalBean.setCell(1);
            } else if (k == size - 1) {
                normalBean.setCell(2);
            }
            normalBean.setItemType(realNormalBean.getItemType());
            normalBean.setId(realNormalBean.getId());
            normalBean.setInterest(realNormalBean.getInterest());
            normalBean.setLimit(realNormalBean.getLimit());
            normalBean.setJump(realNormalBean.getJump());
            normalBean.setLogo(realNormalBean.getLogo());
            normalBean.setSub_title(realNormalBean.getSub_title());
            normalBean.setTag(realNormalBean.getTag());
            normalBean.setTitle(realNormalBean.getTitle());
            beans.add(normalBean);
        }
        return beans;
    }

    /**
     * While collapsed, the loop breaks at stage index 3. Each stage header is followed by its own
     * item rows. A stage's title and tip are copied into name and value, the fields the stage
     * holder reads.
     */
    private List<PendingRepayHeaderBean> getStageBeans(boolean isShowMore, List<PendingRepayHeaderBean.StagelistBean> stagelistBeans) {
        List<PendingRepayHeaderBean> beans = new ArrayList<>();
        int size = stagelistBeans.size();
        PendingRepayHeaderBean.StagelistBean realStageBean;
        PendingRepayHeaderBean stageBean;
        for (int j = 0; j < size; j++) {
            if (!isShowMore && j == LOAD_MORE_GROUP) {
                break;
            }
            realStageBean = stagelistBeans.get(j);
            stageBean = new PendingRepayHeaderBean();
            // Only the first stage row is marked, and the stage holder uses the mark to drop the
            // spacer or line above it.
            if (j == 0) {
                stageBean.setStageCell(true);
            }
            stageBean.setItemType(STAGE_HEADER_TYPE);
            stageBean.setNumber(realStageBean.getNumber());
            stageBean.setColor(realStageBean.getColor());
            stageBean.setName(realStageBean.getTitle());
            stageBean.setValue(realStageBean.getTip());
            stageBean.setJump(realStageBean.getJump());
            beans.add(stageBean);
            if (realStageBean.getList() != null) {
                beans.addAll(getNormalBeans(realStageBean.getList()));
            }
        }
        return beans;
    }

    /**
     * Marks group edges for the normal-item holder: 3 items give cells 1, unset and 2; a single
     * item gets only 1.
     */
    private List<PendingRepayHeaderBean> getNormalBeans(List<PendingRepayHeaderBean.ListBean> realNormalBeans) {
        List<PendingRepayHeaderBean> beans = new ArrayList<>();
        int size = realNormalBeans.size();
        PendingRepayHeaderBean.ListBean realNormalBean;
        PendingRepayHeaderBean normalBean;
        for (int k = 0; k < size; k++) {
            realNormalBean = realNormalBeans.get(k);
            normalBean = new PendingRepayHeaderBean();
            if (k == 0) {
                normalBean.setCell(1);
            } else if (k == size - 1) {
                normalBean.setCell(2);
            }
            normalBean.setItemType(NORMAL_ITEM_TYPE);
            normalBean.setName(realNormalBean.getName());
            normalBean.setValue(realNormalBean.getValue());
            beans.add(normalBean);
        }
        return beans;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return datas.get(position).getItemType();
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<PendingRepayHeaderBean> createViewHolder(ViewGroup parent, int position) {
        EasyAdapter<PendingRepayHeaderBean>.EasySimpleViewHolder holder;

        switch (getItemViewType(position)) {
            case NORMAL_ITEM_TYPE:
                holder = new RepayNormalViewHolder(parent);
                break;

            case HOT_RECOMMEND_ITEM_TYPE:
                holder = new RepayHotRecommendItemViewHolder(parent);
                break;

            case BIG_HEADER_TYPE:
                holder = new RepayBigHeaderViewHolder(parent);
                break;

            case STAGE_HEADER_TYPE:
                holder = new RepayStageHeaderViewHolder(parent);
                break;

            case LOAD_MORE_TYPE:
                holder = new RepayLoadMoreViewHolder(parent);
                break;

            case HOT_RECOMMEND_TYPE:
                holder = new RepayHotRecommendViewHolder(parent);
                break;

            case NO_DATA_ITEM_TYPE:
                holder = new RepayNoLoanDataViewHolder(parent);
                break;

            default:
                holder = new RepayNormalViewHolder(parent);
                break;
        }

        return holder;
    }

    /**
     * Tints the shared shape with a color string such as "#FF8800". Any exception thrown while
     * parsing, such as for an unrecognized string, falls back to the theme color.
     */
    private Drawable getStateDrawable(String color) {
        // mutate so that each item's color does not change the shared drawable state
        Drawable drawable = ((GradientDrawable) page.context().getResources().getDrawable(R.drawable.pending_repay_theme_sharp).mutate());
        try {
            int background_color = Color.parseColor(color);
            ((GradientDrawable) drawable).setColor(background_color);
        } catch (Exception e) {
            ((GradientDrawable) drawable).setColor(ContextCompat.getColor(page.context(), R.color.theme_color));
        }
        return drawable;
    }

    /**
     * 查看更多
     */
    public class RepayLoadMoreViewHolder extends EasySimpleViewHolder {

        @BindView(R.id.tv_show_more)
        TextView tvShowMore;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.viewBlank2)
        View viewBlank2;

        @BindView(R.id.viewLine)
        View viewLine;

        public RepayLoadMoreViewHolder(ViewGroup parent) {
            super(parent, R.layout.pending_repay_stage_loan_footer);
        }

        @OnClick(2131690771)
        public void onViewClicked() {
            // The click goes through the stored group, not the footer row, because the rebuild
            // replaces every row bean. Example: footer index 1 while collapsed sets group 1 to
            // expanded, then calls setRealData(1, true, realDatas), which expands group 1 and
            // collapses all others.
            PendingRepayHeaderBean headerBean = realDatas.get(data.getIndex());
            headerBean.setShowMore(!headerBean.isShowMore());
            data.setShowMore(headerBean.isShowMore());
            setRealData(data.getIndex(), data.isShowMore(), realDatas);
        }

        @Override
        public void setData(PendingRepayHeaderBean bean) {
            super.setData(bean);

            // For repayType 3 the footer shows a separator line; for any other value it shows a
            // blank spacer.
            if (repayType != 3) {
                viewBlank2.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.GONE);
            } else {
                viewBlank2.setVisibility(View.GONE);
                viewLine.setVisibility(View.VISIBLE);
            }

            // A collapsed group shows the expand label with the downward arrow, and an expanded
            // group shows the collapse label with the upward arrow.
            if (!data.isShowMore()) {
                tvShowMore.setText("查看更多");
                ivArrow.setImageResource(R.drawable.icon_arrow_buttom);
            } else {
                tvShowMore.setText("收起");
                ivArrow.setImageResource(R.drawable.icon_arrow_top);
            }
        }
    }

    /**
     * 正常项布局
     */
    public class RepayNormalViewHolder extends EasySimpleViewHolder {

        @BindView(R.id.pendingRepay_item_name_text)
        TextView tvNameText;
        @BindView(R.id.pendingRepay_item_value_text)
        TextView tvValueText;
        @BindView(R.id.viewStart)
        View viewStart;

        @BindView(R.id.viewEnd)
        View viewEnd;

        public RepayNormalViewHolder(ViewGroup parent) {
            super(parent, R.layout.pending_repay_stage_normal);
        }

        @Override
        public void setData(PendingRepayHeaderBean bean) {
            super.setData(bean);
            tvNameText.setText(StringUtil.getHtml(bean.getName()));
            tvValueText.setText(StringUtil.getHtml(bean.getValue()));

            // Both spacers are hidden first because holders are reused across rows; then cell 1
            // shows the top spacer and cell 2 shows the bottom spacer.
            viewStart.setVisibility(View.GONE);
            viewEnd.setVisibility(View.GONE);
            if (bean.getCell() == 1) {
                viewStart.setVisibility(View.VISIBLE);
            } else if (bean.getCell() == 2) {
                viewEnd.setVisibility(View.VISIBLE);
            } else {
                viewStart.setVisibility(View.GONE);
                viewEnd.setVisibility(View.GONE);
            }
        }
    }

    public class RepayHotRecommendViewHolder extends EasySimpleViewHolder {

        public RepayHotRecommendViewHolder(ViewGroup parent) {
            super(parent, R.layout.pending_repay_hot_recommend_layout);
        }
    }

    /**
     * 正常期头部布局
     */
    public class RepayStageHeaderViewHolder extends EasySimpleViewHolder {

        @BindView(R.id.pendingRepay_stageLoan_number_text)
        TextView tvNumber;
        @BindView(R.id.pendingRepay_stageLoan_numberText_text)
        TextView tvNumberText;
        @BindView(R.id.pendingRepay_stageLoan_tip_text)
        TextView tvTipText;

        @BindView(R.id.viewBlank2)
        View viewBlank2;
        @BindView(R.id.line_view2)
        View lineView2;

        public RepayStageHeaderViewHolder(ViewGroup parent) {
            super(parent, R.layout.pending_repay_stage_header);
        }

        @Override
        public void setData(PendingRepayHeaderBean bean) {
            super.setData(bean);
            tvNumber.setText(String.valueOf(data.getNumber()));
            tvNumberText.setText(StringUtil.getHtml(data.getName()));
            tvTipText.setText(StringUtil.getHtml(data.getValue()));
            // Each stage tip gets its own background color from the stage's color string, through
            // getStateDrawable.
            tvTipText.setBackground(getStateDrawable(data.getColor()));

            // For repayType 3 a separator line sits above every stage except the first one; for
            // other values a blank spacer takes its place, also skipped for the first stage.
            if (repayType != 3) {
                lineView2.setVisibility(View.GONE);
                if (bean.isStageCell()) {
                    viewBlank2.setVisibility(View.GONE);
                } else {
                    viewBlank2.setVisibility(View.VISIBLE);
                }

            } else {
                if (bean.isStageCell()) {
                    lineView2.setVisibility(View.GONE);
                } else {
                    lineView2.setVisibility(View.VISIBLE);
                }
                viewBlank2.setVisibility(View.GONE);
            }
        }

        @OnClick(2131690771)
        public void onViewClicked() {

            // A stage with an empty or null jump does nothing when clicked.
            if (!TextUtils.isEmpty(data.getJump())){
                CommandEntity bean = CommandRouter.convert(data.getJump());
                bean.request().setPage(page).router();
            }

        }
    }

    /**
     * 大标头布局
     */
    public class RepayBigHeaderViewHolder extends EasySimpleViewHolder {

        @BindView(R.id.viewBlank2)
        View viewBlank2;
        @BindView(R.id.pendingRepay_stageLoan_headerTip_pointer_img)
        ImageView ivArrow;
        @BindView(R.id.pendingRepay_stageLoan_headerTip_tip_text)
        TextView tvTip;
        @BindView(R.id.pendingRepay_stageLoan_headerTip_lendPrincipal_text)
        TextView tvText;
        @BindView(R.id.pendingRepay_stageLoan_headerTip_lendDate_text)
        TextView tvDate;
        @BindView(R.id.viewBlank)
        View viewBlank;

        @BindView(R.id.line_view)
        View lineView;

        @BindView(R.id.pendingRepay_stageLoan_header_openApiLogo_iv)
        ImageView openApiLogoIv;

        @BindView(R.id.pendingRepay_stageLoan_headerTip_nameDescribe_text)
        TextView nameDescribe;

        @BindView(R.id.pendingRepay_stageLoan_loanDescribe_text)
        TextView loanDescribe;
        public RepayBigHeaderViewHolder(ViewGroup parent) {
            super(parent, R.layout.pending_repay_stage_loan_head);
        }

        @Override
        public void setData(PendingRepayHeaderBean bean) {
            super.setData(bean);
            // The arrow image and the tip text color follow the group's type; see
            // setPointerIconAndTipTextColor.
            setPointerIconAndTipTextColor(tvTip, ivArrow, bean.getType());
            tvText.setText(StringUtil.getHtml(bean.getName()));
            tvTip.setText(bean.getValue());
            tvDate.setText(StringUtil.getHtml(bean.getTips()));
            // The logo is loaded only when the string is non-blank; otherwise the image view is
            // hidden, so a reused holder does not show a stale logo.
            if (!StringUtil.isBlank(bean.getOpenApiLogo())) {
                openApiLogoIv.setVisibility(View.VISIBLE);
                GlideImageLoader.loadImageView(page, bean.getOpenApiLogo(), openApiLogoIv);
            } else {
                openApiLogoIv.setVisibility(View.GONE);
            }

            nameDescribe.setText(bean.getNameDescribe());

            if (!StringUtil.isBlank(bean.getLoanDescribe())) {
                loanDescribe.setText(bean.getLoanDescribe());
                loanDescribe.setVisibility(View.VISIBLE);
            } else {
                loanDescribe.setVisibility(View.GONE);
            }

            // The top gap is always shown for repayType 3; for other values it is hidden on the
            // first group only, so the list starts without a gap.
            if (repayType == 3) {
                viewBlank.setVisibility(View.VISIBLE);
            } else {
                if (bean.getIndex() == 0) {
                    viewBlank.setVisibility(View.GONE);
                } else {
                    viewBlank.setVisibility(View.VISIBLE);
                }
            }

            if (repayType != 3) {
                viewBlank2.setVisibility(View.GONE);
                lineView.setVisibility(View.VISIBLE);
            } else {
                viewBlank2.setVisibility(View.GONE);
                lineView.setVisibility(View.VISIBLE);
            }

        }

        @OnClick({R.id.pendingRepay_stageLoan_headerTip_root})
        public void onViewClicked() {
            // Type 0 also sends a tracking event before routing; every type then routes the
            // group's jump.
            if (data.getType() == 0) {
                BuriedPointCount.sendEvent(R.array.bpc_AReturn_return_go);
            }
            CommandEntity bean = CommandRouter.convert(data.getJump());
            bean.request().setPage(page).router();
        }

        /**
         * Type 1 and type 2 each get their own arrow and color resources; any other value,
         * including 0, gets the theme arrow and the theme color.
         */
        private void setPointerIconAndTipTextColor(TextView tipText, ImageView arrowImg, int type) {
            int pointerResId;
            int tipTextColorResId;
            switch (type) {
                case 1:
                    pointerResId = R.drawable.pending_repay_right_arrows_repay_results_confirm_skin;
                    tipTextColorResId = com.common.R.color.color_f18d00;
                    break;

                case 2:
                    pointerResId = R.drawable.pending_repay_right_arrows_overdue_skin;
                    tipTextColorResId = com.common.R.color.home_up_credit_tip_color;
                    break;

                default:
                    pointerResId = R.drawable.pending_repay_right_arrows_theme_skin;
                    tipTextColorResId = R.color.theme_color;
                    break;

            }
            arrowImg.setImageResource(pointerResId);
            tipText.setTextColor(page.context().getResources().getColor(tipTextColorResId));
        }
    }

    public class RepayHotRecommendItemViewHolder extends EasySimpleViewHolder {

        @BindView(R.id.repay_hot_recommend_item_logo_iv)
        ImageView logoIv;
        @BindView(R.id.repay_hot_recommend_item_title_tv)
        TextView titleTv;
        @BindView(R.id.repay_hot_recommend_item_sub_title_tv)
        TextView subTitleTv;
        @BindView(R.id.repay_hot_recommend_item_repay_hot_recommend_item_interest_tv)
        TextView interestTv;
        @BindView(R.id.repay_hot_recommend_item_repay_hot_recommend_item_limit_tv)
        TextView limitTv;
        @BindView(R.id.repay_hot_recommend_item_root)
        LinearLayout itemRoot;

        public RepayHotRecommendItemViewHolder(ViewGroup parent) {

            super(parent, R.layout.repay_hot_recommend_item);
        }

        @Override
        public void setData(PendingRepayHeaderBean pendingRepayHeaderBean) {
            super.setData(pendingRepayHeaderBean);
            GlideImageLoader.loadImageView(page, data.getLogo(), logoIv);
            titleTv.setText(data.getTitle());
            subTitleTv.setText(data.getSub_title());
            // The interest text is parsed as HTML, so markup in the value shows as styled text.
            interestTv.setText(Html.fromHtml(data.getInterest()));
            limitTv.setText(data.getLimit());

        }

        @OnClick({R.id.repay_hot_recommend_item_root})
        public void onViewClicked() {
            // Routes the recommendation's jump string from the current page.
            CommandRouter.convert(this.data.getJump()).request().setPage(page).router();
        }
    }

    public class RepayNoLoanDataViewHolder extends EasySimpleViewHolder {

        @BindView(R.id.repay_no_loan_data_conform_tv_tv)
        TextView repayNoLoanDataConformTvTv;

        public RepayNoLoanDataViewHolder(ViewGroup parent) {
            super(parent, R.layout.repay_no_loan_data_view);
        }

        @OnClick(R.id.repay_no_loan_data_conform_tv_tv)
        public void onViewClicked() {
            // The button builds a main-view command for the home path, with tag 0, and routes it
            // from the current page.
            MainViewCommandEntity data = new MainViewCommandEntity();
            data.setPath("/main/home");
            data.setTag(0);
            data.request().setPage(page).router();
        }
    }
}
