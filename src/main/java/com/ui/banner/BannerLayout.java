/*
 * Shows a list of image urls in a ViewPager built in code, with a row of dots laid over its bottom
 * edge. With two or more urls, the pager gets a large page count and starts near the middle, and
 * each position is taken modulo the url count so paging keeps cycling both ways. A self-reposting
 * runnable turns one page at a time while the view is attached. Page changes recolour the dots and
 * report the real index to the scroll listener; taps report it to the click listener.
 */
package com.ui.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.DrawableRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: one page per url, dots at the bottom, and automatic paging every few seconds
 * while it is on screen and has more than one image. Images are drawn by the ImageLoader.
 */
public class BannerLayout extends FrameLayout {

    private static final long AUTO_PLAY_DELAY = 3000;
    /**
     * Pages offered to the pager when there is more than one image, so it can keep turning.
     */
    private static final int LOOP_COUNT = 10000;

    public interface ImageLoader {
        /**
         * Called for each page built. The default resource id is passed along and is 0 when none
         * was set.
         */
        void displayImage(Context context, String path, ImageView imageView, @DrawableRes int defult_resourceId);
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    public interface ScrollLisenter {
        void onSelect(int position);
    }

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final List<String> urls = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerItemClickListener onBannerItemClickListener;
    private ScrollLisenter scrollLisenter;
    private int defult_resourceId;
    /**
     * Tracks window attachment so startAutoPlay, which setViewUrls also calls, schedules paging
     * only on an attached view.
     */
    private boolean attached;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            // Rechecks the count on every run and reposts itself, so paging continues until the
            // callback is removed or the list drops to one image or none.
            if (urls.size() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                postDelayed(this, AUTO_PLAY_DELAY);
            }
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(8);
        addView(indicator, indicatorParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int index = realPosition(position);
                updateIndicator(index);
                if (scrollLisenter != null) {
                    scrollLisenter.onSelect(index);
                }
            }
        });
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    public void setScrollLisenter(ScrollLisenter scrollLisenter) {
        this.scrollLisenter = scrollLisenter;
    }

    /**
     * Image shown while a page's image loads.
     */
    public void setDefult_resourceId(@DrawableRes int defult_resourceId) {
        this.defult_resourceId = defult_resourceId;
    }

    /**
     * Shows these images from the first one.
     */
    public void setViewUrls(List<String> viewUrls) {
        // Stops pending paging first, so a timer left from the old list cannot turn the new one.
        removeCallbacks(autoPlay);
        urls.clear();
        if (viewUrls != null) {
            urls.addAll(viewUrls);
        }
        buildIndicator();
        viewPager.setAdapter(new BannerAdapter());
        // Starts at the largest multiple of the url count not above LOOP_COUNT / 2, so the start
        // page maps to index 0 and there is room to page both ways. For 3 urls: 5000 % 3 = 2,
        // start = 4998, and 4998 % 3 = 0.
        int start = urls.size() > 1 ? (LOOP_COUNT / 2) - ((LOOP_COUNT / 2) % urls.size()) : 0;
        viewPager.setCurrentItem(start, false);
        updateIndicator(0);
        startAutoPlay();
    }

    private int realPosition(int position) {
        // Maps a pager position to a url index; for example position 4999 with 3 urls gives 1. An
        // empty list gives 0 instead of dividing by zero.
        return urls.isEmpty() ? 0 : position % urls.size();
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        // A single image or none gets no dots, and updateIndicator then has nothing to colour.
        if (urls.size() <= 1) {
            return;
        }
        for (int i = 0; i < urls.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            indicator.addView(dot, params);
        }
    }

    private void updateIndicator(int selected) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // The selected dot is opaque white and the rest are half-transparent white. A new
            // drawable is made for each dot on every change.
            shape.setColor(i == selected ? Color.WHITE : 0x80FFFFFF);
            indicator.getChildAt(i).setBackground(shape);
        }
    }

    private void startAutoPlay() {
        removeCallbacks(autoPlay);
        if (attached && urls.size() > 1) {
            postDelayed(autoPlay, AUTO_PLAY_DELAY);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared before the callback is removed, so a later startAutoPlay cannot post again while
        // detached.
        attached = false;
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        // Converts dp to px, rounding to the nearest pixel: 6 dp at density 2.75 is 16.5 + 0.5,
        // which truncates to 17.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // One image or none gives a plain count with no looping.
            return urls.size() > 1 ? LOOP_COUNT : urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The real index is captured, so clicks report 0 to size - 1 whatever pager position
            // the page sits at.
            final int index = realPosition(position);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The default image is set first, so it shows even without an ImageLoader until the
            // loader replaces it.
            if (defult_resourceId != 0) {
                imageView.setImageResource(defult_resourceId);
            }
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), urls.get(index), imageView, defult_resourceId);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBannerItemClickListener != null) {
                        onBannerItemClickListener.onItemClick(index);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // instantiateItem returns the ImageView itself as the page key, which matches the
            // identity test in isViewFromObject and lets it be removed directly.
            container.removeView((View) object);
        }
    }
}
