/*
 * Binds one cell of a four-per-row shop tab strip: a truncated name in a color taken from the
 * data, a picture, and an optional short tag. Tapping the cell records its one-based position and
 * opens the shop's jump target. Items without a shop bean are hidden instead of drawn.
 */
package com.module.store.home.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.base.page.BaseRvViewHolder;
import com.common.BuriedPointCount;
import com.facebook.drawee.view.SimpleDraweeView;
import com.framework.page.Page;
import com.framework.utils.ConvertUtil;
import com.main.app.R;
import com.module.store.api.respbean.HomeListBean;
import com.module.store.api.respbean.HomeShopBean;
import com.module.store.utils.Utils;

public class HomeTabRow4Holder extends BaseRvViewHolder<HomeListBean> {


    @BindView(R.id.home_item_ui_tab_row4_iv)
    SimpleDraweeView ivPic;
    @BindView(R.id.home_item_ui_tab_row4_tv)
    TextView tvName;
    @BindView(R.id.home_item_ui_tab_row4_tag_tv)
    TextView tvTag;

    public HomeTabRow4Holder(Page page, ViewGroup parent) {
        super(page, inflateRv(page, parent, R.layout.store_home_item_ui_tab_row4));
    }

    @Override
    public void setData(HomeListBean homeBean) {
        super.setData(homeBean);
        if (data.getShopBean() != null) {
            HomeShopBean shopBean = homeBean.getShopBean();

            tvName.setText(getMaxLengthStr(shopBean.getName(), 5));
            Utils.fresco(ivPic, shopBean.getShopPic());
            tvName.setTextColor(getColor(shopBean.getNameColor()));
            // INVISIBLE rather than GONE keeps the tag's space, so cells with and without a tag
            // lay out the same way.
            tvTag.setVisibility(TextUtils.isEmpty(shopBean.getTag()) ? View.INVISIBLE : View.VISIBLE);
            tvTag.setText(getMaxLengthStr(shopBean.getTag(), 4));
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
        }
        // Runs on both branches, so every bind gets a 15dp top padding and zero padding on the
        // other sides.
        setPadding();

    }


    private void setPadding() {
        int top = ConvertUtil.dip2px(pageContext.context(), 15f);
        int bottom = 0;
        int padding = 0;

        itemView.setPadding(padding, top, padding, bottom);

    }


    @Override
    protected void initLisenter() {
        super.initLisenter();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position+1 turns the adapter position into a one-based index, which is passed in
                // both argument arrays.
                BuriedPointCount.sendEvent(R.array.bpc_homeTag$,new Object[]{position+1},new Object[]{position+1},"");
                toJumpStr(data.getShopBean().getJump());
            }
        });
    }


    private int getColor(String colorStr) {
        int color;
        try {
            color = Color.parseColor(colorStr);
        } catch (Exception e) {
            color = ContextCompat.getColor(pageContext.context(), R.color.theme_color);
        }
        return color;

    }

    /**
     * Cuts text to its first maxLength characters, so 'ABCDEFG' with 5 becomes 'ABCDE'. A string
     * of exactly maxLength comes back with the same content, and null or empty input is returned
     * unchanged.
     */
    private String getMaxLengthStr(String str, int maxLength) {
        if (!TextUtils.isEmpty(str) && str.length() >= maxLength) {
            str = str.substring(0, maxLength);
        }
        return str;
    }
}
