/*
 * Adapter that turns a list of HomeQueryBean entries into icon tiles, each built by QueryHolder
 * from its layout. setData fills a tile with a title cut to five characters and an image loaded
 * through Fresco. The title color comes from the bean, with white as the fallback. A tag cut to
 * four characters is hidden when empty. A tap records an analytics event and a counting event with
 * the one-based position, then follows the bean's jump target.
 */
package com.module.store.home.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.bi.BiEvent;
import com.base.page.EasyAdapter;
import com.base.page.EasyViewHolder;
import com.common.BuriedPointCount;
import com.facebook.drawee.view.SimpleDraweeView;
import com.framework.page.Page;
import com.main.app.R;
import com.module.store.api.respbean.HomeQueryBean;
import com.module.store.utils.Utils;

public class HomeQueryAdapter extends EasyAdapter<HomeQueryBean> {

    private int textColor;

    public HomeQueryAdapter(Page page) {
        super(page);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<HomeQueryBean> createViewHolder(ViewGroup parent, int position) {
        return new QueryHolder(parent);
    }

    class QueryHolder extends EasyViewHolder.AdapterViewHolder<HomeQueryBean> {

        @BindView(R.id.lend_query_item_query_iv)
        SimpleDraweeView queryImage;

        @BindView(R.id.lend_query_item_query_tv)
        TextView queryTitle;

        @BindView(R.id.lend_query_item_tag_tv)
        TextView tvTag;

        public QueryHolder(ViewGroup parent) {
            super(HomeQueryAdapter.this, parent, R.layout.store_home_item_ui_query_item);
        }

        @Override
        public void setData(HomeQueryBean queryBean) {
            super.setData(queryBean);
            queryTitle.setText(getMaxLengthStr(queryBean.getQuery_title(), 5));
            String imageUrl = queryBean.getQuery_image();
            Utils.fresco(queryImage, imageUrl);
            // parseColor throws on a malformed color string, and the catch falls back to white so
            // one bad entry cannot break the tile.
            try {
                queryTitle.setTextColor(Color.parseColor(queryBean.getQuery_titleColor()));
            } catch (Exception e) {
                queryTitle.setTextColor(Color.parseColor("#FFFFFF"));
            }
            // INVISIBLE rather than GONE keeps the tag's space, so the tile's layout does not
            // shift when a tag is absent.
            tvTag.setVisibility(TextUtils.isEmpty(queryBean.getQueryTag()) ? View.INVISIBLE : View.VISIBLE);
            tvTag.setText(getMaxLengthStr(queryBean.getQueryTag(), 4));

        }

        @OnClick(R.id.lend_query_item_query_ll)
        public void onViewClicked() {
            new BiEvent.Builder("homepage")
                    .setClickType("click")
                    .setBottonType("icon")
                    .setBottonTitle(data.getQuery_title())
                    .send(page);
            // The position is passed one-based, so the first tile reports 1.
            BuriedPointCount.sendEvent(R.array.bpc_homeTag$, new Object[]{position + 1},new Object[]{position + 1}, "");
            toJumpStr(data.getJump());
        }
    }

    /**
     * Returns the first length characters when the string has at least that many, and otherwise
     * returns the string unchanged, null included. For example, length 5 turns "ABCDEFG" into
     * "ABCDE" and leaves "ABC" as is.
     */
    private String getMaxLengthStr(String str, int length) {
        return !TextUtils.isEmpty(str) && str.length() >= length ? str.substring(0, length) : str;
    }
}
