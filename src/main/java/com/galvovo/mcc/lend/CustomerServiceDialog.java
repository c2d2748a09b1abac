/*
 * Shows a centered, cancelable dialog with up to three customer-service rows: a service page, a
 * phone call and a help page. builder() must run before show(), since it inflates the layout, sets
 * up the rows and creates the dialog; show() and dismiss() do nothing while the dialog is null.
 * Each row appears only when its configured URL or number is not blank, and a tap closes the
 * dialog before routing or dialing.
 */
package com.galvovo.mcc.lend;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.router.entity.UrlCommandEntity;
import com.galvovo.mcc.repository.share_preference.SPApi;
import com.galvovo.sdk.component.interfaces.NoDoubleClickListener;
import com.galvovo.utils.ConvertUtil;
import com.galvovo.utils.StringUtil;
import com.galvovo.utils.ViewUtil;
import com.welriza.framework.Page;
import com.evneren.mall.MyApplication;

public class CustomerServiceDialog {
    private Page page;
    private View rootView;
    private Dialog dialog;
    private LinearLayout ll_service;
    private LinearLayout ll_call;
    private LinearLayout ll_help;
    private int screenWidth;

    public CustomerServiceDialog(Page page) {
        this.page = page;
        screenWidth = ViewUtil.getScreenWidth(page.context());
    }

    public CustomerServiceDialog builder() {
        rootView = LayoutInflater.from(page.context()).inflate(R.layout.common_customer_service_dialog, null);
        // Keeps the panel at least 30 dp narrower than the screen width measured in the
        // constructor, leaving a margin beside the centered dialog.
        rootView.setMinimumWidth(screenWidth - ConvertUtil.dip2px(page.context(), 30));
        initView();
        initClick();
        // 对话框
        dialog = new Dialog(page.context(), R.style.ActionSheetDialogStyle);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(rootView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        return this;
    }

    /**
     * Needs rootView from builder(); calling it earlier fails on the null root. Visibility is
     * decided only here, so a later config change shows up only after builder() runs again.
     */
    public void initView() {
        ll_service = (LinearLayout) rootView.findViewById(R.id.ll_service);
        ll_call = (LinearLayout) rootView.findViewById(R.id.ll_call);
        ll_help = (LinearLayout) rootView.findViewById(R.id.ll_help);

        if(StringUtil.isBlank(SPApi.config().getUrlHelp())){
            ll_help.setVisibility(View.GONE);
        }else{
            ll_help.setVisibility(View.VISIBLE);
        }
        if(StringUtil.isBlank(MyApplication.getConfig().getServiceUrl("kefuUrl"))){
            ll_service.setVisibility(View.GONE);
        }else{
            ll_service.setVisibility(View.VISIBLE);
        }
        if(StringUtil.isBlank(SPApi.config().getUrlCallcenter())){
            ll_call.setVisibility(View.GONE);
        }else{
            ll_call.setVisibility(View.VISIBLE);
        }
    }

    public void initClick() {

        ll_service.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Closing first keeps the dialog from staying on top of whatever page the routing
                // opens.
                dismiss();
                UrlCommandEntity bean = new UrlCommandEntity();
                bean.setType(2103);
                // The URL is read again at tap time rather than reusing the value checked in
                // initView.
                bean.setUrl(MyApplication.getConfig().getServiceUrl("kefuUrl"));
                bean.request().setPage(page).router();
            }
        });
        ll_call.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
                // Dashes are removed and the result is trimmed before the tel: URI is built, so
                // "12-34 " becomes "tel:1234".
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + SPApi.config().getUrlCallcenter().replaceAll("-", "").trim()));
                page.startActivity(intent);
            }
        });

        ll_help.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
                UrlCommandEntity bean = new UrlCommandEntity();
                bean.setType(2004);
                bean.setUrl(SPApi.config().getUrlHelp());
                bean.request().setPage(page).router();
            }
        });
    }

    public void show() {
        // The not-showing check keeps repeated calls from showing the dialog twice. After showing,
        // VdsAgent gets the dialog when its isRightClass check passes for Dialog.show.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
            if (VdsAgent.isRightClass("android/app/Dialog", "show", "()V", "android/app/Dialog")) {
                VdsAgent.showDialog(dialog);
            }
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
