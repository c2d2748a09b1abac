/*
 * Flies a snapshot of a view toward a point in the window with a shrinking scale animation, then
 * removes the snapshot, and can also shake a view with a short rotation. The view-target overload
 * finds the target's center in window coordinates and passes it to the point overload. That
 * overload copies the source view into a bitmap, lays an ImageView copy over it in the decor view,
 * and scales the copy around a pivot placed on the target point. The single listener field is read
 * only when the callbacks fire, so setting it later still affects an animation already running.
 */
package com.module.store.product.detail.skuinfo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.module.store.view.animation.CustomRotateAnim;

public class ShopCartAnimHelper {

    private ViewGroup animView;

    private long animTime = 800;

    /**
     * 一个view(tagView)移动到另外一个view(toView)的位置，后销毁
     *
     * @param activity
     * @param tagView
     * @param toView
     */
    public void animToTagOnWindows(final Activity activity, View tagView, View toView, float toScale) {
        int[] loc = new int[2];
        toView.getLocationInWindow(loc);
        // Center is the window position plus half the measured size; a target at (100, 200) that
        // is 40 by 60 gives (120, 230).
        int toX = (int) (loc[0] + toView.getMeasuredWidth() / 2f);
        int toY = (int) (loc[1] + toView.getMeasuredHeight() / 2f);
        animToTagOnWindows(activity, tagView, toX, toY, toScale);
    }

    /**
     * 一个view(tagView)移动到指定的中心点位置，后销毁
     *
     * @param activity
     * @param tagView
     */
    public void animToTagOnWindows(final Activity activity, View tagView, int toCenterX, int toCenterY, float toScale) {
        int[] loc = new int[2];
        tagView.getLocationInWindow(loc);
        // The pivot is the target point as a fraction of the source size; a source at x 50 with
        // width 100 and a target at 250 gives px 2.0, which is 200 px past the left edge, exactly
        // on the target. Scaling toward that pivot makes the copy appear to travel there.
        float px = (float) (toCenterX - loc[0]) * 1.0f / tagView.getMeasuredWidth();
        float py = (float) (toCenterY - loc[1]) * 1.0f / tagView.getMeasuredHeight();
        // RELATIVE_TO_SELF is measured against the copy, which is given the source's measured size
        // below, so px and py computed from tagView still fit.
        ScaleAnimation animation = new ScaleAnimation(1.0f, toScale, 1.0f, toScale, ScaleAnimation.RELATIVE_TO_SELF, px, ScaleAnimation.RELATIVE_TO_SELF, py);
        final ImageView tempMoveView = new ImageView(activity);
        tempMoveView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The snapshot is the source view's drawing cache.
        final Bitmap tempBm = getViewBitmap(tagView);
        tempMoveView.setImageBitmap(tempBm);
        FrameLayout.LayoutParams frameLayout = new FrameLayout.LayoutParams(tagView.getMeasuredWidth(), tagView.getMeasuredHeight());
        // The left and top margins put the copy exactly over the source, since the decor view's
        // origin is the window origin used by getLocationInWindow.
        frameLayout.setMargins(loc[0], loc[1], loc[0] + tagView.getMeasuredWidth(), loc[1] + tagView.getMeasuredHeight());
        tempMoveView.setLayoutParams(frameLayout);
        // The decor view is cast to FrameLayout so that the FrameLayout margins above position the
        // copy.
        final FrameLayout frameLayout1 = (FrameLayout) activity.getWindow().getDecorView().getRootView();
        frameLayout1.addView(tempMoveView);
        animation.setDuration(500);
        // Fill-after keeps the shrunken final frame so the copy does not jump back to full size
        // before onAnimationEnd removes it.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (mListener != null) {
                    mListener.onAnimStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The copy is removed from the decor view before the listener hears of the end.
                frameLayout1.removeView(tempMoveView);
                if (mListener != null) {
                    mListener.onAnimEnd(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        tempMoveView.startAnimation(animation);
    }

    /**
     * Returns null for a null view; otherwise it turns on and builds the view's drawing cache and
     * hands back that cached bitmap, leaving the cache enabled.
     */
    public Bitmap getViewBitmap(View v) {
        if (v == null) {
            return null;
        }
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        return v.getDrawingCache();
    }


    /**
     * 摇动动画
     */
    public void shakeAnima(View animaView) {
        CustomRotateAnim rotateAnim = CustomRotateAnim.getCustomRotateAnim();
        rotateAnim.setDuration(200);
        // A repeat count of 1 plays the 200 ms rotation twice, about 400 ms in all.
        rotateAnim.setRepeatCount(1);
        rotateAnim.setInterpolator(new LinearInterpolator());
        animaView.startAnimation(rotateAnim);
    }


    private AnimListener mListener;

    public void setAnimListener(AnimListener listener) {
        this.mListener = listener;
    }

    /**
     * Only the fly animation reports here; shakeAnima calls neither method.
     */
    public interface AnimListener {

        void onAnimStart(Animation animation);

        void onAnimEnd(Animation animation);
    }
}
