/*
 * Shows a stages card from the HomeListBean's stages card bean: logo, name, tips, quota and quota
 * tips, duration, interest, time limit and apply count. When the bean has none, every text is
 * blanked. The click listener sits on itemView, unlike the other holders in this package, which
 * use root. A click follows the card's jump string only when a card is present.
 */
package com.module.store.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.base.page.BaseRvViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.framework.page.Page;
import com.main.app.R;
import com.module.store.api.respbean.HomeListBean;
import com.module.store.api.respbean.HomeStagesCardBean;
import com.module.store.utils.Utils;

public class HomeStagesCardHolder extends BaseRvViewHolder<HomeListBean> {

    @BindView(R.id.home_item_ui_stagesCard_logo)
    SimpleDraweeView sdLogo;
    @BindView(R.id.home_item_ui_stagesCard_name)
    TextView tvName;
    @BindView(R.id.home_item_ui_stagesCard_tips)
    TextView tvTips;
    @BindView(R.id.home_item_ui_stagesCard_quota)
    TextView tvQuota;
    @BindView(R.id.home_item_ui_stagesCard_quotaTips)
    TextView tvQuotaTips;
    @BindView(R.id.home_item_ui_stagesCard_duration)
    TextView tvDuration;
    @BindView(R.id.home_item_ui_stagesCard_interest)
    TextView tvInterest;
    @BindView(R.id.home_item_ui_stagesCard_timeLimit)
    TextView tvTimeLimit;
    @BindView(R.id.home_item_ui_stagesCard_applyNum)
    TextView tvApplyNum;


    public HomeStagesCardHolder(Page page, ViewGroup parent) {
        super(page, inflateRv(page, parent, R.layout.store_home_item_ui_stages_card));
    }

    @Override
    public void setData(HomeListBean data) {
        // super.setData stores the bean that the click listener later reads as data.
        super.setData(data);
        if (data.getStagesCard() != null) {
            HomeStagesCardBean stagesCardBean = data.getStagesCard();
            Utils.fresco(sdLogo, stagesCardBean.getLogo());
            tvName.setText(stagesCardBean.getName());
            tvApplyNum.setText(stagesCardBean.getApplyNum());
            tvTips.setText((stagesCardBean.getTips()));
            tvQuota.setText(stagesCardBean.getQuota());
            tvQuotaTips.setText(stagesCardBean.getQuotaTips());
            tvDuration.setText(stagesCardBean.getDuration());
            tvInterest.setText(stagesCardBean.getInterest());
            tvTimeLimit.setText(stagesCardBean.getTimeLimit());
        } else {
            // Blanking every text keeps a recycled holder from showing the previous card's values
            // when the new bean has no stages card.
            tvName.setText("");
            tvApplyNum.setText("");
            tvTips.setText("");
            tvQuota.setText("");
            tvQuotaTips.setText("");
            tvDuration.setText("");
            tvInterest.setText("");
            tvTimeLimit.setText("");
        }
    }

    @Override
    protected void initLisenter() {
        super.initLisenter();
        // Attached to itemView, so a tap anywhere in the cell triggers the jump.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A bean without a stages card still gets a visible cell with blank texts, so the
                // click must check before jumping.
                if (data.getStagesCard() != null) {
                    toJumpStr(data.getStagesCard().getJump());
                }
            }
        });
    }
}
