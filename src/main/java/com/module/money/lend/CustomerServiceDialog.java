/*
 * Shows a centered dialog with up to three contact rows: online service, phone call and help.
 * builder() inflates the layout, then initView hides each row whose configured URL or number is
 * blank, then initClick wires the rows, and finally the Dialog is created; show and dismiss work
 * only after that. Each row closes the dialog first, then either routes a UrlCommandEntity through
 * the router or starts a phone call through the page.
 */
package com.module.money.lend;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.common.repository.share_preference.SPApi;
import com.common.router.entity.UrlCommandEntity;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.page.Page;
import com.framework.utils.ConvertUtil;
import com.framework.utils.StringUtil;
import com.framework.utils.ViewUtil;
import com.main.app.R;
import com.module.app.MyApplication;

/**
 * 客服对话框（在线客服、打电话、帮助中心）
 */
public class CustomerServiceDialog {
    private Dialog dialog;
    private View rootView;
    private int screenWidth;
    private Page page;
    private LinearLayout ll_call, ll_service,
            ll_help;

    public CustomerServiceDialog(Page page) {
        this.page = page;
        // The screen width is read once here and later sets the content's minimum width.
        screenWidth = ViewUtil.getScreenWidth(page.context());
    }

    @SuppressWarnings("deprecation")
    public CustomerServiceDialog builder() {
        //实例化.xml文件并获取布局对象
        rootView = LayoutInflater.from(page.context()).inflate(com.main.app.R.layout.common_customer_service_dialog,
                null);

        //设置最小宽度
        rootView.setMinimumWidth(screenWidth - ConvertUtil.dip2px(page.context(), 30.0F));
        // initView must come first, because it looks up the row views that initClick attaches
        // listeners to.
        initView();
        initClick();
        //定义Dialog布局和参数
        dialog = new Dialog(page.context(), com.data.R.style.ActionSheetDialogStyle);
        dialog.setCancelable(true);
        // A touch outside the dialog closes it, as does the back key.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(rootView);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        return this;
    }

    /**
     * Visibility reflects the configuration at build time only; later config changes show up only
     * if builder() runs again.
     */
    public void initView() {
        ll_service = (LinearLayout) rootView.findViewById(R.id.ll_service);
        ll_call = (LinearLayout) rootView.findViewById(R.id.ll_call);
        ll_help = (LinearLayout) rootView.findViewById(R.id.ll_help);
        if (StringUtil.isBlank(SPApi.config().getUrlHelp())) {
            ll_help.setVisibility(View.GONE);
        } else {
            ll_help.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isBlank(MyApplication.getConfig().getServiceUrl("kefuUrl"))) {
            ll_service.setVisibility(View.GONE);
        } else {
            ll_service.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isBlank(SPApi.config().getUrlCallcenter())) {
            ll_call.setVisibility(View.GONE);
        } else {
            ll_call.setVisibility(View.VISIBLE);
        }
    }

    public void initClick() {
        ll_service.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Closing first means the dialog is already gone when the target screen opens.
                dismiss();
                UrlCommandEntity urlCommandEntity = new UrlCommandEntity();
                // The router receives type 2103 together with the service URL stored under
                // "kefuUrl", the same key initView checks.
                urlCommandEntity.setType(2103);
                urlCommandEntity.setUrl(MyApplication.getConfig().getServiceUrl("kefuUrl"));
                urlCommandEntity.request().setPage(page).router();

            }
        });
        ll_call.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
                // Hyphens are removed and then whitespace is trimmed: "400-123-4567 " becomes
                // "tel:4001234567". ACTION_CALL places the call directly and needs the CALL_PHONE
                // permission.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(
                        "tel:" + SPApi.config().getUrlCallcenter().replaceAll("-", "").trim()));
                page.startActivity(intent);
            }
        });

        ll_help.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
                UrlCommandEntity urlCommandEntity = new UrlCommandEntity();
                // The help row routes type 2004 with the help URL that initView checked for
                // blankness.
                urlCommandEntity.setType(2004);
                urlCommandEntity.setUrl(SPApi.config().getUrlHelp());
                urlCommandEntity.request().setPage(page).router();
            }
        });
    }

    /**
     * This does nothing before builder() or while the dialog is already open.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * This is safe to call when the dialog is closed; every row handler calls it first.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
