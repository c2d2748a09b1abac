/*
 * Fills the header of a list page for an authenticated user from a MoreNewBean, with views bound
 * through ButterKnife. setData shows the phone, member title and icons in the toolbar, and sets
 * the message button from the unread flag. It also labels two tabs from the bean's group map with
 * a count badge, fills the order-status grid, and passes the header info to LegouCardHolder. Taps
 * send buried-point events and route through MoreClickHelper or CommandRouter, using whatever data
 * setData stored last.
 */
package com.galvovo.mcc.more;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvovo.mcc.R;
import com.galvovo.mcc.common.BuriedPointCount;
import com.base.page.EasyViewHolder;
import com.galvovo.mcc.common.router.CommandRouter;
import com.common.repository.http.entity.user.MoreNewBean;
import com.galvovo.mcc.ui.title.ToolBarTitleViewTwo;
import com.galvovo.utils.StringUtil;
import com.framework.page.Page;
import com.welriza.lib.image.loader.glide.GlideImageLoader;

import java.util.Map;

/**
 * 我的tab页面 已认证的 header View
 */

public class MoreHeaderViewAlreadyAuthenticationHolder extends EasyViewHolder<View, MoreNewBean> {


    /**
     * Values of getShowRedMessage: 0 means no unread messages and 1 means unread. judgeShowRed
     * ignores any other value.
     */
    private static final int SHOW_MESSAGE_ONE = 1;
    private static final int SHOW_MESSAGE_ZERO = 0;

    /**
     * Badge thresholds: a count above 0 shows the badge, above 9 switches its background, and
     * above 99 switches it again and caps the text at "99+".
     */
    private static final int BILLREPAYQUANTITY_ZERO = 0;
    private static final int BILLREPAYQUANTITY_NINE = 9;
    private static final int BILLREPAYQUANTITY_NINE_NINE = 99;


    @BindView(R.id.more_main_header_view_no_arraigned_tittle)
    ToolBarTitleViewTwo toolBarTittle;
    @BindView(R.id.more_main_header_view_legou_root)
    LinearLayout legouRoot;
    @BindView(R.id.more_main_new_header_view_loanRecord_tv)
    TextView loanRecordTv;
    @BindView(R.id.more_main_new_header_view_loanRecordPoint_tv)
    TextView loanRecordPointTv;
    @BindView(R.id.more_main_new_header_view_ccAuth_tv)
    TextView ccAuthTv;
    @BindView(R.id.more_main_header_view_my_order_status_jump_ll)
    LinearLayout orderStatusJumpLl;
    @BindView(R.id.more_main_header_view_orderStadus_gv)
    GridView orderStadusGv;

    private OrderStadusAdapter orderStadusAdapter;
    private final LegouCardHolder legouCardHolder;

    /**
     * legouRoot is used right after super returns, so the view bindings must already be in place
     * by then. The layout is inflated without a parent.
     */
    public MoreHeaderViewAlreadyAuthenticationHolder(Page page) {
        super(page, LayoutInflater.from(page.activity()).inflate(R.layout.more_main_header_view_already_authentication, null));
        this.legouCardHolder = new LegouCardHolder(page, legouRoot);
    }

    @Override
    protected void initView() {
        // setData relies on the adapter created here, so this must run before the first bind.
        super.initView();
        orderStadusAdapter = new OrderStadusAdapter(page);
    }

