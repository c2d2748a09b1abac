/*
 * Shows a centered image popup that the back key and outside taps cannot close, with its picture
 * and tap target taken from an IndexActivityHintResponseBean. The constructor captures the
 * display. builder() inflates the layout, finds the two image views, wires their clicks and
 * creates the Dialog, so it must run before setData(), show() or setOnDismissListener(), which all
 * use what it creates. setData() loads the image and calls show() once the bitmap is ready.
 * Closing happens through dismiss(), which the close icon or a routed jump triggers.
 */
package com.galvovo.mcc.main.advertisement;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.growingio.android.sdk.agent.VdsAgent;
import com.main.app.R;
import com.common.router.CommandRequest;
import com.common.repository.http.entity.app.IndexActivityHintResponseBean;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.utils.ConvertUtil;
import com.framework.utils.StringUtil;
import com.framework.page.Page;
import com.lib.image.loader.glide.GlideImageLoader;

public class IndexActivityDialog {

    private Page page;
    private Dialog dialog;
    /**
     * Default display of the window service, read once in the constructor; builder() uses its
     * width to size the content view.
     */
    private Display display;
    private ImageView img_cloose, iv_activity;

    /**
     * Last non-null bean passed to setData(); the image click reads its jump target, so taps do
     * nothing while it is still null.
     */
    private IndexActivityHintResponseBean data;

    public IndexActivityDialog(Page page) {
        this.page = page;
        WindowManager windowManager = (WindowManager) page.context().getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public IndexActivityDialog builder() {
        View view = LayoutInflater.from(page.context()).inflate(R.layout.main_activity_hint_dialog, null);
        // Minimum width is the screen width less 30dp converted by ConvertUtil.dip2px; e.g. if
        // that conversion gives 90 on a 1080-pixel display, the view is at least 990 pixels wide.
        view.setMinimumWidth(display.getWidth() - ConvertUtil.dip2px(page.context(), 30.0F));

        iv_activity = (ImageView) view.findViewById(R.id.iv_activity);
        img_cloose = (ImageView) view.findViewById(R.id.img_cloose);

        dialog = new Dialog(page.context(), R.style.ActionSheetDialogStyle);
        // Must follow the two findViewById calls, since initClick() attaches listeners to both
        // views.
        initClick();
        // With cancel and outside-touch cancel off, the dismiss() calls in the click listeners are
        // the only ways this class closes the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);

        return this;
    }

    public void setData(IndexActivityHintResponseBean data) {
        // A null bean is ignored: no image load, no show, and any previous data is kept.
        if (data != null) {
            this.data = data;
            GlideImageLoader.loadImageViewBitmapAndFitCenter(page, data.getImage_url(), new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    iv_activity.setImageBitmap(resource);
                    // show() skips the call while the dialog is already visible, so this is
                    // harmless when the caller showed it before the bitmap arrived.
                    show();
                    // Only the first VdsAgent.isRightClass check that returns true reports the
                    // show to VdsAgent; handled skips the remaining type checks.
                    boolean handled = false;
                    if (VdsAgent.isRightClass("com/galvovo/mcc/main/advertisement/IndexActivityDialog", "show", "()V",
                            "android/app/Dialog")) {
                        VdsAgent.showDialog((Dialog) (Object) IndexActivityDialog.this);
                        handled = true;
                    }
                    if (!handled && VdsAgent.isRightClass("com/galvovo/mcc/main/advertisement/IndexActivityDialog", "show",
                            "()V", "android/widget/Toast")) {
                        VdsAgent.showToast((Toast) (Object) IndexActivityDialog.this);
                        handled = true;
                    }
                    if (!handled && VdsAgent.isRightClass("com/galvovo/mcc/main/advertisement/IndexActivityDialog", "show",
                            "()V", "android/app/TimePickerDialog")) {
                        VdsAgent.showDialog((TimePickerDialog) (Object) IndexActivityDialog.this);
                        handled = true;
                    }
                    if (!handled && VdsAgent.isRightClass("com/galvovo/mcc/main/advertisement/IndexActivityDialog", "show",
                            "()V", "android/widget/PopupMenu")) {
                        VdsAgent.showPopupMenu((PopupMenu) (Object) IndexActivityDialog.this);
                    }
                }
            });
        }
    }

    public void initClick() {
        iv_activity.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // A blank or missing jump makes the tap a no-op; otherwise the jump is routed
                // through CommandRequest for this page and the dialog then closes, firing any
                // dismiss listener.
                if (data != null && !StringUtil.isBlank(data.getJump())) {
                    new CommandRequest<>(data.getJump()).setPage(page).router();
                    dismiss();
                }
            }
        });

        img_cloose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                dismiss();
            }
        });
    }

    public void show() {
        // Makes repeated calls a no-op while visible, and does nothing before builder() has
        // created the dialog.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
            if (VdsAgent.isRightClass("android/app/Dialog", "show", "()V", "android/app/Dialog")) {
                VdsAgent.showDialog(dialog);
            }
        }
    }

    public void dismiss() {
        // Does nothing when the dialog was never built or is already hidden, so a second close tap
        // is harmless.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public IndexActivityDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // Before builder() the listener is dropped because no dialog exists yet; the method still
        // returns this for chaining.
        if (dialog != null) {
            dialog.setOnDismissListener(listener);
        }
        return this;
    }
}
