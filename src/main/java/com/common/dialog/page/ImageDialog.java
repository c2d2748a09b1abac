/*
 * Shows a centered, non-cancelable image popup for a home-page hint, built around a Page that
 * supplies the context and the image loading. builder() must be called before setData or
 * setOnDismissListener, because it creates the dialog and finds the views. setData loads the image
 * and also shows the dialog once the image is ready. Tapping the image sends a click event and
 * routes the hint's jump command; tapping the close icon only dismisses.
 */
package com.common.dialog.page;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.base.bi.BiEvent;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.repository.http.entity.app.IndexActivityHintResponseBean;
import com.common.router.CommandRequest;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.page.Page;
import com.framework.utils.ConvertUtil;
import com.framework.utils.StringUtil;
import com.lib.image.loader.glide.GlideImageLoader;

public class ImageDialog {
    private Page page;
    private Display display;
    private Dialog dialog;
    private ImageView iv_activity;
    private ImageView img_cloose;
    /**
     * Hint data read by the image click handler; it stays null until setData receives a non-null
     * bean.
     */
    private IndexActivityHintResponseBean data;

    public ImageDialog(Page page) {
        this.page = page;
        // The default display is captured once so that builder() can size the content view to the
        // screen width minus 30dp.
        WindowManager windowManager = (WindowManager) page.context().getSystemService(page.context().WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ImageDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(page.context()).inflate(com.main.app.R.layout.main_activity_hint_dialog, null);
        // 调整dialog背景大小
        view.setMinimumWidth((display.getWidth() - ConvertUtil.dip2px(page.context(), 30)));
        iv_activity = (ImageView) view.findViewById(com.main.app.R.id.iv_activity);
        img_cloose = (ImageView) view.findViewById(com.main.app.R.id.img_cloose);
        dialog = new Dialog(page.context(), com.common.R.style.ActionSheetDialogStyle);
        initClick();
        // Back presses and outside touches do not close the dialog, so only the two click handlers
        // in initClick dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        return this;
    }

    public void setData(IndexActivityHintResponseBean hintResponseBean) {
        if (null != hintResponseBean) {
            this.data = hintResponseBean;
            // The image is first fetched into a target to confirm it loads, then loaded again into
            // the ImageView and the dialog is shown. If the load fails, nothing is shown from this
            // path.
            GlideImageLoader.loadImageViewContent(page, data.getImage_url(), new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    GlideImageLoader.loadImageView(page, data.getImage_url(), iv_activity);
                        // show() ignores a dialog that is already visible, so an earlier show by
                        // the caller is not repeated.
                        show();
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                    super.onLoadCleared(placeholder);
                }

            });
        }
    }

    /**
     * Must run after builder() has found the views; called earlier, it would dereference null
     * image views.
     */
    public void initClick() {
        iv_activity.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // A click with no data or a blank jump does nothing and leaves the dialog open.
                if (data != null && !StringUtil.isBlank(data.getJump())) {
                    new BiEvent.Builder("homepage").setClickType("click").setBottonType("hovers").setBottonTitle("").send(page);
                    new CommandRequest(data.getJump()).setPage(page).router();
                    dismiss();
                }
            }
        });

        img_cloose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });

    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public ImageDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        if (dialog != null) {
            dialog.setOnDismissListener(onDismissListener);
        }
        return this;
    }
}
