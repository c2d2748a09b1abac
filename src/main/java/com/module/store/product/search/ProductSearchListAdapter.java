/*
 * Binds product rows for search results from StoreProductListBean items. Each row shows the name,
 * stage price and its description as HTML text, a plain price only when a stage description
 * exists, and an image loaded with Glide. Tapping a row passes the item's jump string to
 * toJumpStr.
 */
package com.module.store.product.search;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.page.BaseRVAdapter;
import com.base.page.BaseRvViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.framework.page.Page;
import com.main.app.R;
import com.module.store.api.respbean.StoreProductListBean;
import com.module.store.utils.html.HtmlFont;

public class ProductSearchListAdapter extends BaseRVAdapter<StoreProductListBean> {


    public ProductSearchListAdapter(Page page) {
        super(page);
    }

    @Override
    public BaseRvViewHolder<StoreProductListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder, whatever viewType is passed.
        return new ProductListNewHolder(parent);
    }


    public class ProductListNewHolder extends EasySimpleViewHolder {
        @BindView(R.id.item_product_list_img_iv)
        ImageView shopIcon;
        @BindView(R.id.item_product_list_title_tv)
        TextView tvName;
        @BindView(R.id.item_product_list_price_tv)
        TextView tvPrice;
        @BindView(R.id.product_list_price_stages_tv)
        TextView tvStagePrice;
        @BindView(R.id.product_list_price_stages_des_tv)
        TextView tvStagePriceDesc;

        public ProductListNewHolder(ViewGroup parent) {
            super(parent, R.layout.store_product_seach_list_item);
        }

        @Override
        public void setData(StoreProductListBean data) {
            super.setData(data);
            tvName.setText(HtmlFont.getHtml(page.context(),data.getName()));
            tvStagePrice.setText(HtmlFont.getHtml(page.context(),data.getStagePrice()));
            tvStagePriceDesc.setText(HtmlFont.getHtml(page.context(),data.getStagePriceDesc()));
            // The price text is cleared when there is no stage description, so a reused row does
            // not keep an old price.
            if (TextUtils.isEmpty(data.getStagePriceDesc())){
                tvPrice.setText("");
            }else{
                tvPrice.setText(HtmlFont.getHtml(page.context(),data.getPrice()));
            }
            // SOURCE disk caching keeps the downloaded original image, and dontAnimate turns off
            // the fade when an image is placed in a reused row.
            Glide.with(page.context())
                    .load(data.getShopPic())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()
                    .into(shopIcon);
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            // data is read when the row is tapped, so the jump belongs to the item most recently
            // bound to this holder.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toJumpStr(data.getJump());
                }
            });
        }
    }
}
