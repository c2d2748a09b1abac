/*
 * Loads images for Weex image components through Glide. setImage returns early when the view's
 * Activity is finished; otherwise getPriority maps the Weex image quality to a Glide request
 * priority and the URL is loaded straight into the view. The strategy argument is never read.
 */
package com.base.weex.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.framework.utils.ViewUtil;
import com.socks.library.KLog;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

/**
 * 图片加载
 */

public class WeexImageAdapter implements IWXImgLoaderAdapter {

    @Override
    public void setImage(final String originUrl, final ImageView view,
                         WXImageQuality quality, final WXImageStrategy strategy) {
        // The view's context is cast to Activity, so the image view must sit directly in an
        // Activity. A finished Activity returns before Glide is used.
        Activity activity = (Activity) view.getContext();
        if (ViewUtil.isFinished(activity)) {
            KLog.d("activity is destroy...");
            return ;
        }

        Priority priority = getPriority(quality);
        Glide.with(view.getContext()).load(originUrl)
                .priority(priority)
                .into(view);
    }

    /**
     * Quality only sets the load order, not the resolution. LOW, NORMAL and HIGH map to the Glide
     * priority of the same name, ORIGINAL maps to IMMEDIATE, and AUTO, null or any other value map
     * to NORMAL.
     */
    private Priority getPriority(WXImageQuality quality) {
        Priority priority;
        if (quality == null) {
            priority = Priority.NORMAL;
        } else {
            switch (quality) {
                case LOW:
                    priority = Priority.LOW;
                    break;
                case NORMAL:
                    priority = Priority.NORMAL;
                    break;
                case HIGH:
                    priority = Priority.HIGH;
                    break;
                case AUTO:
                    priority = Priority.NORMAL;
                    break;
                case ORIGINAL:
                    priority = Priority.IMMEDIATE;
                    break;
                default:
                    priority = Priority.NORMAL;
                    break;
            }
        }
        return priority;
    }
}
