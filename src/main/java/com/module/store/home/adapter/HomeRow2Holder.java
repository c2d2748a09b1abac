/*
 * Binds one shop item of a home list into a cell laid out two per row, and follows the item's jump
 * target when the cell is tapped. setData fills the texts and image, then sets padding from the
 * item's position in its module, so each column keeps its gap on one side only. An item without a
 * shop bean collapses the cell.
 */
package com.module.store.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.base.bi.BiEvent;
import com.base.page.BaseRvViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.framework.page.Page;
import com.framework.utils.ConvertUtil;
import com.framework.utils.StringUtil;
import com.main.app.R;
import com.module.store.api.respbean.HomeListBean;
import com.module.store.api.respbean.HomeShopBean;
import com.module.store.utils.Utils;

public class HomeRow2Holder extends BaseRvViewHolder<HomeListBean> {

    @BindView(R.id.home_item_ui_row2_pic_iv)
    SimpleDraweeView ivPic;
    @BindView(R.id.home_item_ui_row2_name_tv)
    TextView tvName;
    @BindView(R.id.home_item_ui_row2_desc_tv)
    TextView tvDesc;
    @BindView(R.id.home_item_ui_row2_price_tv)
    TextView tvPrice;
    @BindView(R.id.home_item_ui_row2_priceDes_tv)
    TextView tvPriceDes;

    private final int size = 2;

    public HomeRow2Holder(Page page, ViewGroup root) {
        super(page, inflateRv(page, root, R.layout.store_home_item_ui_row2));
    }

    @Override
    public void setData(HomeListBean homeBean) {
        super.setData(homeBean);
        if (homeBean.getShopBean() != null) {
            HomeShopBean shopBean = homeBean.getShopBean();
            // Set visible explicitly because a recycled cell may have been hidden by an earlier
            // item that had no shop bean.
            itemView.setVisibility(View.VISIBLE);

            tvName.setText(StringUtil.getHtml(shopBean.getName()));
            tvPrice.setText(StringUtil.getHtml(shopBean.getPrice()));
            tvPriceDes.setText(StringUtil.getHtml(shopBean.getPriceDesc()));
            tvDesc.setText(StringUtil.getHtml(shopBean.getDescribe()));

            // The description follows the price description: both are hidden when it is null or
            // empty and shown otherwise, so a recycled cell never keeps an old GONE state.
            if (TextUtils.isEmpty(shopBean.getPriceDesc())) {
                tvDesc.setVisibility(View.GONE);
                tvPriceDes.setVisibility(View.GONE);
            } else {
                tvDesc.setVisibility(View.VISIBLE);
                tvPriceDes.setVisibility(View.VISIBLE);
            }
            Utils.fresco(ivPic, shopBean.getImage_url());
        } else {
            // A missing shop bean hides the whole cell; a row with a shop bean shows it again.
            itemView.setVisibility(View.GONE);
        }

        setPadding();
    }


    private void setPadding() {
        // Even positions are the left column and odd ones the right; for example position 3 gives
        // 3 % 2 = 1, so the cell gets no left padding and 10dp on the right.
        boolean frist = data.getModePosition() % 2 == 0;
        boolean second = data.getModePosition() % 2 == 1;
        int top = ConvertUtil.dip2px(pageContext.context(), 6);
        // Positions 0 and 1 give 0 after integer division, so the first row gets 15dp of top
        // padding unless the item is a title; every other row gets 6dp.
        if (data.getModePosition() / 2 == 0 && !data.isTitle())
            top = ConvertUtil.dip2px(pageContext.context(), 15);
        int bottom = ConvertUtil.dip2px(pageContext.context(), 12);
        int left = ConvertUtil.dip2px(pageContext.context(), 10);
        int right = left;
        if (frist) {
            right = 0;
        } else if (second) {
            left = 0;
        }
        itemView.setPadding(left, top, right, bottom);
    }

    @Override
    protected void initLisenter() {
        super.initLisenter();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on a cell without a shop bean does nothing; otherwise the click is
                // reported before jumping.
                if (data.getShopBean() != null) {
                    new BiEvent.Builder("homepage")
                            .eventId("module_list_recommend")
                            .setClickType("click")
                            .setBottonType("goods")
                            .setBottonTitle("goods")
                            .send(pageContext);
                    toJumpStr(data.getShopBean().getJump());
                }
            }
        });
    }
}
