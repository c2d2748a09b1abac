/*
 * Fills the top of the "more" page from a MoreNewBean. It shows the phone and amount texts, hands
 * the scrolling messages to a MoreWheelViewHolder, and shows two group entries keyed "auth_cc" and
 * "loan_records", each with a title, a count badge and a red dot. Tapping an entry passes the page
 * to MoreClickHelper and hides that entry's dot. The settings button on the title bar routes a
 * command when the user is logged in, or sends the user to login. startWheelView and stopWheelView
 * only forward to the wheel holder.
 */
package com.galvovo.mcc.more;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvovo.mcc.R;
import com.galvovo.mcc.common.base.EasyViewHolder;
import com.galvovo.mcc.common.router.CommandRouter;
import com.galvovo.mcc.repository.http.entity.user.MoreNewBean;
import com.galvovo.mcc.ucenter.UserCenter;
import com.galvovo.mcc.ui.title.ToolBarTitleView;
import com.galvovo.utils.StringUtil;
import com.welriza.framework.Page;

import java.util.Map;

/**
** Des : 更多页面头部视图、包含轮播图
** 
**/
public class MoreHeaderViewHolder extends EasyViewHolder<View, MoreNewBean> {

    @BindView(R.id.more_main_new_header_view_title)
    ToolBarTitleView titleView;
    @BindView(R.id.more_main_new_header_view_phone_tv)
    TextView phoneTv;
    @BindView(R.id.more_main_new_header_view_quataTitle_tv)
    TextView tvLoanQuataTitle;
    @BindView(R.id.more_main_new_header_view_quata_tv)
    TextView tvLoanQuata;
    @BindView(R.id.more_main_new_header_view_highQuata_tv)
    TextView tvHighQuata;
    @BindView(R.id.more_main_new_header_view_ccAuth_rl)
    RelativeLayout ccAuthRoot;
    @BindView(R.id.more_main_new_header_view_ccAuth_tv)
    TextView tvCCAuth;
    @BindView(R.id.more_main_new_header_view_authPoint_iv)
    ImageView ivCCAuthPoint;
    @BindView(R.id.more_main_new_header_view_loanRecord_rl)
    RelativeLayout loanRecordRoot;
    @BindView(R.id.more_main_new_header_view_loanRecord_tv)
    TextView tvLoanRecord;
    @BindView(R.id.more_main_new_header_view_loanRecordPoint_iv)
    ImageView ivLoanRecordPoint;
    @BindView(R.id.more_main_new_header_view_loanRecordPoint_tv)
    TextView loanRecordPointTv;
    @BindView(R.id.more_main_new_header_view_wheel_ll)
    LinearLayout wheelViewRoot;
    /**
     * Owns the child holder built on wheelViewRoot. It is created once in the constructor and
     * reused by each setData call.
     */
    private MoreWheelViewHolder wheelViewHolder;
    /**
     * The thresholds 0, 9 and 99 choose whether the count badge is shown, which of its three
     * backgrounds it uses, and when it is capped to "99+".
     */
    private static final int BILLREPAYQUANTITY_ZERO = 0;
    private static final int BILLREPAYQUANTITY_NINE = 9;
    private static final int BILLREPAYQUANTITY_NINE_NINE = 99;

    public MoreHeaderViewHolder(Page page) {
        super(page, LayoutInflater.from(page.activity()).inflate(R.layout.more_main_new_header_view, null));
        // wheelViewRoot must already be set when super returns, or the wheel holder would be built
        // on null.
        wheelViewHolder = new MoreWheelViewHolder(page, wheelViewRoot);
    }

