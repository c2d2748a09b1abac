/*
 * Renders a product's service titles as a wrapping row of icon-and-text chips, and hides the row
 * when there are none. It owns a ServiceInfoViewHolder dialog, hands it the product's service info
 * on each non-empty setData, and opens it when the row is tapped, after sending a click event.
 */
package com.module.store.product.detail.productheader.service;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.bi.BiEvent;
import com.common.base.BaseViewHolder;
import com.framework.page.Page;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;
import com.module.store.api.respbean.productdetail.ProductDetailResponseBean;
import com.module.store.utils.html.HtmlFont;
import com.ui.FlowLayout;

public class ServiceTitleViewHolder extends BaseViewHolder<FlowLayout, ProductDetailResponseBean> {

    private Page page;

    private ServiceInfoViewHolder serviceInfoViewHolder;

    public ServiceTitleViewHolder(Page page, FlowLayout item) {
        super(item);

        this.page = page;
        // One dialog holder is created per row holder and reused across setData calls.
        serviceInfoViewHolder = new ServiceInfoViewHolder(page);
    }

    @Override
    public void setData(ProductDetailResponseBean productDetailResponseBean) {
        super.setData(productDetailResponseBean);

        if (data.getServiceTitles() != null && data.getServiceTitles().size() > 0) {
            root.setVisibility(View.VISIBLE);

            // Old chips are removed first so that repeated setData calls do not stack them: three
            // titles always yield three children.
            root.removeAllViews();
            for (int index = 0; index < data.getServiceTitles().size(); index++) {
                View view = LayoutInflater.from(page.context()).inflate(R.layout.product_detial_service_title_textview, null);
                ImageView icon = (ImageView) view.findViewById(R.id.product_detail_service_title_icon_iv);
                TextView text = (TextView) view.findViewById(R.id.product_detail_service_title_text_tv);
                text.setText(HtmlFont.getHtml(page.context(), data.getServiceTitles().get(index).getTitle()));
                GlideImageLoader.loadImageView(page, data.getServiceTitles().get(index).getTitleIconUrl(), icon);

                root.addView(view);
            }
            // The dialog receives service info only here, so when titles are empty it keeps
            // whatever list it had before.
            serviceInfoViewHolder.setData(data.getServiceInfo());
        } else {
            root.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initLisenter() {
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new BiEvent.Builder("spu")
                                .eventId("goods")
                                .setClickType("click")
                                .setBottonType("button")
                                .setBottonTitle("服务说明")
                                .send(page);
                // show does nothing if the dialog's list is null or empty.
                serviceInfoViewHolder.show();
            }
        });
    }

    /**
     * Opens the dialog without the click event that the row listener sends.
     */
    public void showServiceInfo() {
        serviceInfoViewHolder.show();
    }

}
