/*
 * Lists saved addresses in the choose dialog on top of EasyAdapter. Each row shows the bean's
 * address text after HtmlFont.getHtml formats it. The row's icon, text color and tick change
 * depending on whether the bean's status equals ADDRESS_STATUS_SELECTED.
 */
package com.module.store.product.detail.productheader.address;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.page.EasyAdapter;
import com.base.page.EasyViewHolder;
import com.framework.page.Page;
import com.main.app.R;
import com.module.store.api.respbean.productdetail.ProductDetailAddressItemResponseBean;
import com.module.store.utils.html.HtmlFont;

import java.util.List;

public class UserAddressListAdapter extends EasyAdapter<ProductDetailAddressItemResponseBean> {

    public UserAddressListAdapter(Page page) {
        super(page);
    }

    /**
     * Replaces the rows and notifies the list only for a non-empty list. For null or an empty list
     * it returns early, so the current rows stay and no refresh is sent.
     */
    public void addData(List<ProductDetailAddressItemResponseBean> data) {
        if ((data != null) && (data.size() > 0)) {
            datas.clear();
            datas.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<ProductDetailAddressItemResponseBean> createViewHolder(ViewGroup viewGroup, int i) {
        // Every row gets the same holder type; the int argument is not consulted.
        return new ViewHolder(viewGroup);
    }

    class ViewHolder extends EasyViewHolder.AdapterViewHolder<ProductDetailAddressItemResponseBean> {

        @BindView(R.id.product_detail_address_list_adapter_item_address_icon)
        ImageView addressIcon;

        @BindView(R.id.product_detial_address_list_adapter_item_title)
        TextView titleText;

        @BindView(R.id.product_detail_address_list_adapter_item_tick_icon)
        ImageView tickIcon;

        private ViewHolder(ViewGroup viewGroup) {
            // Hands the outer adapter and the row layout to the base holder, which builds the row
            // view for this parent.
            super(UserAddressListAdapter.this, viewGroup, R.layout.product_detial_address_list_adapter_item_view);
        }

        @Override
        protected void initView() {
            super.initView();
        }

        @Override
        public void setData(ProductDetailAddressItemResponseBean data) {
            // Calls the base setData before filling the views, then formats the address text
            // through HtmlFont with the page context.
            super.setData(data);
            titleText.setText(HtmlFont.getHtml(page.context(), data.getAddressText()));
            // The selected row gets the selected icon, theme-colored text and a visible tick.
            // Other rows use INVISIBLE rather than GONE, so the tick still takes its space and
            // rows line up.
            if (data.getAddressStatus() == ProductDetailAddressItemResponseBean.ADDRESS_STATUS_SELECTED) {
                addressIcon.setImageResource(R.drawable.product_detail_user_address_choose_selected);
                titleText.setTextColor(ContextCompat.getColor(page.activity(), R.color.theme_color));
                tickIcon.setVisibility(View.VISIBLE);
            } else {
                addressIcon.setImageResource(R.drawable.product_detail_user_address_choose_unselected);
                titleText.setTextColor(ContextCompat.getColor(page.activity(), com.common.R.color.color_666666));
                tickIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

}