    @Override
    protected void initView() {
        super.initView();
        // Both red dots start hidden. They become visible only when setData asks
        // MoreRedPointHelper to show them.
        ivCCAuthPoint.setVisibility(View.GONE);
        ivLoanRecordPoint.setVisibility(View.GONE);
        titleView.setRightButtonText("设置");
        titleView.setRightClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The login state is read at tap time, not when the button is set up, so logging
                // in later changes what the same button does.
                if (UserCenter.instance().getLoginStatus()) {
                    CommandRouter.convert("{\"type\":2008}").request().setPage(page).router();
                } else {
                    UserCenter.instance().toLogin(page);
                }
            }
        });

    }

    @OnClick({R.id.more_main_new_header_view_ccAuth_rl, R.id.more_main_new_header_view_loanRecord_rl})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.more_main_new_header_view_loanRecord_rl:
                MoreClickHelper.clickLoanRecord(page);
                ivLoanRecordPoint.setVisibility(View.GONE);
                break;
            case R.id.more_main_new_header_view_ccAuth_rl:
                MoreClickHelper.clickCcAuth(page);
                ivCCAuthPoint.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void setData(MoreNewBean moreNewBean) {
        super.setData(moreNewBean);
        MoreNewBean.HeaderInfo headerInfo = moreNewBean.getHeader_info();
        // When header_info is null the four texts are left as they were, not cleared.
        if (headerInfo != null) {
            setTextView(phoneTv, headerInfo.getUserphone());
            setTextView(tvLoanQuata, headerInfo.getUsable_amount());
            setTextView(tvHighQuata, headerInfo.getMax_amounttips());
            setTextView(tvLoanQuataTitle, headerInfo.getUsable_title());
        }

        // The wheel data is passed on even when header_info is null.
        wheelViewHolder.setData(moreNewBean.getUser_info_show_message());

        Map<String, MoreNewBean.MoreItemBean> map = moreNewBean.getGroup();
        // With no group map, both entries keep whatever visibility, title and badge they last had.
        if (null != map) {
            MoreNewBean.MoreItemBean ccAuthBean = map.get("auth_cc");
            showTitleTabs(ccAuthBean, "auth_cc", ccAuthRoot, tvCCAuth,
                    ivCCAuthPoint, loanRecordPointTv);
            MoreNewBean.MoreItemBean loanRecordBean = map.get("loan_records");
            showTitleTabs(loanRecordBean, "loan_records", loanRecordRoot, tvLoanRecord,
                    ivLoanRecordPoint, loanRecordPointTv);
        }
    }


    public void setTextView(TextView textView, String str) {
        // Any value StringUtil.isBlank reports as blank is shown as empty text, so old text is
        // replaced rather than kept.
        if (StringUtil.isBlank(str))
            str = "";
        textView.setText(str);
    }

    /**
     * Shows a group entry with its title, bill count badge and red dot.
     */
    private void showTitleTabs(MoreNewBean.MoreItemBean itemBean, String ItemKey,
                               View parentView, TextView tvName, ImageView ivRedPoint, TextView pointNum) {
        // The entry's root view is hidden entirely when isVisible() is false. Its title, badge and
        // dot are still updated, so they are correct if it becomes visible later.
        parentView.setVisibility(itemBean.isVisible() ? View.VISIBLE : View.GONE);
        tvName.setText(itemBean.getTitle());
        judgeBillRepayBackground(itemBean, pointNum);
        // The dot's key is the group key, and it is passed with the item's red-hot timestamp.
        MoreRedPointHelper.showRedRound(page.activity(), ItemKey,
                ivRedPoint, itemBean.getRedhot_timestamp());
    }

    /**
     * The count picks the badge. For example, 0 or less hides it, 5 uses the first background and
     * shows "5", 42 uses bg2 and shows "42", and 150 uses bg1 and shows "99+".
     */
    private void judgeBillRepayBackground(MoreNewBean.MoreItemBean itemBean, TextView pointNum) {
        if (itemBean.getBillRepayQuantity() > BILLREPAYQUANTITY_ZERO) {
            pointNum.setVisibility(View.VISIBLE);
            if (itemBean.getBillRepayQuantity() > BILLREPAYQUANTITY_NINE && itemBean.getBillRepayQuantity() <= BILLREPAYQUANTITY_NINE_NINE) {
                pointNum.setBackgroundResource(R.drawable.personal_list_bill_repay_quantity_bg2);
            } else if (itemBean.getBillRepayQuantity() > BILLREPAYQUANTITY_NINE_NINE) {
                pointNum.setBackgroundResource(R.drawable.personal_list_bill_repay_quantity_bg1);
            } else {
                pointNum.setBackgroundResource(R.drawable.personal_list_bill_repay_quantity_bg);
            }
        } else {
            pointNum.setVisibility(View.GONE);
        }
        // The text is set even when the badge is hidden, so a count of 0 still writes "0" to the
        // hidden view.
        if (itemBean.getBillRepayQuantity() > BILLREPAYQUANTITY_NINE_NINE) {
            pointNum.setText(BILLREPAYQUANTITY_NINE_NINE + "+");
        } else {
            pointNum.setText(itemBean.getBillRepayQuantity() + "");
        }
    }

    /**
     * Forwards to the wheel holder, so the caller can start it when the page is shown.
     */
    public void startWheelView() {
        wheelViewHolder.startWheelView();
    }

    /**
     * Forwards the stop to the wheel holder, to pair with startWheelView when the page is hidden.
     */
    public void stopWheelView() {
        wheelViewHolder.stopWheelView();
    }
}
