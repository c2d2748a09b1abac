/*
 * Loads a set of images from URLs through Glide and hands them to a callback as one batch of
 * Drawables. loadImageFromInet starts one load per URL into the parallel drawables and isFinished
 * arrays. Each target marks its slot done on success, clear or failure. When every slot is done,
 * callBack reports either all drawables or a failure. Each call replaces the arrays, so only the
 * latest call's loads can report.
 */
package com.galvovo.mcc.main.tab;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.framework.page.Page;
import com.lib.image.loader.glide.GlideImageLoader;

public class TabBarImageLoader {

    public interface LoadImageCallBack{
        void onSuccess(Drawable[] drawables);
        void onFailure();
    }

    private Drawable[] drawables;
    private boolean[] isFinished;

    public TabBarImageLoader() {
    }

    public void loadImageFromInet(Page context, String[] dUrls, final LoadImageCallBack loadImageCallBack){
        // Null or empty input fails at once, before any load starts, and leaves the arrays from
        // any previous call in place.
        if (dUrls == null || dUrls.length == 0){
            loadImageCallBack.onFailure();
            return;
        }

        drawables = new Drawable[ dUrls.length ];
        isFinished = new boolean[ drawables.length ];
        // Captures this call's array so that targets from an earlier call see batch differ from
        // drawables and drop their results instead of writing into the new batch.
        final Drawable[] batch = drawables;
        for (int i = 0; i < drawables.length; i++) {
            final int index = i;
            GlideImageLoader.loadImageViewBitmapAndFitCenter(context, dUrls[i], new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    if (batch != drawables){
                        return;
                    }
                    isFinished[index] = true;
                    drawables[index] = new BitmapDrawable(resource);
                    if (isFinished()){
                        callBack(loadImageCallBack);
                    }
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                    if (batch != drawables){
                        return;
                    }
                    loadFailed(index,loadImageCallBack);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    if (batch != drawables){
                        return;
                    }
                    loadFailed(index,loadImageCallBack);
                }
            });
        }
    }

    /**
     * Marks a slot done without a drawable, so callBack later reports onFailure. A slot that is
     * already done, for example one cleared after success, is not counted again.
     */
    private void loadFailed(int index,LoadImageCallBack loadImageCallBack){
        if (isFinished[index]){
            return;
        }
        isFinished[index] = true;
        if (isFinished()){
            callBack(loadImageCallBack);
        }
    }

    /**
     * True only when every slot is flagged. The field starts null, so loadImageFromInet must have
     * allocated it first.
     */
    public boolean isFinished() {
        boolean flag = true;
        for (boolean b : isFinished) {
            if (!b){
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * A single null slot fails the whole batch. With three URLs where the second fails, onFailure
     * fires once, after all three have settled.
     */
    private void callBack(LoadImageCallBack loadImageCallBack){
        boolean flag = true;
        for (Drawable drawable : drawables) {
            if (drawable == null){
                flag = false;
            }
        }
        if (flag){
            loadImageCallBack.onSuccess(drawables);
        }else{
            loadImageCallBack.onFailure();
        }
    }
}
