/*
 * Drives the product-header image carousel and an optional floating icon placed above it. The
 * constructor binds both views from the given root and resizes the root to a square as wide as the
 * window. setDatas installs a Glide-backed loader on the BannerLayout, sets the default skin,
 * passes the URLs, then shows or hides the floating icon.
 */
package com.module.store.product.detail.productheader.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.util.Tool;
import com.framework.page.Page;
import com.framework.utils.StringUtil;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;
import com.ui.banner.BannerLayout;

import java.util.List;

public class BannerViewHolder {

    @BindView(R.id.product_header_fragment_banner)
    BannerLayout banner;

    @BindView(R.id.product_header_fragment_banner_float_icon)
    ImageView floatIcon;

    private RelativeLayout rootView;

    private Page page;

    /**
     * The page must be assigned before initView(), which reads the window width through the page
     * context.
     */
    public BannerViewHolder(Page page, RelativeLayout convertView) {
        rootView = convertView;
        ButterKnife.bind(this, convertView);
        this.page = page;
        initView();
    }

    private void initView() {
        // Relies on the root already having layout params from its parent; both sides are set to
        // the window width, e.g. 1080 gives a 1080×1080 square.
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        params.width = Tool.getWindowWith(page.context());
        params.height = Tool.getWindowWith(page.context());
        rootView.setLayoutParams(params);
    }

    public void setDatas(List<String> imageUrls, String floatImageUrl) {
        // A null or empty list changes nothing, including the floating icon's visibility.
        if ((imageUrls != null) && (imageUrls.size() > 0)) {
            banner.setImageLoader(new BannerLayout.ImageLoader() {
                @Override
                public void displayImage(Context context, String path, ImageView imageView, int defult_resourceId) {
                    GlideImageLoader.loadImageViewWithLoadingAndFitCenter(page, path, imageView, defult_resourceId);
                }
            });
            banner.setDefult_resourceId(R.drawable.product_detail_banner_default_skin);
            banner.setViewUrls(imageUrls);

            // A blank float URL hides the icon entirely instead of leaving an empty placeholder.
            if (!StringUtil.isBlank(floatImageUrl)) {
                floatIcon.setVisibility(View.VISIBLE);
                GlideImageLoader.loadImage(page, floatImageUrl, floatIcon, -1);
            } else {
                floatIcon.setVisibility(View.GONE);
            }
        }
    }
}
