/*
 * Shows one image per pager page. Each page is a full-size ImageView that is built when the pager
 * asks for it, added to the container, and then filled by Glide. The view itself is returned as
 * the page key, and it is removed again when the pager drops the page.
 */
package com.module.app.image;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.framework.page.Page;
import com.lib.image.loader.glide.GlideImageLoader;

import java.util.List;

/**
 * One full-screen image per page, loaded from the given addresses.
 */
public class ImageAdapter extends PagerAdapter {

    private final Page page;
    private final List<String> urls;

    public ImageAdapter(Page page, List<String> urls) {
        this.page = page;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // A null list counts as no pages, so the pager shows nothing instead of failing.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the key, so a view belongs to a page
        // only when it is that same object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(page.context());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The view is added to the container before loading starts, so Glide can fill it once the
        // image arrives.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        GlideImageLoader.loadImageViewFitCenter(page, urls.get(position), imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This removes exactly the view that instantiateItem added for this page.
        container.removeView((View) object);
    }
}
