/*
 * Binds one product cell of a four-per-row section to a HomeListBean, showing the shop entry's
 * name, price and image, and hides the whole cell when the bean has no shop entry. setData fills
 * the views and then always calls setPadding. setPadding reads the bound bean's mode position to
 * choose the side insets, so the bean must be set before padding is computed. A click on the root
 * view passes the shop's jump string to toJumpStr, using whichever bean was bound last.
 */
package com.module.store.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.base.page.BaseRvViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.framework.page.Page;
import com.framework.utils.ConvertUtil;
import com.framework.utils.StringUtil;
import com.main.app.R;
import com.module.store.api.respbean.HomeListBean;
import com.module.store.api.respbean.HomeShopBean;
import com.module.store.utils.Utils;

public class HomeRow4Holder extends BaseRvViewHolder<HomeListBean> {

    @BindView(R.id.home_item_ui_row4_pic_iv)
    SimpleDraweeView ivPic;
    @BindView(R.id.home_item_ui_row4_name_tv)
    TextView tvName;
    @BindView(R.id.home_item_ui_row4_price_tv)
    TextView tvPrice;
    /**
     * Cells per row; setPadding takes the mode position modulo this value to find the column.
     */
    private final int size = 4;

    public HomeRow4Holder(Page page, ViewGroup parent) {
        super(page, inflateRv(page, parent, R.layout.store_home_item_ui_row4));
    }

    @Override
    public void setData(HomeListBean homeBean ) {
        super.setData(homeBean);
        if (homeBean.getShopBean() != null) {
            HomeShopBean shopBean = homeBean.getShopBean();
            tvName.setText(StringUtil.getHtml(shopBean.getName()));
            tvPrice.setText(StringUtil.getHtml(shopBean.getPrice()));
            Utils.fresco(ivPic, shopBean.getImage_url());
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
        }
        // Runs in both branches, so a hidden cell still gets its insets set.
        setPadding();

    }

    private void setPadding() {
        // Column from mode position with size 4: position 4 gives 0 (left edge, right padding 0),
        // position 7 gives 3 (right edge, left padding 0), and position 5 gives 1 (middle, 10dp on
        // both sides).
        boolean isLeft = data.getModePosition() % size == 0;
        boolean isRight = data.getModePosition() % size == size - 1;
        int top = ConvertUtil.dip2px(pageContext.context(), 5f);
        int bottom = ConvertUtil.dip2px(pageContext.context(), 13f);
        int padding = ConvertUtil.dip2px(pageContext.context(), 10f);

        int paddingLeft = padding;
        int paddingRight = padding;
        // The left check comes first, so a column that is both first and last would keep only left
        // padding; with size 4 they never coincide.
        if (isLeft) {
            paddingRight = 0;
        } else if (isRight) {
            paddingLeft = 0;
        }

        itemView.setPadding(paddingLeft, top, paddingRight, bottom);

    }

    @Override
    protected void initLisenter() {
        super.initLisenter();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A bean without a shop entry still reaches the holder, because such cells are
                // only hidden, so the click must check before jumping.
                if (data.getShopBean() != null) {
                    toJumpStr(data.getShopBean().getJump());
                }
            }
        });

    }
}
