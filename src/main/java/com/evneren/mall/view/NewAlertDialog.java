/*
 * Builds a centered confirmation dialog with a message and up to two buttons, configured through
 * chained setters. The order of calls is fixed: construct with a Page, call builder(), then any
 * setters, then show(). The setters set text, colors and listeners and record in flags which
 * buttons were requested. show() runs setLayout(), which reads those flags to choose which buttons
 * become visible and which background selectors they use. Every button click runs its optional
 * listener and then dismisses the dialog.
 */
package com.evneren.mall.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galvovo.mcc.R;
import com.galvovo.utils.ConvertUtil;
import com.welriza.framework.Page;

public class NewAlertDialog {
    @BindView(R.id.txt_msg)
    TextView txtMsg;
    @BindView(R.id.btn_neg)
    Button btnNeg;
    @BindView(R.id.btn_pos)
    Button btnPos;
    @BindView(R.id.img_line)
    ImageView imgLine;

    private Page page;
    private Dialog dialog;
    private Display display;
    private View root;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    /**
     * Only the default display is captured here. builder() must run before any setter or show(),
     * because until then the view fields and the dialog are null.
     */
    public NewAlertDialog(Page page) {
        this.page = page;
        WindowManager windowManager = (WindowManager) page.context()
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Inflates new_alert_dialog, binds its views, and sets the root's minimum width to the display
     * width minus ConvertUtil.dip2px(context, 60F). For example, a 1080 px display with dip2px
     * returning 180 gives a minimum width of 900 px. The root is then wrapped in a Dialog styled
     * with AlertDialogStyle.
     */
    public NewAlertDialog builder() {
        // 获取Dialog布局
        root = LayoutInflater.from(page.context()).inflate(R.layout.new_alert_dialog, null);
        // 绑定控件
        ButterKnife.bind(this, root);
        // 定义Dialog布局和参数
        root.setMinimumWidth(display.getWidth() - ConvertUtil.dip2px(page.context(), 60F));

        dialog = new Dialog(page.context(), R.style.AlertDialogStyle);
        // 点击空白区域不隐藏对话框
        dialog.setCancelable(false);
        // Together with setCancelable(false) above, neither the back key nor an outside tap closes
        // the dialog. Only a button click or an explicit call changes that.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        return this;
    }

    /**
     * 设置显示内容，不设置默认无内容
     */
    public NewAlertDialog setMsg(String msg) {
        showMsg = true;
        if ("".equals(msg)) {
            txtMsg.setText("");
        } else {
            txtMsg.setText(msg);
        }
        return this;
    }

    public NewAlertDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /**
     * 设置"确定"按钮的文字颜色
     */
    public NewAlertDialog setPositiveColor(int Color) {
        // Color is treated as a color resource id and resolved through the resources. setMsgColor
        // and the four-argument setNegativeButton instead take a ready color value.
        btnPos.setTextColor(page.context().getResources().getColor(Color));
        return this;
    }
    public NewAlertDialog setPositiveBold() {
        btnPos.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        return this;
    }
    public NewAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        // Only an empty string falls back to the default label. null is passed to setText as is.
        if ("".equals(text)) {
            btnPos.setText("确定");
        } else {
            btnPos.setText(text);
        }
        // This replaces any earlier listener on btnPos and always dismisses after the caller's
        // listener runs, so the listener cannot keep the dialog open.
        btnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(listener!=null){
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * 设置"取消"按钮的文字颜色
     */
    public NewAlertDialog setNegativeColor(int Color) {
        btnNeg.setTextColor(page.context().getResources().getColor(Color));
        return this;
    }
    public NewAlertDialog setNegativeBold() {
        btnNeg.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        return this;
    }

    /**
     * 设置"取消"按钮的点击监听
     */
    public NewAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        if ("".equals(text)) {
            btnNeg.setText("取消");
        } else {
            btnNeg.setText(text);
        }
        btnNeg.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(listener!=null){
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public NewAlertDialog setNegativeButton(String text,boolean isBlod,int color, final View.OnClickListener listener) {
        showNegBtn = true;
        if ("".equals(text)) {
            btnNeg.setText("取消");
        } else {
            btnNeg.setText(text);
        }
        // With isBlod true, the current typeface is left unchanged rather than forced to bold.
        // false resets it to the plain default.
        if(!isBlod)
            btnNeg.setTypeface(Typeface.DEFAULT);
        btnNeg.setTextColor(color);
        btnNeg.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(listener!=null){
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Runs from show(), after all setters, so it reflects every earlier call. It only ever makes
     * views visible and never hides one, so an unrequested button keeps the visibility set in the
     * layout.
     */
    private void setLayout() {
        // With no button requested, btnPos becomes a plain 确定 button whose click only dismisses,
        // so the dialog still has a way to close.
        if (!showPosBtn && !showNegBtn) {
            btnPos.setText("确定");
            btnPos.setVisibility(View.VISIBLE);
            btnPos.setBackgroundResource(R.drawable.alertdialog_single_selector);
            btnPos.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    dialog.dismiss();
                }
            });
        }

        // When both buttons are requested, they get the left and right selectors, and the divider
        // image between them is shown.
        if (showPosBtn && showNegBtn) {
            btnPos.setVisibility(View.VISIBLE);
            btnPos.setBackgroundResource(R.drawable.alertdialog_right_selector);
            btnNeg.setVisibility(View.VISIBLE);
            btnNeg.setBackgroundResource(R.drawable.alertdialog_left_selector);
            imgLine.setVisibility(View.VISIBLE);
        }

        if (showPosBtn && !showNegBtn) {
            btnPos.setVisibility(View.VISIBLE);
            btnPos.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }

        if (!showPosBtn && showNegBtn) {
            btnNeg.setVisibility(View.VISIBLE);
            btnNeg.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
    }

    public NewAlertDialog setMsgBlod(boolean isBlod){
        txtMsg.setTypeface(Typeface.DEFAULT, isBlod?Typeface.BOLD:Typeface.NORMAL);
        return this;
    }
    public NewAlertDialog setMsgColor(@ColorInt int color){
        txtMsg.setTextColor(color);
        return this;
    }

    public void show() {
        setLayout();
        dialog.show();
        // The dialog is shown first. It is then handed to the GrowingIO agent when isRightClass
        // matches the Dialog.show() signature.
        if (VdsAgent.isRightClass("android/app/Dialog", "show", "()V", "android/app/Dialog")) {
            VdsAgent.showDialog(dialog);
        }
    }

    public boolean isShowing(){
        return dialog!=null &&dialog.isShowing();
    }

    public NewAlertDialog setcCancelLisenter(DialogInterface.OnCancelListener cancelListener){
        // Before builder() the listener is dropped silently. Because builder() disables
        // cancelling, the listener fires only after setCancelable(true) or an explicit cancel.
        if(dialog!=null)
            dialog.setOnCancelListener(cancelListener);
        return this;
    }
}
