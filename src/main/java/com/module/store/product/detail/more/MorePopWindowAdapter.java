/*
 * Feeds the product detail "more" popup list with rows that each show a title and an icon. The
 * holder class creates one adapter per popup and passes it each item list. Every row records an
 * analytics click event, then routes to the item's jump command. The divider under a row is shown
 * for all rows except the last.
 */
package com.module.store.product.detail.more;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.bi.BiEvent;
import com.base.page.EasyAdapter;
import com.base.page.EasyViewHolder;
import com.common.router.CommandRequest;
import com.framework.page.Page;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;
import com.module.store.api.respbean.productdetail.ProductDetailMorePopItemBean;

import java.util.List;

public class MorePopWindowAdapter extends EasyAdapter<ProductDetailMorePopItemBean> {

    public MorePopWindowAdapter(Page page) {
        super(page);
    }

    /**
     * Replaces the whole list, but only for a non-empty input. A null or empty list leaves the
     * previous rows on screen and skips the refresh.
     */
    public void addData(List<ProductDetailMorePopItemBean> datas) {
        if (datas != null && datas.size() > 0) {
            this.datas.clear();
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<ProductDetailMorePopItemBean> createViewHolder(ViewGroup parent, int position) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends EasyViewHolder.AdapterViewHolder<ProductDetailMorePopItemBean> {
        @BindView(R.id.product_detial_more_popwindow_item_layout)
        LinearLayout itemLayout;
        @BindView(R.id.product_detial_more_popwindow_item_icon_img)
        ImageView iconImg;
        @BindView(R.id.product_detial_more_popwindow_item_title_text)
        TextView titleText;
        @BindView(R.id.product_detial_more_popwindow_item_line_view)
        View lineView;

        private ViewHolder(ViewGroup parent) {
            // The row layout is inflated by the base holder, which then binds the fields annotated
            // above.
            super(MorePopWindowAdapter.this, parent, R.layout.product_detial_more_popwindow_item_view);
        }

        @Override
        protected void initView() {
            super.initView();
        }

        @Override
        public void setData(final ProductDetailMorePopItemBean data) {
            super.setData(data);
            titleText.setText(data.getTitle());
            // The icon is loaded through the page, so the image request follows the page it
            // belongs to.
            GlideImageLoader.loadImageViewCrop(page, data.getIconUrl(), iconImg);
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The analytics event is sent before routing, so it is recorded even if the
                    // jump leaves the page.
                    new BiEvent.Builder("spu").eventId("goods").setClickType("click").setBottonType("button").setBottonTitle(data.getTitle()).send(page);
                    new CommandRequest<>(data.getJump()).setPage(page).router();

                }
            });
            // the divider is hidden below the last item
            if (position < MorePopWindowAdapter.this.datas.size() - 1) {
                // With three items, positions 0 and 1 compare below 2 and keep their divider.
                lineView.setVisibility(View.VISIBLE);
            } else {
                // Position 2, the last of three, falls here.
                lineView.setVisibility(View.GONE);
            }
        }

    }
}
