/*
 * Feeds a BannerLayout with image URLs from BannerBean lists and routes item taps through each
 * bean's jump command. The public setBannerDatas calls replace a null or empty list with a
 * one-entry default list. The private setDatas pair then installs an image loader, the URL list
 * and a click listener, and the one-argument form supplies a Glide-based loader. The page and the
 * optional outside click listener are read when images load or items are tapped, not when the data
 * is set.
 */
package com.galvovo.mcc.lend;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import com.galvovo.mcc.common.router.CommandEntity;
import com.galvovo.mcc.common.router.CommandRequest;
import com.galvovo.mcc.repository.http.entity.loan.BannerBean;
import com.galvovo.utils.ConvertUtil;
import com.welriza.common.ui.banner.BannerLayout;
import com.welriza.framework.Page;
import com.welriza.lib.image.loader.glide.GlideImageLoader;
import com.evneren.mall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BannerViewHolder {
    private BannerLayout banner;
    private Page page;
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    public BannerViewHolder(Page page, BannerLayout banner) {
        this.banner = banner;
        this.page = page;
        // banner and page are assigned first because setDatas configures banner at once, and the
        // loader and click handler later use page.
        this.setDatas(getDefultBannerItem());
    }

    public void setDefaultBannder(@DrawableRes int resId) {
        banner.setDefult_resourceId(resId);
    }

    public void setBannerDatas(List<? extends BannerBean> items, BannerLayout.ImageLoader imageLoader) {
        if (null != items && items.size() > 0) {
            setDatas(items, imageLoader);
        } else {
            setDatas(getDefultBannerItem(), imageLoader);
        }
    }

    public void setBannerDatas(List<? extends BannerBean> items) {
        if (null != items && items.size() > 0) {
            setDatas(items);
        } else {
            setDatas(getDefultBannerItem());
        }
    }

    /**
     * Does nothing for a null or empty list. URLs are copied in list order, so a tap position
     * indexes straight back into items to find its jump.
     */
    private void setDatas(List<? extends BannerBean> items, @NonNull final BannerLayout.ImageLoader imageLoader) {
        if (null != items && items.size() > 0) {
            banner.setImageLoader(imageLoader);
            List<String> urls = new ArrayList<>(items.size());
            for (BannerBean item : items) {
                urls.add(item.getImage_url());
            }
            banner.setViewUrls(urls);
            banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The outside listener is told before routing. Because the field is read here,
                    // a listener set after the data still takes effect.
                    if (null != onBannerItemClickListener) {
                        onBannerItemClickListener.onItemClick(position);
                    }
                    String jumpData = items.get(position).getJump();
                    if (!TextUtils.isEmpty(jumpData)) {
                        new CommandRequest<>(jumpData).setPage(page).router();
                    }


                }
            });
        }

    }


    private void setDatas(List<? extends BannerBean> items) {
        setDatas(items, new BannerLayout.ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView, int banner_defult) {
                // GIF URLs load as animated images. Other URLs load fit-center with the
                // banner_defult resource id that BannerLayout passes in.
                if (Utils.isGifUrl(path)) {
                    GlideImageLoader.loadImageViewDynamicGif(page, path, imageView);
                } else {
                    GlideImageLoader.loadImageViewWithLoadingAndFitCenter(page, path, imageView, banner_defult);
                }
            }
        });
    }

    public void setOnBannerClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    /**
     * Builds a new list on each call holding one bean. Its jump is a CommandEntity of type -1
     * turned into JSON, and its image URL is empty, so the banner always receives at least one
     * item.
     */
    public ArrayList<BannerBean> getDefultBannerItem() {
        ArrayList<BannerBean> list = new ArrayList<>();
        BannerBean itemBean = new BannerBean();
        CommandEntity data = new CommandEntity();
        data.setType(-1);

        itemBean.setJump(ConvertUtil.toJsonString(data));
        itemBean.setImage_url("");
        list.add(itemBean);
        return list;
    }

}
