package com.framework.component.ui.dailog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.framework.utils.ConvertUtil;
import com.framework.utils.StringUtil;
import com.main.app.R;

/**
 * A centred message dialog with an optional title and up to two buttons (negative left, positive
 * right). Call builder() first, then the setters, then show(). Each button closes the dialog after
 * running its listener. Without any button a "确定" button that only closes is shown.
 */
public class AlertDialog {

    private final Context context;
    private Dialog dialog;
    private LinearLayout root;
    private TextView titleText;
    private TextView msgText;
    private Button negativeButton;
    private Button positiveButton;
    private View buttonLine;

    private boolean showTitle;
    private boolean showMsg;
    private boolean showPositive;
    private boolean showNegative;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.fw_alert_dialog, null);
        root = (LinearLayout) view.findViewById(R.id.fw_alert_root);
        titleText = (TextView) view.findViewById(R.id.fw_alert_title);
        msgText = (TextView) view.findViewById(R.id.fw_alert_msg);
        negativeButton = (Button) view.findViewById(R.id.fw_alert_negative);
        positiveButton = (Button) view.findViewById(R.id.fw_alert_positive);
        buttonLine = view.findViewById(R.id.fw_alert_button_line);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // 85% of the screen width.
        int width = (int) (ConvertUtil.getScreenWidth(context) * 0.85f);
        root.setLayoutParams(new FrameLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public AlertDialog setTitle(CharSequence title) {
        showTitle = true;
        titleText.setText(title);
        return this;
    }

    public AlertDialog setMsg(CharSequence msg) {
        showMsg = true;
        msgText.setText(msg);
        return this;
    }

    /**
     * Title given as HTML.
     */
    public AlertDialog setHtmlTitle(String title) {
        return setTitle(StringUtil.getHtml(title));
    }

    /**
     * Message given as HTML.
     */
    public AlertDialog setHtmlMsg(String msg) {
        return setMsg(StringUtil.getHtml(msg));
    }

    public AlertDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public AlertDialog setPositiveButton(CharSequence text, final View.OnClickListener listener) {
        showPositive = true;
        bindButton(positiveButton, text, listener);
        return this;
    }

    public AlertDialog setNegativeButton(CharSequence text, final View.OnClickListener listener) {
        showNegative = true;
        bindButton(negativeButton, text, listener);
        return this;
    }

    /**
     * Positive button with its text given as HTML.
     */
    public AlertDialog setHtmlPositiveButton(String text, View.OnClickListener listener) {
        return setPositiveButton(StringUtil.getHtml(text), listener);
    }

    /**
     * Negative button with its text given as HTML.
     */
    public AlertDialog setHtmlNegativeButton(String text, View.OnClickListener listener) {
        return setNegativeButton(StringUtil.getHtml(text), listener);
    }

    /**
     * Negative button with its text colour (a colour value, not a resource) and boldness.
     */
    public AlertDialog setNegativeButton(CharSequence text, boolean bold, int color, final View.OnClickListener listener) {
        setNegativeButton(text, listener);
        negativeButton.setTextColor(color);
        negativeButton.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return this;
    }

    /**
     * Text colour of the positive button, from a colour resource.
     */
    public AlertDialog setPositiveColor(int colorRes) {
        positiveButton.setTextColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    /**
     * Text colour of the negative button, from a colour resource.
     */
    public AlertDialog setNegativeColor(int colorRes) {
        negativeButton.setTextColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    public AlertDialog setPositiveBold() {
        positiveButton.setTypeface(Typeface.DEFAULT_BOLD);
        return this;
    }

    private void bindButton(Button button, CharSequence text, final View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
    }

    private void setLayout() {
        titleText.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        msgText.setVisibility(showMsg ? View.VISIBLE : View.GONE);
        if (!showPositive && !showNegative) {
            setPositiveButton("确定", null);
        }
        positiveButton.setVisibility(showPositive ? View.VISIBLE : View.GONE);
        negativeButton.setVisibility(showNegative ? View.VISIBLE : View.GONE);
        buttonLine.setVisibility(showPositive && showNegative ? View.VISIBLE : View.GONE);
    }

    public void show() {
        setLayout();
        dialog.show();
    }
}
