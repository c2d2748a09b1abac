/*
 * Shows the shop entries of one home row in cells whose size and content depend on the template
 * type fixed at construction. onCreateViewHolder builds a GridHolder for every position. The
 * holder's constructor sizes the cell and picture once, and setData loads the picture and, for the
 * horizontal list only, fills the text. Any template value other than 6 is handled like the
 * four-image grid: full width, an 80dp picture and no text. A tap passes the bound shop's jump to
 * toJumpStr.
 */
package com.module.store.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.page.BaseRVAdapter;
import com.base.page.BaseRvViewHolder;
import com.framework.page.Page;
import com.framework.utils.ConvertUtil;
import com.framework.utils.StringUtil;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;
import com.module.store.api.respbean.HomeShopBean;

/**
 * Shop cells inside one home row. Template 5 (four-image grid) shows the picture only; template 6
 * (horizontal list) shows fixed-width cells with name, description and prices. A tap routes the
 * shop's jump.
 */
public class HomeRvTemplateGridAdapter extends BaseRVAdapter<HomeShopBean> {

    /**
     * Only TEMPLATE_HORIZONTAL_LIST is ever tested, so 5 and any unknown value take the same path.
     */
    public static final int TEMPLATE_IMAGE_FOUR = 5;
    public static final int TEMPLATE_HORIZONTAL_LIST = 6;

    /**
     * Fixed for the adapter's life and read by every holder, so one adapter never mixes the two
     * cell styles.
     */
    private final int templateType;

    public HomeRvTemplateGridAdapter(Page page, int templateType) {
        super(page);
        this.templateType = templateType;
    }

    @Override
    public BaseRvViewHolder<HomeShopBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because the template, not the position, decides the cell style.
        return new GridHolder(parent);
    }

    class GridHolder extends EasySimpleViewHolder {
        private final ImageView ivPic;
        private final TextView tvName;
        private final TextView tvDesc;
        private final TextView tvPrice;
        private final TextView tvPriceDesc;
        private final View textLayout;

        GridHolder(ViewGroup parent) {
            super(parent, R.layout.mod_store_home_grid_item);
            ivPic = (ImageView) itemView.findViewById(R.id.mod_home_grid_pic_iv);
            tvName = (TextView) itemView.findViewById(R.id.mod_home_grid_name_tv);
            tvDesc = (TextView) itemView.findViewById(R.id.mod_home_grid_desc_tv);
            tvPrice = (TextView) itemView.findViewById(R.id.mod_home_grid_price_tv);
            tvPriceDesc = (TextView) itemView.findViewById(R.id.mod_home_grid_price_desc_tv);
            textLayout = itemView.findViewById(R.id.mod_home_grid_text_ll);
            // The inflated view may not have layout params yet; without them the width below could
            // not be set.
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            if (lp == null) {
                lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Horizontal cells are a fixed 110dp wide with a picture 110dp tall, so the row
            // scrolls sideways instead of stretching.
            if (templateType == TEMPLATE_HORIZONTAL_LIST) {
                lp.width = ConvertUtil.dip2px(page.context(), 110);
                ivPic.getLayoutParams().height = ConvertUtil.dip2px(page.context(), 110);
            } else {
                // Grid cells fill their span, and the picture is a fixed 80dp tall, so rows stay
                // even whatever the image size.
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                ivPic.getLayoutParams().height = ConvertUtil.dip2px(page.context(), 80);
            }
            // Needed so that params created in the fallback above actually reach the view.
            itemView.setLayoutParams(lp);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // data is null until the holder is first bound, so an early tap does nothing.
                    if (data != null) {
                        toJumpStr(data.getJump());
                    }
                }
            });
        }

        @Override
        public void setData(HomeShopBean shopBean) {
            super.setData(shopBean);
            GlideImageLoader.loadImageView(page, shopBean.getShopPic(), ivPic);
            // Returns before any text is set; grid cells show the picture alone.
            if (templateType != TEMPLATE_HORIZONTAL_LIST) {
                textLayout.setVisibility(View.GONE);
                return;
            }
            textLayout.setVisibility(View.VISIBLE);
            // Every text field goes through StringUtil.getHtml, so server values can carry markup.
            tvName.setText(StringUtil.getHtml(shopBean.getName()));
            tvDesc.setText(StringUtil.getHtml(shopBean.getDescribe()));
            tvPrice.setText(StringUtil.getHtml(shopBean.getPrice()));
            tvPriceDesc.setText(StringUtil.getHtml(shopBean.getPriceDesc()));
            // Description and price description show only together with a price description.
            int descVisibility = TextUtils.isEmpty(shopBean.getPriceDesc()) ? View.GONE : View.VISIBLE;
            // Example: an empty price description hides both fields even when the description
            // itself has text; the name and price stay visible.
            tvDesc.setVisibility(descVisibility);
            tvPriceDesc.setVisibility(descVisibility);
        }
    }
}
