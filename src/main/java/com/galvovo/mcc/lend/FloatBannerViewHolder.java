/*
 * Makes a floating banner image draggable inside a bounded rectangle and binds it to banner data.
 * Each constructor sets the bounds and then calls initRewardTask. initRewardTask narrows the
 * horizontal bounds by 10dp and installs a touch listener. The listener drags the view, tells taps
 * apart from drags, and snaps the view to the nearer side on release. setData hides the view for
 * null data. Otherwise it wires a debounced click that records an event and routes the jump
 * command, and shows the view once the bitmap loads.
 */
package com.galvovo.mcc.lend;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.main.app.R;
import com.common.BuriedPointCount;
import com.common.router.CommandRouter;
import com.common.repository.http.entity.app.FloatBannerInfoBean;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.utils.ConvertUtil;
import com.framework.utils.ViewUtil;
import com.common.util.Tool;
import com.framework.page.Page;
import com.lib.image.loader.glide.GlideImageLoader;

public class FloatBannerViewHolder {
    private Page page;
    private ImageView float_View;
    /**
     * Limits on the view's x and y; minX and maxX are each moved inward by 10dp in initRewardTask,
     * so the values set here are the outer edges.
     */
    private float minX = 0, minY = 0, maxX = 0, maxY = 0;

    public FloatBannerViewHolder(Page page, ImageView float_View) {
        this.page = page;
        this.float_View = float_View;
        // 上边界留出状态栏高度
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            // The top bound skips the status bar only above KITKAT; on older versions it stays 0.
            minY = Tool.getStatusBarHeight(page.context());
        }

        maxX = ViewUtil.getScreenWidth(page.context());
        maxY = ViewUtil.getScreenHeight(page.context());
        initRewardTask(float_View);
    }

    public FloatBannerViewHolder(Page page, ImageView float_View, float maxX, float maxY) {
        this.page = page;
        this.float_View = float_View;
        // 上边界留出状态栏高度
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            minY = Tool.getStatusBarHeight(page.context());
        }
        this.maxX = maxX;
        this.maxY = maxY;
        // A zero maxX or maxY falls back to the screen width or height.
        if (maxX == 0) {
            this.maxX = ViewUtil.getScreenWidth(page.context());
        }
        if (maxY == 0) {
            this.maxY = ViewUtil.getScreenHeight(page.context());
        }
        initRewardTask(float_View);
    }

    /**
     * Takes all four bounds as given, with no status-bar offset and no zero fallback.
     */
    public FloatBannerViewHolder(Page page, ImageView float_View, float minX, float minY, float maxX, float maxY) {
        this.page = page;
        this.float_View = float_View;
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
        initRewardTask(float_View);
    }


    public void setData(final FloatBannerInfoBean beans) {
        if (beans == null) {
            // A click listener attached by an earlier non-null call stays attached.
            float_View.setVisibility(View.GONE);
        } else {

            float_View.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    BuriedPointCount.sendEvent(R.array.bpc_homeQuota, null, null, "");

                    String jumpData = beans.getJump();
                    if (!TextUtils.isEmpty(jumpData)) {
                        // The event is recorded on every click, but only a non-empty jump string
                        // is routed.
                        CommandRouter.convert(jumpData).request().setPage(page).router();
                    }

                }
            });

            GlideImageLoader.loadImageViewBitmapAndFitCenter(page, beans.getImg_url(), new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    float_View.setImageBitmap(resource);
                    // The view becomes visible only in onResourceReady, so a failed load leaves
                    // its visibility unchanged.
                    float_View.setVisibility(View.VISIBLE);
                }
            });
        }

    }


    private void initRewardTask(final View tv) {
        // Example: 10dp at density 3 is 30px, so on a 1080px-wide screen the horizontal range
        // becomes 30 to 1050.
        minX = minX + ConvertUtil.dip2px(page.context(), 10);
        maxX = maxX - ConvertUtil.dip2px(page.context(), 10);
        tv.setOnTouchListener(new View.OnTouchListener() {
            float downY = 0, moveY = 0, oldY = 0;
            float downX = 0, moveX = 0, oldX = 0;
            long oldTime = 0;
            private boolean isMove = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getRawY();
                        oldY = tv.getY();
                        downX = event.getRawX();
                        oldX = tv.getX();
                        oldTime = System.currentTimeMillis();
                        isMove = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        moveY = event.getRawY();
                        moveX = event.getRawX();
                        // Candidate position is the view's current position plus the pointer
                        // travel since the last accepted point.
                        float tempMoveY = tv.getY() + (moveY - downY);
                        float tempMoveX = tv.getX() + (moveX - downX);
                        //移动超过5dp就不能进行点击
                        if (Math.abs(tempMoveY - oldY) > ConvertUtil.dip2px(page.context(), 5) || Math.abs(tempMoveX - oldX) > ConvertUtil.dip2px(page.context(), 5)) {
                            // isMove stays true until the next ACTION_DOWN, so once a gesture
                            // passes the 5dp slop it cannot end as a tap.
                            isMove = true;
                        }
                        if (isMove) {
                            //防止图标移动到屏幕外
                            if (tempMoveY > minY && tempMoveY + tv.getHeight() < maxY) {
                                tv.setY(tempMoveY);
                                // downY advances only when the move is accepted, so a rejected
                                // step's pointer travel is kept and counted in the next delta.
                                downY = moveY;
                            }
                            //防止图标移动到屏幕外
                            if (tempMoveX > minX && tempMoveX + tv.getWidth() < maxX) {
                                tv.setX(tempMoveX);
                                downX = moveX;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // A tap is no drag and a release within 300ms; performClick then fires the
                        // click listener set in setData.
                        if (!isMove && System.currentTimeMillis() - oldTime < 300) {
                            tv.performClick();
                        }
                        // 只有X移动
                        if (tv.getX() + tv.getWidth() / 2 < (minX + maxX) / 2) {
                            tv.setX(minX);
                        } else {
                            tv.setX(maxX - tv.getWidth());
                        }
                        break;
                }
                // Every event is consumed, so clicks only come from the performClick call above.
                return true;
            }

        });
    }

}
