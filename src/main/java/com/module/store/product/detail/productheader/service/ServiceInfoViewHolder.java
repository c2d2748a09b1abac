/*
 * Builds a bottom-anchored dialog that lists a product's service details, with a close image and a
 * confirm button that both dismiss it. setData fills a lazily created ServiceInfoListAdapter, and
 * show opens the dialog only when the last list passed to setData is non-empty.
 */
package com.module.store.product.detail.productheader.service;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.framework.page.Page;
import com.main.app.R;
import com.module.store.api.respbean.productdetail.ServiceInfoBean;

import java.util.List;

public class ServiceInfoViewHolder {

    @BindView(R.id.product_detial_service_info_view_cloose_img)
    ImageView clooseImage;

    @BindView(R.id.product_detial_service_info_view_listview)
    ListView listView;

    @BindView(R.id.product_detial_service_info_view_confirm_btn)
    TextView confirmBtn;

    private View root;

    private Page page;

    private Display display;

    private Dialog dialog;

    private List<ServiceInfoBean> list;

    private ServiceInfoListAdapter serviceInfoListAdapter;


    public ServiceInfoViewHolder(Page page) {
        this.page = page;
        WindowManager wm = (WindowManager) page.context()
                .getSystemService(Context.WINDOW_SERVICE);
        // display must be set before builder runs, because builder reads its width to stretch the
        // content to the full screen width; builder in turn binds the views that initLisenter
        // needs.
        display = wm.getDefaultDisplay();
        builder();
        initLisenter();
    }

    public void builder() {

        root = LayoutInflater.from(page.context()).inflate(R.layout.product_detial_service_info_view, null);

        ButterKnife.bind(this, root);

        root.setMinimumWidth(display.getWidth());
        // 定义Dialog布局和参数
        dialog = new Dialog(page.context(), com.data.R.style.AlertDialogStyle);
        dialog.setCancelable(false);
        // Touches outside the window close the dialog.
        dialog.setCanceledOnTouchOutside(true);

        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With bottom gravity, zero offsets keep the window flush against the bottom edge.
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
    }

    public void setData(List<ServiceInfoBean> list) {
        this.list = list;

        if (list != null && list.size() > 0) {
            // The adapter is created and attached once, on the first non-empty list; later calls
            // reuse it, and addData replaces its rows.
            if (serviceInfoListAdapter == null) {
                serviceInfoListAdapter = new ServiceInfoListAdapter(page);
                listView.setAdapter(serviceInfoListAdapter);
            }
            serviceInfoListAdapter.addData(list);
        }
    }

    public void initLisenter() {
        clooseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show() {
        // A null or empty list from the last setData keeps the dialog closed, and a dialog that is
        // already showing is not shown again.
        if (list != null && list.size() > 0) {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    public void dismiss() {
        // Only a showing dialog is dismissed, so close and confirm clicks do nothing once it is
        // hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
