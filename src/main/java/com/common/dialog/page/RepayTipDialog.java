/*
 * A repayment reminder popup with an HTML title and message, a close button, and a button that
 * opens a web page. builder() must run first because it inflates the layout and creates the
 * Dialog; setData and setOnClick then use the views it found. The back key closes the popup, but a
 * touch outside it does not.
 */
package com.common.dialog.page;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.TextView;

import com.common.webview.page.WebViewActivity;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.utils.ConvertUtil;
import com.main.app.R;

/**
 * 还款提醒对话框
 */

public class RepayTipDialog {

    private Context context;
    private Dialog dialog;
    private TextView txt_title;
    private TextView txt_msg;
    private TextView btn_right, btn_left;
    /**
     * Captured in the constructor so that builder() can size the view to the screen width minus
     * 30dp.
     */
    private Display display;

    public RepayTipDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public RepayTipDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.repay_tip_dialog, null);
        // 调整dialog背景大小
        view.setMinimumWidth((display.getWidth() - ConvertUtil.dip2px(context, 30)));
        txt_title = (TextView) view.findViewById(R.id.title_tv);
        txt_msg = (TextView) view.findViewById(R.id.conten_tv);
        btn_left = (TextView) view.findViewById(R.id.btn_left);
        btn_right = (TextView) view.findViewById(R.id.btn_right);
        dialog = new Dialog(context, com.common.R.style.AlertDialogStyle);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        return this;
    }

    public RepayTipDialog setData(String title, String msg) {
        // Both strings are parsed as HTML, so markup in the given text is rendered rather than
        // shown literally.
        this.txt_title.setText(Html.fromHtml(title));
        this.txt_msg.setText(Html.fromHtml(msg));
        return this;
    }


    /**
     * Until this is called, neither button has a listener.
     */
    public RepayTipDialog setOnClick(final String orderurl) {

        btn_left.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        btn_right.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Only http or https URLs open the web page; any other value just dismisses. For
                // example, an empty string closes the dialog without navigating.
                if (URLUtil.isNetworkUrl(orderurl)) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", orderurl);
                    context.startActivity(intent);
                }
                dismiss();
            }
        });
        return this;
    }

    /**
     * show and dismiss both check the current state, so a repeated call does nothing and the
     * dismiss listener fires once per close.
     */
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

    public RepayTipDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        if (dialog != null) {
            dialog.setOnDismissListener(onDismissListener);
        }
        return this;
    }
}
