/*
 * Feeds a BannerLayout with image URLs taken from a list of BannerBean and routes clicks on its
 * items. The constructor installs a one-item placeholder list at once, and the public setters fall
 * back to that placeholder whenever they get a null or empty list. Both setters end in the same
 * private setDatas, which sets the loader, the URL list and a click listener. On a click, the
 * optional outside listener runs first, then the item's jump string is routed through
 * CommandRequest when it is not empty. Without an explicit loader, GIF URLs load animated and
 * other URLs load with a placeholder drawable.
 */
package com.module.money.lend;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import com.common.repository.http.entity.app.BannerBean;
import com.common.router.CommandEntity;
import com.common.router.CommandRequest;
import com.framework.page.Page;
import com.framework.utils.ConvertUtil;
import com.lib.image.loader.glide.GlideImageLoader;
import com.module.store.utils.Utils;
import com.ui.banner.BannerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图ViewHolder
 */

public class BannerViewHolder {
    private Page page;
    private BannerLayout banner;

    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    public BannerViewHolder(Page page, BannerLayout banner) {
        this.banner = banner;
        this.page = page;
        // The placeholder is installed before any real data arrives, so the banner is never left
        // with no items.
        setDatas(getDefultBannerItem());
    }

    /**
     * This only forwards the drawable id to the banner, which passes it to the loader as
     * banner_defult.
     */
    public void setDefaultBannder(@DrawableRes int defultResoure) {
        this.banner.setDefult_resourceId(defultResoure);
    }

    /**
     * Empty input swaps in the placeholder, so callers never clear the banner.
     */
    public void setBannerDatas(List<? extends BannerBean> datas, BannerLayout.ImageLoader imageLoader) {
        if (datas != null && datas.size() > 0) {
            setDatas(datas, imageLoader);
        } else {
            setDatas(getDefultBannerItem(), imageLoader);
        }
    }

    public void setBannerDatas(List<? extends BannerBean> datas) {
        if (datas != null && datas.size() > 0) {
            setDatas(datas);
        } else {
            setDatas(getDefultBannerItem());
        }
    }

    private void setDatas(final List<? extends BannerBean> datas, @NonNull BannerLayout.ImageLoader imageLoader) {
        // The public overloads never pass an empty list, so this guard only matters for direct
        // private calls.
        if (datas == null || datas.size() <= 0) return;
        banner.setImageLoader(imageLoader);
        // The URLs keep the list's order, so a clicked position indexes the same bean in datas.
        List<String> urls = new ArrayList<>(datas.size());
        for (BannerBean bannerBean : datas) {
            urls.add(bannerBean.getImage_url());
        }
        banner.setViewUrls(urls);
        banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The outside listener is read at click time, so it may be set after the data.
                if (onBannerItemClickListener != null) {
                    onBannerItemClickListener.onItemClick(position);
                }
                // The jump string is routed only when non-empty; an empty jump gives no navigation
                // but still reaches the outside listener.
                String bannerBeanData = datas.get(position).getJump();
                if (!TextUtils.isEmpty(bannerBeanData)) {
                    new CommandRequest<>(bannerBeanData).setPage(page).router();
                }
            }
        });

    }

    /**
     * This is the default loader used by the one-argument setters.
     */
    private void setDatas(final List<? extends BannerBean> datas) {
        setDatas(datas, new BannerLayout.ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView,
                                     @DrawableRes int banner_defult) {
                // Utils.isGifUrl decides between animated loading and a fit-center load that shows
                // banner_defult while loading.
                if (Utils.isGifUrl(path)) {
                    GlideImageLoader.loadImageViewDynamicGif(page, path, imageView);
                } else {
                    GlideImageLoader.loadImageViewWithLoadingAndFitCenter(page, path, imageView, banner_defult);
                }
            }
        });
    }

    /**
     * This is stored only; each click listener from setDatas reads it when a click happens.
     */
    public void setOnBannerClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    /**
     * Each call builds a new list holding one bean, whose jump is the JSON of a CommandEntity with
     * type -1. That jump is non-empty, so clicking the placeholder still goes through
     * CommandRequest.
     */
    public ArrayList<BannerBean> getDefultBannerItem() {
        final ArrayList<BannerBean> datas = new ArrayList<>();

        BannerBean model = new BannerBean();
        CommandEntity jumpBean = new CommandEntity();
        jumpBean.setType(-1);
        model.setJump(ConvertUtil.toJsonString(jumpBean));
        model.setImage_url("");
        datas.add(model);
        return datas;
    }
}
