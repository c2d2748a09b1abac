/*
 * Builds and shows a fixed-size, non-cancelable dialog that lists notification-permission
 * descriptions and sends the user to the system notification settings for this app. The
 * constructor reads the default display, and builder() inflates the layout, sizes the views from
 * that display, creates the Dialog and wires the clicks, so builder() must run before setData(),
 * show() or setOnDismissListener() have any effect. setData() fills the list through
 * NotificationAuthorityDescribeAdapter. The close icon only dismisses, while the confirm button
 * opens settings and then dismisses.
 */
package com.module.store.noitce;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.page.Page;
import com.framework.utils.ConvertUtil;
import com.main.app.R;
import com.module.store.api.respbean.HomePopNoticeInfoResponseBean;

import java.util.List;

/**
 * 通知权限信息dialog
 */
public class NotificationAuthorityInfoDialog {
    /**
     * Supplies the Context for inflation and system services, and starts the settings activity.
     */
    private Page page;
    private Display display;
    private Dialog dialog;
    private ImageView iv_activity;
    private ImageView img_cloose;
    private ListView describeLv;
    private Button sureBt;

    private NotificationAuthorityDescribeAdapter authorityDescribeAdapter;
    public NotificationAuthorityInfoDialog(Page page) {
        this.page = page;
        WindowManager windowManager = (WindowManager) page.context().getSystemService(Context.WINDOW_SERVICE);
        // Kept so that builder() can size the dialog as fractions of the screen.
        display = windowManager.getDefaultDisplay();
    }
    public NotificationAuthorityInfoDialog builder() {
        View view = LayoutInflater.from(page.context()).inflate(R.layout.main_activity_notification_dialog, null);
        // 设置宽度
        view.setMinimumWidth(display.getWidth() - ConvertUtil.dip2px(page.context(), 30.0F));
        LinearLayout dialogLl = view.findViewById(R.id.main_activity_notification_dialog_ll);
        // The content area is at least 47% of the screen height, truncated to an int; for example
        // a 1920px screen gives (int) 902.4 = 902px.
        int height = (int)(display.getHeight()*0.47);
        dialogLl.setMinimumHeight(height);

        img_cloose = view.findViewById(R.id.img_cloose);

        describeLv = view.findViewById(R.id.main_activity_notification_dialog_describe_lv);
        authorityDescribeAdapter = new NotificationAuthorityDescribeAdapter(page);

        sureBt = view.findViewById(R.id.main_activity_notification_dialog_sure_bt);

        // Until this line runs, dialog is null, so show(), dismiss() and setOnDismissListener()
        // silently do nothing.
        dialog = new Dialog(page.context(), com.data.R.style.ActionSheetDialogStyle);

        // Must come after the findViewById lookups above, because the listeners are attached to
        // img_cloose and sureBt.
        initClick();
        // With both flags off, the back key and outside touches are ignored, so the close icon and
        // the confirm button are the only ways to dismiss.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // For example, a 1080px-wide screen gives (int) 831.6 = 831px.
        lp.width = (int) (display.getWidth() * 0.77); // 宽度设置为屏幕的0.77
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        return this;
    }
    /*用于传递数据
     */
    public void setData(List<HomePopNoticeInfoResponseBean> list ){
        // The adapter is attached only on the first non-empty list, so a null or empty list leaves
        // the ListView without an adapter and blank.
        if(list!=null&&list.size()>0){
            describeLv.setAdapter(authorityDescribeAdapter);
            authorityDescribeAdapter.addData(list);
        }
    }

    public void initClick(){
        img_cloose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
               dismiss();
            }
        });

        sureBt.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                try {
                    Intent intent = new Intent();
                    //android8.0 以上做特殊处理
                    if (Build.VERSION.SDK_INT >= 26) {
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("android.provider.extra.APP_PACKAGE", page.context().getPackageName());
                        intent.putExtra("android.intent.extra.CHANNEL_ID", page.context().getApplicationInfo().uid);
                    } else {
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("app_package", page.context().getPackageName());
                        intent.putExtra("app_uid", page.context().getApplicationInfo().uid);
                    }
                    page.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    //异常情况，进入APP设置界面
                    Intent intent =new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", page.context().getPackageName(), null);
                    intent.setData(uri);
                    page.startActivity(intent);
                }
                // Runs after either intent path succeeds, so the dialog closes once settings are
                // opened.
                dismiss();
            }
        });
    }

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

    /**
     * Returns this for chaining; a listener set before builder() is dropped, not kept.
     */
    public NotificationAuthorityInfoDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        if (dialog != null) {
            dialog.setOnDismissListener(onDismissListener);
        }
        return this;
    }

}