    @Override
    public void setData(MoreNewBean data) {
        super.setData(data);
        MoreNewBean.HeaderInfo headerInfo = data.getHeader_info();
        data.getUser_info_show_message();
        // With no header info, the toolbar, tabs and grid keep what an earlier bind left, but
        // legouCardHolder still receives null.
        if (headerInfo != null) {
            toolBarTittle.setLeftButtonText(headerInfo.getUserphone());

            if (!StringUtil.isBlank(headerInfo.getMemberTitle())) {
                toolBarTittle.setLeftTwoButtonText(headerInfo.getMemberTitle());
            } else {
                // Cleared explicitly so that a title from an earlier bind does not linger.
                toolBarTittle.setLeftTwoButtonText("");
            }

            ImageView leftBtnIv = toolBarTittle.getLeft_btn_iv();
            GlideImageLoader.loadImageView(page, headerInfo.getUserIconUrl(), leftBtnIv);
            if (!StringUtil.isBlank(headerInfo.getMemberIconUrl())) {
                ImageView leftTwoBtnIv = toolBarTittle.getLeft_two_btn_iv();
                leftTwoBtnIv.setVisibility(View.VISIBLE);
                GlideImageLoader.loadImageView(page, headerInfo.getMemberIconUrl(), leftTwoBtnIv);
            } else {
                // Hidden rather than left alone, so an icon from an earlier bind does not stay on
                // screen.
                toolBarTittle.getLeft_two_btn_iv().setVisibility(View.GONE);
            }

            toolBarTittle.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's data at tap time rather than the headerInfo captured
                    // here, so a later setData changes where the tap routes.
                    MoreNewBean currentData = MoreHeaderViewAlreadyAuthenticationHolder.this.data;
                    if (!StringUtil.isBlank(currentData.getHeader_info().getMessageJump())) {
                        CommandRouter.convert(currentData.getHeader_info().getMessageJump()).request().setPage(page).router();
                    }
                    BuriedPointCount.sendEvent(R.array.bpc_My_my_message);
                }
            });
            judgeShowRed(headerInfo);

            // Both tabs share loanRecordPointTv as their badge. loan_records is applied second, so
            // its count is the one left showing. Both keys are expected to be present, since
            // showTitleTabs reads the item directly.
            Map<String, MoreNewBean.MoreItemBean> orderStatus = data.getGroup();
            if (orderStatus != null) {
                showTitleTabs(orderStatus.get("auth_cc"), ccAuthTv, loanRecordPointTv);
                showTitleTabs(orderStatus.get("loan_records"), loanRecordTv, loanRecordPointTv);
            }

            // The adapter is refreshed and reattached on every bind.
            orderStadusAdapter.refresh(headerInfo.getOrderStadus());
            orderStadusGv.setAdapter(orderStadusAdapter);
        }
        legouCardHolder.setData(headerInfo);
    }

    private void showTitleTabs(MoreNewBean.MoreItemBean moreItemBean, TextView nameTv, TextView pointTv) {
        nameTv.setText(moreItemBean.getTitle());
        judgeBillRepayBackground(moreItemBean,pointTv);
    }


    /**
     * Chooses the badge background by count: 0 or less hides it, 1 to 9 uses white_bg, 10 to 99
     * uses white_bg1 and above 99 uses bg1. For example, 42 shows white_bg1 with "42", and 150
     * shows bg1 with "99+".
     */
    private void judgeBillRepayBackground(MoreNewBean.MoreItemBean moreItemBean, TextView pointTv) {
        if (moreItemBean.getBillRepayQuantity() > BILLREPAYQUANTITY_ZERO) {
            pointTv.setVisibility(View.VISIBLE);
            if (moreItemBean.getBillRepayQuantity() > BILLREPAYQUANTITY_NINE && moreItemBean.getBillRepayQuantity() <= BILLREPAYQUANTITY_NINE_NINE) {
                pointTv.setBackgroundResource(R.drawable.personal_list_bill_repay_quantity_white_bg1);
            } else if (moreItemBean.getBillRepayQuantity() > BILLREPAYQUANTITY_NINE_NINE) {
                pointTv.setBackgroundResource(R.drawable.personal_list_bill_repay_quantity_bg1);
            } else {
                pointTv.setBackgroundResource(R.drawable.personal_list_bill_repay_quantity_white_bg);
            }
        } else {
            pointTv.setVisibility(View.GONE);
        }
        // The text is set even when the badge is hidden, so it is already current if a later bind
        // shows it.
        if (moreItemBean.getBillRepayQuantity() > BILLREPAYQUANTITY_NINE_NINE) {
            pointTv.setText("99+");
        } else {
            pointTv.setText("" + moreItemBean.getBillRepayQuantity());
        }
    }

    private void judgeShowRed(MoreNewBean.HeaderInfo headerInfo) {
        switch (headerInfo.getShowRedMessage()) {
            //没未读消息
            case SHOW_MESSAGE_ZERO:
                toolBarTittle.setRightButtonImg(R.drawable.home_head_massage1);
                break;
            //有未读消息
            case SHOW_MESSAGE_ONE:
                toolBarTittle.setRightButtonImg(R.drawable.home_head_massage2);
                break;
            // Any other value leaves the icon set by the previous bind.
            default:
                break;
        }
    }

    /**
     * Blank text is shown as empty.
     */
    public void setTextView(TextView textView, String str) {
        textView.setText(StringUtil.isBlank(str) ? "" : str);
    }

    @OnClick({R.id.more_main_new_header_view_ccAuth_rl, R.id.more_main_new_header_view_loanRecord_rl,R.id.more_main_header_view_my_order_status_jump_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more_main_new_header_view_loanRecord_rl:
                MoreClickHelper.clickLoanRecord(page);
                break;
            case R.id.more_main_new_header_view_ccAuth_rl:
                MoreClickHelper.clickCcAuth(page);
                break;
            // Sends the event before routing. Routing reads header info from the stored data, so
            // setData must have run with non-null header info, and it only happens when the jump
            // is non-blank.
            case R.id.more_main_header_view_my_order_status_jump_ll:
                BuriedPointCount.sendEvent(R.array.bpc_My_my_order);

                if (!StringUtil.isBlank(data.getHeader_info().getMyOrderStatusJump())) {
                    CommandRouter.convert(data.getHeader_info().getMyOrderStatusJump()).request().setPage(page).router();
                }
                break;
        }
    }
}
