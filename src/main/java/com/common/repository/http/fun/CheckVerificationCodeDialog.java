/*
 * Shows a centered dialog that cannot be cancelled. It asks the user to type the code shown in an
 * image fetched from the server, then submits that code over HTTP. getInstance creates one shared
 * instance on first use, which inflates the view, wires the listeners and loads the first image.
 * Later calls return that same instance whatever page they pass, until dismiss clears it. Each
 * submission posts a CheckVerifyCodeEvent on EventBus with the outcome: success closes the dialog,
 * while failure keeps it open with the server message shown as the input hint.
 */
package com.common.repository.http.fun;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.framework.http.bean.HttpError;
import com.main.app.R;
import com.common.events.CheckVerifyCodeEvent;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.param.app.VerificationInfoBean;
import com.framework.utils.ConvertUtil;
import com.framework.utils.StringUtil;
import com.framework.page.Page;
import com.lib.image.loader.glide.GlideImageLoader;
import com.module.app.MyApplication;

import de.greenrobot.event.EventBus;

/**
 * 验证码 对话框
 */

public class CheckVerificationCodeDialog {
    /**
     * Shared instance, null until the first getInstance and null again after dismiss, so the next
     * request builds a fresh dialog for the page it is given.
     */
    private static CheckVerificationCodeDialog checkVerificationCodeDialog;
    private Page page;
    private TextView tv_message;
    private TextView tv_confirm;
    private EditText ed_code;
    private Dialog dialog;//dialog
    private Display display;
    private ImageView img_code;
    private String img_url;

    /**
     * A new dialog is built only when none exists; an existing one is returned unchanged and stays
     * bound to the page it was created with.
     */
    public static CheckVerificationCodeDialog getInstance(Page page) {
        if (checkVerificationCodeDialog == null) {
            checkVerificationCodeDialog = new CheckVerificationCodeDialog(page);
            checkVerificationCodeDialog.builder();
        }
        return checkVerificationCodeDialog;
    }

    public CheckVerificationCodeDialog(Page page) {
        this.page = page;
        // The display is kept so that builder can size the content view against the screen width.
        WindowManager windowManager = (WindowManager) page.context().getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * 构建对话框
     *
     * @return CheckVerificationCodeDialog
     */
    public CheckVerificationCodeDialog builder() {
        View view = LayoutInflater.from(page.context()).inflate(R.layout.common_confirm_verification_code_dialog, null);
        // The minimum width is the screen width minus 40dp; for example, if 40dp converts to 120px
        // on a 1080px-wide screen, the minimum is 960px.
        view.setMinimumWidth(display.getWidth() - ConvertUtil.dip2px(page.context(), 40.0F));
        tv_message = (TextView) view.findViewById(R.id.tv_message);
        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        img_code = (ImageView) view.findViewById(R.id.img_code);
        ed_code = (EditText) view.findViewById(R.id.ed_code);

        dialog = new Dialog(page.context(), R.style.ActionSheetDialogStyle);
        // Neither the back key nor a touch outside closes the dialog; it goes away only through
        // dismiss, which is reached after a successful submission.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        initClick();
        getImage();//获取验证码图片
        return this;
    }

    /**
     * 事件监听绑定
     */
    public void initClick() {
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = ed_code.getText().toString().trim();
                // Input that is blank after trimming only shows a toast, and no request is sent.
                if (StringUtil.isBlank(code)) {
                    page.showToast("验证码不能为空！");
                } else {
                    //发送修改验证码请求
                    VerificationInfoBean verificationInfoBean = new VerificationInfoBean();
                    // The typed code is sent in the sign field of the request bean.
                    verificationInfoBean.setSign(code);
                    HttpApi.app().updateVerificationInfo(page, verificationInfoBean, new HttpCallback<String>() {
                        @Override
                        public void onSuccess(int code, String msg, String obj) {
                            // Success is announced before dismiss, which also drops the shared
                            // instance and its page.
                            EventBus.getDefault().post(new CheckVerifyCodeEvent(true));
                            CheckVerificationCodeDialog.this.dismiss();
                        }

                        @Override
                        public void onFailed(HttpError error) {
                            // On failure the dialog stays open, false is announced, and the error
                            // text replaces the cleared input.
                            EventBus.getDefault().post(new CheckVerifyCodeEvent(false));
                            CheckVerificationCodeDialog.this.setErrorText(error.getErrMessage());
                        }
                    });
                }
            }
        });

        img_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getImage();
            }
        });

        ed_code.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {

                // Confirm is enabled only while the trimmed input is non-empty, so text made only
                // of whitespace disables it.
                if (ed_code.getText().toString().trim().length() > 0) {
                    tv_confirm.setEnabled(true);
                } else {
                    tv_confirm.setEnabled(false);
                }
            }
        });

    }

    /**
     * 获取验证码图片
     */
    private void getImage() {
        // Appending the current time in milliseconds makes each URL different, so tapping the
        // image fetches a new picture rather than reusing the previous one.
        String url = HttpApi.getUrl(MyApplication.getConfig().getServiceUrl("CreditUserGetPicCode") + "?time=" + System.currentTimeMillis());
        GlideImageLoader.loadImageViewFitCenter(page, url, img_code);
    }

    private void setErrorText(String errorText) {
        // The text is cleared first so that the hint, which now holds the error message, becomes
        // visible.
        ed_code.setText("");
        ed_code.setHint(errorText);
        ed_code.setHintTextColor(Color.parseColor("#f41c1c"));
    }

    public void show() {
        // The null check covers an instance that has already been dismissed, on which show does
        // nothing.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // These fields are cleared even when the dialog was not showing, so any later getInstance
        // constructs and builds a new dialog.
        dialog = null;
        page = null;
        checkVerificationCodeDialog = null;
    }

}
