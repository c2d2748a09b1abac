/*
 * Feeds a list view with service info rows. addData swaps in a new list and refreshes the view.
 * Each row holder inflates the item layout, renders the title and content through HtmlFont with
 * the page context, and loads the title icon through GlideImageLoader.
 */
package com.module.store.product.detail.productheader.service;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.page.EasyAdapter;
import com.base.page.EasyViewHolder;
import com.framework.page.Page;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;
import com.module.store.api.respbean.productdetail.ServiceInfoBean;
import com.module.store.utils.html.HtmlFont;

import java.util.List;

public class ServiceInfoListAdapter extends EasyAdapter<ServiceInfoBean> {

    public ServiceInfoListAdapter(Page page) {
        super(page);
    }

    /**
     * Replaces rather than appends: with 3 rows shown, addData of 2 items leaves 2 rows. A null or
     * empty list is ignored, and the current rows stay on screen.
     */
    public void addData(List<ServiceInfoBean> datas) {
        if (datas != null && datas.size() > 0) {
            this.datas.clear();
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<ServiceInfoBean> createViewHolder(ViewGroup parent, int viewTypeOfAdapter) {

        // Every view type gets the same row holder.
        return new ViewHolder(parent);
    }

    class ViewHolder extends EasyViewHolder.AdapterViewHolder<ServiceInfoBean> {

        @BindView(R.id.product_detial_service_list_adapter_item_title)
        TextView titleText;

        @BindView(R.id.product_detial_service_list_adapter_item_content)
        TextView contentText;

        @BindView(R.id.product_detail_service_list_adapter_item_icon)
        ImageView icon;

        private ViewHolder(ViewGroup parent) {
            // Hands the outer adapter instance and the row layout id to the base holder.
            super(ServiceInfoListAdapter.this, parent, R.layout.product_detial_service_list_adapter_item_view);
        }

        @Override
        protected void initView() {
            super.initView();

        }

        @Override
        public void setData(ServiceInfoBean data) {
            super.setData(data);

            titleText.setText(HtmlFont.getHtml(page.context(), data.getTitle()));
            contentText.setText(HtmlFont.getHtml(page.context(), data.getContent()));

            GlideImageLoader.loadImageView(page, data.getTitleIconUrl(), icon);
        }

    }
}
