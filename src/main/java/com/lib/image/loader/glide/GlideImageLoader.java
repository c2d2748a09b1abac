/*
 * Builds Glide requests for image views and custom targets through one shared path. load picks the
 * request manager from the page's context, or from the view's when no page is given, and returns
 * null to skip the call. model wraps remote URLs with the stored headers. Each public method then
 * adds its scaling, placeholder and error images before calling into(). Every request caches the
 * source data on disk. The header map is static and shared by every call, so init should run
 * before the first remote load.
 */
package com.lib.image.loader.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.framework.page.Page;
import com.framework.utils.ConvertUtil;
import com.framework.utils.ViewUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Image loading over Glide. Remote (http/https) images are requested with the headers given to
 * init. Nothing is loaded for a page that is already finished. A resource id of -1 (or 0) means
 * "no placeholder / error image".
 */
public class GlideImageLoader {

    /**
     * Corner radius for loadImageCorner in dp, converted to pixels on each call with the view's
     * context.
     */
    private static final int CORNER_DP = 4;

    /**
     * Read by model on every remote request, and replaced as a whole by init.
     */
    private static final Map<String, String> HEADERS = new HashMap<>();

    /**
     * Headers sent with every remote image request (e.g. User-Agent).
     */
    public static void init(Map<String, String> headers) {
        // Clearing first makes init a full replacement. After init(null) no headers are stored, so
        // URLs then go to Glide as plain strings.
        HEADERS.clear();
        if (headers != null) {
            HEADERS.putAll(headers);
        }
    }

    public static void clearMemory(Context context) {
        Glide.get(context).clearMemory();
    }

    public static void trimMemory(Context context, int level) {
        Glide.get(context).trimMemory(level);
    }

    public static void loadImageView(Page page, String url, ImageView imageView) {
        DrawableTypeRequest<Object> request = load(page, imageView, url);
        if (request != null) {
            // SOURCE caches the downloaded original rather than the resized result, so the same
            // URL loaded with different scaling reuses one disk entry.
            request.diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        }
    }

    public static void loadImageViewFitCenter(Page page, String url, ImageView imageView) {
        DrawableTypeRequest<Object> request = load(page, imageView, url);
        if (request != null) {
            request.fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        }
    }

    public static void loadImageViewCrop(Page page, String url, ImageView imageView) {
        DrawableTypeRequest<Object> request = load(page, imageView, url);
        if (request != null) {
            request.centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        }
    }

    public static void loadImageViewAndError(Page page, String url, ImageView imageView, int errorResId) {
        DrawableTypeRequest<Object> request = load(page, imageView, url);
        if (request != null) {
            if (hasRes(errorResId)) {
                request.error(errorResId);
            }
            request.diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        }
    }

    /**
     * Shows placeholderResId while loading and errorResId when the load fails.
     */
    public static void loadImageViewWithLoadingAndError(Page page, String url, ImageView imageView, int placeholderResId, int errorResId) {
        DrawableTypeRequest<Object> request = load(page, imageView, url);
        if (request != null) {
            if (hasRes(placeholderResId)) {
                request.placeholder(placeholderResId);
            }
            if (hasRes(errorResId)) {
                request.error(errorResId);
            }
            request.diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        }
    }

    /**
     * Fit-centre load showing placeholderResId while loading and on failure.
     */
    public static void loadImageViewWithLoadingAndFitCenter(Page page, String url, ImageView imageView, int placeholderResId) {
        DrawableTypeRequest<Object> request = load(page, imageView, url);
        if (request != null) {
            if (hasRes(placeholderResId)) {
                request.placeholder(placeholderResId).error(placeholderResId);
            }
            request.fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        }
    }

    /**
     * Like loadImageViewWithLoadingAndFitCenter, without fitting.
     */
    public static void loadImage(Page page, String url, ImageView imageView, int placeholderResId) {
        DrawableTypeRequest<Object> request = load(page, imageView, url);
        if (request != null) {
            if (hasRes(placeholderResId)) {
                request.placeholder(placeholderResId).error(placeholderResId);
            }
            request.diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        }
    }

    /**
     * Centre-cropped with rounded corners; placeholderResId while loading and on failure.
     */
    public static void loadImageCorner(Page page, String url, ImageView imageView, int placeholderResId) {
        DrawableTypeRequest<Object> request = load(page, imageView, url);
        if (request != null) {
            Context context = imageView.getContext();
            if (hasRes(placeholderResId)) {
                request.placeholder(placeholderResId).error(placeholderResId);
            }
            // CenterCrop runs first, so the corners are rounded on the cropped picture at the
            // view's size rather than on the full source.
            request.transform(new CenterCrop(context), new CornerTransform(context, ConvertUtil.dip2px(context, CORNER_DP)))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        }
    }

    /**
     * Plays an animated GIF.
     */
    public static void loadImageViewDynamicGif(Page page, String url, ImageView imageView) {
        DrawableTypeRequest<Object> request = load(page, imageView, url);
        if (request != null) {
            request.asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        }
    }

    /**
     * Hands the loaded drawable to target (e.g. to use it as a background).
     */
    public static void loadImageViewContent(Page page, String url, SimpleTarget<GlideDrawable> target) {
        // No view is passed, so a null page gives no request and the target is never called.
        DrawableTypeRequest<Object> request = load(page, null, url);
        if (request != null) {
            request.diskCacheStrategy(DiskCacheStrategy.SOURCE).into(target);
        }
    }

    /**
     * Hands the loaded picture, as a fit-centre bitmap, to target.
     */
    public static void loadImageViewBitmapAndFitCenter(Page page, String url, SimpleTarget<Bitmap> target) {
        DrawableTypeRequest<Object> request = load(page, null, url);
        if (request != null) {
            // asBitmap decodes a still bitmap, so an animated GIF yields its first frame.
            request.asBitmap().fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(target);
        }
    }

    /**
     * A request for url in the page's (or the view's) context; null when the page is finished.
     */
    private static DrawableTypeRequest<Object> load(Page page, ImageView imageView, String url) {
        RequestManager manager;
        if (page != null) {
            // Returning null here makes every public caller skip the load.
            if (ViewUtil.isFinished(page)) {
                return null;
            }
            // A given page always takes precedence over the view, so the request follows the
            // page's context.
            manager = Glide.with(page.context());
        } else if (imageView != null) {
            manager = Glide.with(imageView.getContext());
        } else {
            return null;
        }
        // url may be null here; it is handed to Glide unchanged.
        return manager.load(model(url));
    }

    private static Object model(String url) {
        if (url != null && (url.startsWith("http://") || url.startsWith("https://")) && !HEADERS.isEmpty()) {
            LazyHeaders.Builder headers = new LazyHeaders.Builder();
            for (Map.Entry<String, String> header : HEADERS.entrySet()) {
                // Entries with a null key or value are left out of the request.
                if (header.getKey() != null && header.getValue() != null) {
                    headers.addHeader(header.getKey(), header.getValue());
                }
            }
            return new GlideUrl(url, headers.build());
        }
        return url;
    }

    private static boolean hasRes(int resId) {
        // 0 is never a valid Android resource id, and -1 is treated as the same sentinel.
        return resId != -1 && resId != 0;
    }
}
