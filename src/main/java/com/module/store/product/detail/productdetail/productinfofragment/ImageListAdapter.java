/*
 * Shows a list of image addresses that only grows, one full-width ImageView per row, loaded
 * through GlideImageLoader. addData appends addresses and refreshes. Every ImageView the adapter
 * creates is remembered, so destroy can clear Glide on each one and then empty both lists.
 */
package com.module.store.product.detail.productdetail.productinfofragment;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.framework.page.Page;
import com.lib.image.loader.glide.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The product's detail pictures, one full-width image per row.
 */
public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageHolder> {

    private final Page page;
    private final List<String> imageUrls = new ArrayList<>();
    /**
     * Grows with the number of holders created, not with the number of rows, and is emptied only
     * by destroy.
     */
    private final List<ImageView> imageViews = new ArrayList<>();

    public ImageListAdapter(Page page) {
        this.page = page;
    }

    /**
     * Appends instead of replacing; a null list adds nothing but still triggers a refresh.
     */
    public void addData(List<String> urls) {
        if (urls != null) {
            imageUrls.addAll(urls);
        }
        notifyDataSetChanged();
    }

    /**
     * Stops pending image loads and drops the rows; called when the page's views go away.
     */
    public void destroy() {
        // Glide.clear drops the request tied to each view so pending loads stop writing into it.
        for (ImageView imageView : imageViews) {
            Glide.clear(imageView);
        }
        imageViews.clear();
        imageUrls.clear();
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Keeps each picture's own aspect ratio at full width.
        imageView.setAdjustViewBounds(true);
        // FIT_XY stretches to the bounds, which adjustViewBounds has already matched to the
        // picture's ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageViews.add(imageView);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        // position indexes imageUrls directly, so it must stay within getItemCount.
        GlideImageLoader.loadImageView(page, imageUrls.get(position), holder.imageView);
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ImageHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
