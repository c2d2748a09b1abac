/*
 * Shows a styled dialog whose title, content, button labels and cancel-button visibility are set
 * through chainable setters, before or after the dialog is shown. Each setter stores its value in
 * a field and writes it to the view only once onCreate has looked the views up. onCreate then
 * replays the stored values, so calls made before show() still take effect. Clicks on both buttons
 * go to onClick, which hands the dialog to the matching listener or, when none is set, dismisses
 * it.
 */
package com.framework.component.ui.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.main.app.R;

/**
 * A centred dialog with a title, an optional content text, and a confirm and an optional cancel
 * button. A button without a click listener just closes the dialog.
 */
public class SweetAlertDialog extends Dialog implements View.OnClickListener {

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    private TextView titleText;
    private TextView contentText;
    private Button confirmButton;
    private Button cancelButton;

    private String title;
    private String content;
    /**
     * Default button labels, kept unless setConfirmText or setCancelText replaces them; onCreate
     * writes them to the buttons.
     */
    private String confirmText = "确定";
    private String cancelText = "取消";
    /**
     * False by default, so the cancel button stays hidden unless showCancelButton(true) is called.
     */
    private boolean showCancel;
    private OnSweetClickListener confirmListener;
    private OnSweetClickListener cancelListener;

    public SweetAlertDialog(Context context) {
        super(context, R.style.sweet_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fw_sweet_alert_dialog);
        titleText = (TextView) findViewById(R.id.fw_sweet_title);
        contentText = (TextView) findViewById(R.id.fw_sweet_content);
        confirmButton = (Button) findViewById(R.id.fw_sweet_confirm);
        cancelButton = (Button) findViewById(R.id.fw_sweet_cancel);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // Replays the values set before the views existed; each setter now finds its view non-null
        // and writes to it.
        setTitleText(title);
        setContentText(content);
        setConfirmText(confirmText);
        setCancelText(cancelText);
        showCancelButton(showCancel);
    }

    public SweetAlertDialog setTitleText(String text) {
        title = text;
        if (titleText != null && title != null) {
            titleText.setText(title);
        }
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        content = text;
        // A null text leaves the content view as the layout defines it; only non-null text makes
        // it visible.
        if (contentText != null && content != null) {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(content);
        }
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean show) {
        showCancel = show;
        if (cancelButton != null) {
            cancelButton.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        cancelText = text;
        if (cancelButton != null && cancelText != null) {
            cancelButton.setText(cancelText);
        }
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirmText = text;
        if (confirmButton != null && confirmText != null) {
            confirmButton.setText(confirmText);
        }
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Any view other than the confirm button counts as cancel. A listener that is set takes
        // over the click entirely, so it must call dismiss() itself if the dialog should close.
        OnSweetClickListener listener = v == confirmButton ? confirmListener : cancelListener;
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismiss();
        }
    }
}
