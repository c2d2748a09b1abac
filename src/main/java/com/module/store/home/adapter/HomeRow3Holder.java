/*
 * Binds one shop item of a home list into a cell laid out three per row and follows its jump
 * target on tap. setData fills the name, price, price description and description, loads the
 * image, and hides the cell when there is no shop bean. Padding is then set from the item's
 * position in its module: the outer columns lose their inner-side padding, and the top gap depends
 * on whether the module has a banner.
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

public class HomeRow3Holder extends BaseRvViewHolder<HomeListBean> {

    @BindView(R.id.home_item_ui_row3_pic_iv)
    SimpleDraweeView ivPic;
    @BindView(R.id.home_item_ui_row3_name_tv)
    TextView tvName;
    @BindView(R.id.home_item_ui_row3_desc_tv)
    TextView tvDesc;
    @BindView(R.id.home_item_ui_row3_price_tv)
    TextView tvPrice;
    @BindView(R.id.home_item_ui_row3_priceDes_tv)
    TextView tvPriceDes;

    private final int size = 3;

    public HomeRow3Holder(Page page, ViewGroup root) {
        super(page, inflateRv(page, root, R.layout.store_home_item_ui_row3));
    }

    @Override
    public void setData(HomeListBean homeBean) {
        super.setData(homeBean);
        if (homeBean.getShopBean() != null) {
            HomeShopBean shopBean = homeBean.getShopBean();
            // Reset to visible because this holder may have been hidden while bound to an earlier
            // item without a shop bean.
            itemView.setVisibility(View.VISIBLE);

            tvName.setText(StringUtil.getHtml(shopBean.getName()));
            tvPrice.setText(StringUtil.getHtml(shopBean.getPrice()));
            tvPriceDes.setText(StringUtil.getHtml(shopBean.getPriceDesc()));
            tvDesc.setText(StringUtil.getHtml(shopBean.getDescribe()));
            // Description and price description are shown or hidden together, keyed only on the
            // price description being null or empty.
            if (TextUtils.isEmpty(shopBean.getPriceDesc())) {
                tvDesc.setVisibility(View.GONE);
                tvPriceDes.setVisibility(View.GONE);
            } else {
                tvDesc.setVisibility(View.VISIBLE);
                tvPriceDes.setVisibility(View.VISIBLE);
            }
            Utils.fresco(ivPic, shopBean.getImage_url());
        } else {
            // A missing shop bean hides the whole cell; binding an item with a shop bean makes it
            // visible again.
            itemView.setVisibility(View.GONE);
        }

        setPadding();
    }

    private void setPadding() {
        // The column comes from position mod 3: position 4 gives 1, the middle column, which keeps
        // 10dp on both sides; position 5 gives 2, the last column, which gets no left padding.
        boolean frist = data.getModePosition() % 3 == 0;
        boolean last = data.getModePosition() % 3 == 2;
        // Only a module with a banner gives its cells a 15dp top gap; without one, cells have no
        // top padding.
        int top = data.isHasModeUIBanner() ? ConvertUtil.dip2px(pageContext.context(), 15) : 0;
        int bottom = ConvertUtil.dip2px(pageContext.context(), 10);

        int left = ConvertUtil.dip2px(pageContext.context(), 10);
        int right = left;
        if (frist) {
            right = 0;
        } else if (last) {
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
                // Nothing happens for a cell without a shop bean; otherwise the click is reported,
                // without a button title, before the jump.
                if (data.getShopBean() != null) {
                    new BiEvent.Builder("homepage")
                            .eventId("module_theme")
                            .setClickType("click")
                            .setBottonType("goods")
                            .send(pageContext);
                    toJumpStr(data.getShopBean().getJump());
                }
            }
        });

    }
}
