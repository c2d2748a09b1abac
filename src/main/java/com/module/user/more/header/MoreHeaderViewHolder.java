/*
 * Shows the newer user header: a title bar with a settings action, texts for phone, usable amount
 * and limit, a scrolling wheel of show-message items, and two tabs. Each tab's visibility, title,
 * count badge and red dot come from the bean's group map. setData writes the texts through
 * setTextView, feeds the wheel holder, and configures the auth_cc and loan_records tabs through
 * showTitleTabs. Tapping a tab hands off to MoreClickHelper and hides its red dot at once.
 * startWheelView and stopWheelView forward to the wheel holder, so callers decide when it scrolls.
 */
package com.module.user.more.header;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.page.EasyViewHolder;
import com.common.repository.http.entity.user.MoreNewBean;
import com.common.router.CommandRouter;
import com.framework.page.Page;
import com.framework.utils.StringUtil;
import com.main.app.R;
import com.module.user.UserCenter;
import com.module.user.more.MoreWheelViewHolder;
import com.module.user.more.helper.MoreClickHelper;
import com.module.user.more.helper.MoreRedPointHelper;
import com.ui.title.ToolBarTitleView;

import java.util.Map;

public class MoreHeaderViewHolder extends EasyViewHolder<View, MoreNewBean> {
    /**
     * These are the count badge thresholds. A count above 0 shows the badge, and 10 to 99 and
     * anything over 99 each choose their own background.
     */
    private static final int BILLREPAYQUANTITY_ZERO = 0;
    private static final int BILLREPAYQUANTITY_NINE = 9;
    private static final int BILLREPAYQUANTITY_NINE_NINE = 99;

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

    /** WheelView */
    private MoreWheelViewHolder wheelViewHolder;


    /**
     * wheelViewRoot goes to the wheel holder right after the superclass constructor returns, so it
     * must already be bound by then.
     */
    public MoreHeaderViewHolder(Page page) {
        super(page, LayoutInflater.from(page.activity()).inflate(R.layout.more_main_new_header_view, null));

        wheelViewHolder = new MoreWheelViewHolder(page, wheelViewRoot);
    }

    @Override
    protected void initView() {
        super.initView();
        // Both red dots start hidden; later setData calls pass them to MoreRedPointHelper through
        // showTitleTabs.
        ivCCAuthPoint.setVisibility(View.GONE);
        ivLoanRecordPoint.setVisibility(View.GONE);
        titleView.setRightButtonText("设置");
        // Settings routes a fixed JSON command only for a logged-in user; anyone else is sent to
        // login.
        titleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserCenter.instance().getLoginStatus()) {
                    CommandRouter.convert("{\"type\":2008}").request().setPage(page).router();
                } else {
                    UserCenter.instance().toLogin(page);
                }
            }
        });
    }

    @Override
    public void setData(MoreNewBean moreNewBean) {
        super.setData(moreNewBean);
        // Without header info the four texts keep their old values, but the wheel and tabs are
        // still updated.
        MoreNewBean.HeaderInfo headerInfo = moreNewBean.getHeader_info();
        if (headerInfo != null) {
            setTextView(phoneTv, headerInfo.getUserphone());
            setTextView(tvLoanQuata, headerInfo.getUsable_amount());
            setTextView(tvHighQuata, headerInfo.getMax_amounttips());
            setTextView(tvLoanQuataTitle, headerInfo.getUsable_title());
        }
        wheelViewHolder.setData(moreNewBean.getUser_info_show_message());

        Map<String, MoreNewBean.MoreItemBean> moreItemBeanMap = moreNewBean.getGroup();
        // With no group map, both tabs are left untouched.
        if(moreItemBeanMap!=null){
            // Both tabs share loanRecordPointTv as their count badge. The loan_records call runs
            // second, so its count decides the badge's final visibility, background and text.
            showTitleTabs(moreItemBeanMap.get("auth_cc"), "auth_cc", ccAuthRoot, tvCCAuth, ivCCAuthPoint, loanRecordPointTv);
            showTitleTabs(moreItemBeanMap.get("loan_records"), "loan_records", loanRecordRoot, tvLoanRecord, ivLoanRecordPoint, loanRecordPointTv);
        }
    }

    /**
     * Blank content, as judged by StringUtil.isBlank, is written as an empty string.
     */
    public void setTextView(TextView textView, String content) {
        textView.setText(StringUtil.isBlank(content) ? "" : content);
    }
    /**
     * 控制Tabs显示
     */
    private void showTitleTabs(final MoreNewBean.MoreItemBean itemBean, String ItemKey, View parentView, TextView tvName, ImageView ivRedPoint, TextView pointNum) {
        // The item's visible flag shows or hides the whole tab. The key and the item's red-hot
        // timestamp go to MoreRedPointHelper to decide the dot.
        parentView.setVisibility(itemBean.isVisible() ? View.VISIBLE : View.GONE);
        tvName.setText(itemBean.getTitle());
        judgeBillRepayBackground(itemBean, pointNum);
        MoreRedPointHelper.showRedRound(page.activity(), ItemKey, ivRedPoint, itemBean.getRedhot_timestamp());
    }

    @OnClick({R.id.more_main_new_header_view_ccAuth_rl,R.id.more_main_new_header_view_loanRecord_rl})
    public void onViewClicked(View view) {
        // Each tab's red dot is hidden locally once the click helper returns, without waiting for
        // fresh data.
        switch (view.getId()) {
            case R.id.more_main_new_header_view_ccAuth_rl:
                MoreClickHelper.clickCcAuth(page);
                ivCCAuthPoint.setVisibility(View.GONE);
                break;
            case R.id.more_main_new_header_view_loanRecord_rl:
                MoreClickHelper.clickLoanRecord(page);
                ivLoanRecordPoint.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 判断角标图片
     */
    private void judgeBillRepayBackground(MoreNewBean.MoreItemBean itemBean, TextView pointNum) {
        // For example, a count of 0 hides the badge; 5 uses the base background with text 5; 42
        // uses the second background with text 42; 150 uses the first background with text 99+.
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
        // The text is written even while the badge is hidden, so a count of 0 still sets the text
        // to 0.
        if (itemBean.getBillRepayQuantity() > BILLREPAYQUANTITY_NINE_NINE) {
            pointNum.setText("99+");
        } else {
            pointNum.setText("" + itemBean.getBillRepayQuantity());
        }
    }

    /**
     * 放款滚动栏开始滚动
     */
    public void startWheelView() {
        wheelViewHolder.startWheelView();
    }

    /**
     * 放款滚动栏停止滚动
     */
    public void stopWheelView() {
        wheelViewHolder.stopWheelView();
    }

}
