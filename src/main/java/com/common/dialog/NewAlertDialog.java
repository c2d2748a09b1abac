/*
 * Builds a centered alert with a message and up to two buttons on top of a Page's context, using a
 * fluent API. The constructor captures the default display, and builder() inflates the layout,
 * binds the message, both buttons and the divider through ButterKnife, and creates the Dialog.
 * builder() must therefore run before any setter that touches those views or the dialog. Setters
 * record which buttons were configured in showPosBtn and showNegBtn, and show() calls setLayout()
 * so those flags pick visibility and backgrounds just before the dialog appears.
 */
package com.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.R;
import com.framework.page.Page;
import com.framework.utils.ConvertUtil;

public class NewAlertDialog {

    @BindView(R.id.txt_msg)
    TextView txtMsg;
    @BindView(R.id.btn_neg)
    Button btnNeg;
    @BindView(R.id.btn_pos)
    Button btnPos;
    @BindView(R.id.img_line)
    ImageView imgLine;

    /**
     * Created only in builder(), so it is null until then; isShowing() and setcCancelLisenter()
     * check for that, while the other setters assume it exists.
     */
    private Dialog dialog;
    private Display display;
    private View root;

    private boolean showMsg = false;
    /**
     * Each flag is set by the matching button setter and read by setLayout() at show time; nothing
     * resets them, so a later show() keeps earlier choices.
     */
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;
    private Page page;

    public NewAlertDialog(Page page) {
        this.page = page;
        // The display is kept so builder() can size the dialog relative to the screen width.
        WindowManager windowManager = (WindowManager) page.context().getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    @SuppressWarnings("deprecation")
    public NewAlertDialog builder() {
        // 获取Dialog布局
        root = LayoutInflater.from(page.context()).inflate(com.main.app.R.layout.new_alert_dialog, null);
        // Fills the @BindView fields from the inflated root; every setter that touches txtMsg,
        // btnPos, btnNeg or imgLine depends on this having run.
        ButterKnife.bind(this, root);

        // 调整dialog背景大小
        root.setMinimumWidth(display.getWidth() - ConvertUtil.dip2px(page.context(), 60.0F));

        // 定义Dialog布局和参数
        dialog = new Dialog(page.context(), com.common.R.style.AlertDialogStyle);
        // Back press and outside taps do not close the dialog, so by default only the buttons do;
        // setCancelable(true) turns back press on again, while outside taps stay disabled.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(root);

        dialog.getWindow().setGravity(Gravity.CENTER);

        return this;
    }

    public NewAlertDialog setMsg(String msg) {
        showMsg = true;
        if ("".equals(msg)) {
            txtMsg.setText("");
        } else {
            txtMsg.setText(msg);
        }
        return this;
    }

    public NewAlertDialog setHtmlMsg(String msg) {
        showMsg = true;
        if ("".equals(msg)) {
            txtMsg.setText("");
        } else {
            txtMsg.setText(Html.fromHtml(msg));
        }
        return this;
    }

    public NewAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * color is a color resource id resolved through the page's resources, unlike the four-argument
     * setNegativeButton, which applies a ready color value directly.
     */
    public NewAlertDialog setPositiveColor(int color) {
        btnPos.setTextColor(page.context().getResources().getColor(color));
        return this;
    }

    public NewAlertDialog setPositiveBold() {
        btnPos.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        return this;
    }

    /**
     * Empty text falls back to the default confirm label. The wrapper calls the caller's listener
     * first, when there is one, and then dismisses, so the dialog closes on click even with a null
     * listener.
     */
    public NewAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        if ("".equals(text)) {
            btnPos.setText("确定");
        } else {
            btnPos.setText(text);
        }
        btnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Behaves like setPositiveButton, except that non-empty text is parsed as HTML so inline
     * markup can style the label.
     */
    public NewAlertDialog setHtmlPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        if ("".equals(text)) {
            btnPos.setText("确定");
        } else {
            btnPos.setText(Html.fromHtml(text));
        }
        btnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public NewAlertDialog setNegativeColor(int color) {
        btnNeg.setTextColor(page.context().getResources().getColor(color));
        return this;
    }

    public NewAlertDialog setNegativeBold() {
        btnNeg.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        return this;
    }

    /**
     * Empty text falls back to the default cancel label; click handling is the same as in
     * setPositiveButton.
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
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public NewAlertDialog setHtmlNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        if ("".equals(text)) {
            btnNeg.setText("取消");
        } else {
            btnNeg.setText(Html.fromHtml(text));
        }
        btnNeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * color is an already-resolved color value, not a resource id. Passing isBlod false resets the
     * typeface to the default; true leaves whatever typeface the button already has rather than
     * making it bold.
     */
    public NewAlertDialog setNegativeButton(String text, boolean isBlod, int color, final View.OnClickListener listener) {
        showNegBtn = true;
        if ("".equals(text)) {
            btnNeg.setText("取消");
        } else {
            btnNeg.setText(text);
        }
        if (!isBlod) {
            btnNeg.setTypeface(Typeface.DEFAULT);
        }
        btnNeg.setTextColor(color);
        btnNeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Picks one of four button arrangements from the two flags. With no button configured, the
     * positive button is shown alone with the default label and a listener that only dismisses.
     * With both, they get the left and right selectors and the divider line is shown. With only
     * one, that button gets the single-button selector.
     */
    private void setLayout() {
        if (!showPosBtn && !showNegBtn) {
            btnPos.setText("确定");
            btnPos.setVisibility(View.VISIBLE);
            btnPos.setBackgroundResource(R.drawable.alertdialog_single_selector);
            btnPos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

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

    public NewAlertDialog setMsgBlod(boolean blod) {
        txtMsg.setTypeface(Typeface.DEFAULT, blod ? Typeface.BOLD : Typeface.NORMAL);
        return this;
    }

    public NewAlertDialog setMsgColor(@ColorInt int color) {
        txtMsg.setTextColor(color);
        return this;
    }

    /**
     * setLayout() has to run before the dialog is shown so the visibility and backgrounds match
     * the buttons that were configured.
     */
    public void show() {
        setLayout();
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * The cancel listener fires on cancel, not on dismiss, so button clicks, which call dismiss(),
     * never trigger it.
     */
    public NewAlertDialog setcCancelLisenter(DialogInterface.OnCancelListener onCancelListener) {
        if (dialog != null) {
            dialog.setOnCancelListener(onCancelListener);
        }
        return this;
    }
}
