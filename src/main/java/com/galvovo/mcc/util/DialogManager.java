/*
 * Builds and shows the app's dialogs through static helpers, so callers need no shared state. Most
 * helpers chain calls on AlertDialog: builder() first, then cancelable, message, button colors and
 * labels, and show() last. Button actions go to a caller's listener, a settings screen, a started
 * activity, or a command entity routed through a Page. List helpers turn beans into display
 * strings and find the index of the default item. Their picker callback then maps the chosen index
 * back to the bean at that index. Push helpers show their view only when the activity is in the
 * foreground.
 */
package com.galvovo.mcc.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.galvovo.mcc.R;
import com.galvovo.mcc.common.dialog.PickerDiaog;
import com.galvovo.mcc.common.dialog.PickerStyleDiaog;
import com.galvovo.mcc.common.dialog.SelectorCityDialog;
import com.galvovo.mcc.common.router.CommandEntity;
import com.galvovo.mcc.common.router.entity.MainViewCommandEntity;
import com.galvovo.mcc.common.router.entity.cc.CertificatCenterCommandEntity;
import com.galvovo.mcc.common.router.entity.tips.PushDialogBean;
import com.galvovo.mcc.lend.confirm.LendPurposeViewHolder;
import com.galvovo.mcc.lend.confirm.LendSelectPeriodViewHolder;
import com.galvovo.mcc.repository.http.entity.cc.personal.EnterTimeAndSalaryBean;
import com.galvovo.mcc.repository.http.entity.cc.personal.PersonalV2Bean;
import com.galvovo.mcc.repository.http.entity.loan.ConfirmLoanBean;
import com.galvovo.mcc.repository.http.param.cc.personal.PersonCommSelectLisenter;
import com.galvovo.mcc.ucenter.password.pay.forget.ForgetPayPwdActivity;
import com.galvovo.mcc.ui.push.PushDialog;
import com.galvovo.mcc.ui.push.PushNotification;
import com.galvovo.mcc.util.permission.JumpPermissionManagement;
import com.galvovo.sdk.component.ui.dailog.AlertDialog;
import com.galvovo.utils.StringUtil;
import com.welriza.framework.Page;
import com.evneren.mall.view.NewAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title:DialogManager.java
 * <p>Description 弹窗管理类
 */
public class DialogManager {

    /**
     * 显示没有相机权限提示
     * @param context
     */
    public static void showNoCamarePermissionDialog(final Context context) {
        // Turns the cancelable flag off, so the user must answer through one of the two buttons.
        // The bold, themed positive button opens the system settings page for this app.
        new AlertDialog(context).builder().setCancelable(false).setMsg("请设置相机权限")
            .setPositiveColor(R.color.theme_color).setPositiveBold().setPositiveButton("去设置", new View.OnClickListener() {
            @Override public void onClick(View view) {
                // The package: URI names this app's own package, so the settings screen opens on
                // this app's details page, where camera permission can be granted.
                Uri packageURI = Uri.parse("package:" + context.getPackageName());
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                context.startActivity(intent);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            // The cancel listener is empty, so cancel runs no code of its own.
            @Override public void onClick(View view) {
            }
        }).show();
    }

    /**
     * Has one confirm button with a null listener, so the dialog only shows the message and runs
     * no action on confirm.
     */
    public static void showNormalDialog(final Context context, String msg) {
        new AlertDialog(context).builder().setCancelable(false).setMsg(msg)
            .setPositiveColor(R.color.theme_color).setPositiveBold().setPositiveButton("确定", null).show();
    }

    /**
     * 去认证弹窗
     * @param page
     * @param msg
     * @param loanType
     */
    public static void showToCCDialog(final Page page, String msg, final int loanType) {
        // The dialog is hosted by the page's activity, and the page is kept final because the
        // click listener routes through it later.
        new AlertDialog(page.activity()).builder()
            .setCancelable(false)
            .setMsg(msg)
            .setPositiveColor(R.color.theme_color)
            .setPositiveButton("去认证", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds a certification center command with type 3 and passes the caller's
                    // loanType as the verify type. The request is then routed from the given page.
                    CertificatCenterCommandEntity bean = new CertificatCenterCommandEntity();
                    bean.setType(3);
                    bean.setVerify_type(loanType);
                    bean.request().setPage(page).router();
                }
            })
            .setNegativeButton("取消",  false,Color.parseColor("#999999"), null).show();
    }

    /**
     * 没有还款成功的借款
     * @param page
     * @param msg
     */
    public static void showNoRepayment(final Page page, String msg) {
        // Shares its layout with showToCCDialog but routes somewhere else on confirm.
        new AlertDialog(page.activity()).builder()
                .setCancelable(false)
                .setMsg(msg)
                .setPositiveColor(R.color.theme_color)
                .setPositiveButton("去还款",  new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Builds a main-view command with type 13 and routes it from the page when
                        // the user picks the repay button.
                        MainViewCommandEntity data = new MainViewCommandEntity();
                        data.setType(13);
                        data.request().setPage(page).router();
                    }
                })
                .setNegativeButton("取消",  false,Color.parseColor("#999999"), null).show();
    }

    /**
     * 去借款弹窗
     */
    public static void showToShortLoan(Activity activity, String msg, View.OnClickListener clickListener) {
        // The caller's listener decides what the confirm button does. The cancel button is the
        // same gray, listener-less one used by the other helpers.
        new AlertDialog(activity)
            .builder()
            .setCancelable(false)
            .setMsg(msg)
            .setPositiveColor(R.color.theme_color)
            .setPositiveButton("去借款", clickListener)
            .setNegativeButton("取消",  false,Color.parseColor("#999999"), null)
            .show();
    }


    /**
     * 显示认证中心项Dialog
     * @param context
     * @param title
     * @param msg
     * @param confirm
     * @param cancle
     */
    public static void showAuthCenterItemDialog(Context context, String title, String msg, String confirm, String cancle, View.OnClickListener clickListener) {
        // Builds step by step, unlike the chained helpers, so that each blank part can be left
        // out. A blank title, message or label gives a dialog without that element.
        AlertDialog alertDialog = new AlertDialog(context);
        alertDialog.builder().setCancelable(false);
        if (!StringUtil.isBlank(title)) {
            alertDialog.setTitle(title);
        }
        if (!StringUtil.isBlank(msg)) {
            alertDialog.setMsg(msg);
        }
        // When confirm is blank no positive button is added, and clickListener is then never
        // attached.
        if (!StringUtil.isBlank(confirm)) {
            alertDialog.setPositiveColor(R.color.theme_color);
            alertDialog.setPositiveButton(confirm, clickListener);
        }
        // The cancel button is shown with the caller's cancle label only when it is not blank, and
        // it has no listener.
        if (!StringUtil.isBlank(cancle)) {
            alertDialog.setNegativeButton(cancle,  false,Color.parseColor("#999999"), null);
        }
        alertDialog.show();
    }

    /**
     * 显示确认框
     * @param context   上下文
     * @param msg    确认文字
     * @param clickListener  确定点击事件
     */
    public static void showSureialog(Context context, String msg, View.OnClickListener clickListener) {
        // One of two overloads: this one runs the caller's listener on confirm, and the overload
        // below passes null.
        new AlertDialog(context).builder().setCancelable(false).setMsg(msg)
                .setPositiveColor(R.color.theme_color).setPositiveButton("确定", clickListener).show();
    }
    /**
     * 显示确认框
     * @param context   上下文
     * @param msg    确认文字
     */
    public static void showSureialog(Context context, String msg) {
        new AlertDialog(context).builder().setCancelable(false).setMsg(msg)
                .setPositiveColor(R.color.theme_color).setPositiveButton("确定", null).show();
    }



    /**
     * 设置权限弹窗提示
     * @param activity
     * @param msg
     */
    public static void showSetPermissionialog(@NonNull final Activity activity,  String msg) {
        // The confirm button sends the user to settings through
        // JumpPermissionManagement.goToSetting. The camera dialogs build an app-details intent
        // instead.
        new AlertDialog(activity).builder().setCancelable(false).setMsg(msg)
                .setPositiveColor(R.color.theme_color).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpPermissionManagement.goToSetting(activity);
            }
        }).setNegativeButton("取消", null).show();
    }


    /**
     * 去认证个人信息弹窗
     * @param page
     * @param msg
     */
    public static void showToAuthPersionInfo(final Page page, String msg) {
        // The later button can be chosen, and the earlier one does nothing when clicked. The gray
        // "not now" button is set before the themed positive button.
        new AlertDialog(page.activity()).builder()
                .setCancelable(false)
                .setMsg(msg)
                .setNegativeButton("暂不认证", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .setNegativeColor(R.color.global_label_color)
                .setPositiveColor(R.color.theme_color)
                .setPositiveButton("去认证", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Routes a plain CommandEntity of type 1001 from the page when the user
                        // chooses to verify.
                        CommandEntity bean = new CommandEntity();
                        bean.setType(1001);
                        bean.request().setPage(page).router();
                    }
                })
                .show();
    }

    /**
     * 显示支付密码错误弹窗
     * @param activity
     * @param msg
     * @param confirmClick
     */
    public static void showPayPassError(final Activity activity, String msg, View.OnClickListener confirmClick) {
        // Gives two ways out of a wrong pay password. The negative button starts
        // ForgetPayPwdActivity from the given activity, and the bold positive button runs the
        // caller's retry listener.
        new AlertDialog(activity)
                 .builder()
                 .setCancelable(false)
                 .setMsg(msg)
                 .setNegativeButton("忘记密码", new View.OnClickListener() {
                     @Override
                     public void onClick(View view) {
                         Intent intent = new Intent(activity, ForgetPayPwdActivity.class);
                         activity.startActivity(intent);
                     }
                 })
                 .setPositiveBold()
                 .setPositiveColor(R.color.theme_color)
                 .setPositiveButton("重新输入", confirmClick)
                 .show();
    }

    /**
     * 单按钮消息弹窗
     * @param msg
     */
    public static void showMsgDilaog(Activity activity, String msg, View.OnClickListener confirmClick) {
        // The only button sits in the negative slot, labeled confirm and colored with the theme
        // color. The caller's listener is attached to it.
        new AlertDialog(activity)
                .builder()
                .setCancelable(false)
                .setMsg(msg)
                .setNegativeColor(R.color.theme_color)
                .setNegativeButton("确定",  confirmClick)
                .show();
    }

    /**
     * 提示设置相机权限
     * @param activity
     */
    public static void showOpenCameraDialog(final Activity activity) {
        // Does the same as showNoCamarePermissionDialog but takes an Activity. The settings intent
        // is started from that activity.
        new AlertDialog(activity).builder().setCancelable(false).setMsg("请设置相机权限")
                .setPositiveColor(R.color.theme_color).setPositiveBold().setPositiveButton("去设置", new View.OnClickListener() {
            @Override public void onClick(View view) {
                Uri packageURI = Uri.parse("package:" + activity.getPackageName());
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                activity.startActivity(intent);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override public void onClick(View view) {
            }
        }).show();
    }

    /**
     * @param activity
     * @param msg
     * @param confirmText  确定按钮文字
     * @param confirmonClickListener  确定按钮
     * @param cancelText   取消按钮文字
     * @param cancelClickListener 取消按钮
     */
    public static void showConfirmDilaog(Activity activity, String msg, String confirmText,
                                  View.OnClickListener confirmonClickListener,
                                  String cancelText,
                                  View.OnClickListener cancelClickListener){

        // The caller supplies both labels and both listeners. The positive button is themed and
        // bold, and the negative one uses the gray color resource.
        new AlertDialog(activity).builder().setCancelable(false).setMsg(msg)
                .setPositiveColor(R.color.theme_color)
                .setPositiveBold()
                .setPositiveButton(confirmText, confirmonClickListener)
                .setNegativeColor(R.color.color_999999)
                .setNegativeButton(cancelText, cancelClickListener).show();
    }



    /**
     * @param page
     * @param msg
     * @param confirmText  确定按钮文字
     * @param confirmonClickListener  确定按钮
     * @param cancelText   取消按钮文字
     * @param cancelClickListener 取消按钮
     */
    public static void showConfirmCommDilaog(Page page, String msg, String confirmText,
                                         View.OnClickListener confirmonClickListener,
                                         String cancelText,
                                         View.OnClickListener cancelClickListener){

        // Matches showConfirmDilaog but builds a NewAlertDialog from the Page rather than an
        // AlertDialog from an Activity.
        new NewAlertDialog(page).builder().setCancelable(false).setMsg(msg)
                .setPositiveColor(R.color.theme_color)
                .setPositiveBold()
                .setPositiveButton(confirmText, confirmonClickListener)
                .setNegativeColor(R.color.color_999999)
                .setNegativeButton(cancelText, cancelClickListener).show();
    }

    /**
     * 显示选择框
     * @param context   上下文
     */
    public static void showPickerDialg(Context context, int mode, List<String> data, int pos, String title, PickerDiaog.OnValueSelectEvent _event) {
        // Mode, data, the preselected index pos and the title are set before the listener and
        // show(). A touch outside the dialog does not close it.
        PickerDiaog diaog = new PickerDiaog(context);
        diaog.setMode(mode);
        diaog.setData(data, pos, title);
        diaog.setCanceledOnTouchOutside(false);
        diaog.setOnValueSelectEvent(_event);
        diaog.show();
    }

    /**
     * 显示选择框
     * @param context   上下文
     */
    public static void showPickerStyleDialg(Context context, int mode, List<String> data, int pos, String title, String tips, PickerStyleDiaog.OnValueSelectEvent _event) {
        // Does the same as showPickerDialg on the styled picker, which also takes a tips string
        // along with the data.
        PickerStyleDiaog diaog = new PickerStyleDiaog(context);
        diaog.setMode(mode);
        diaog.setData(data, pos, title, tips);
        diaog.setCanceledOnTouchOutside(false);
        diaog.setOnValueSelectEvent(_event);
        diaog.show();
    }

    /**
     * 显示学历列表选择
     * @param context
     * @param title
     * @param data
     * @param pos
     * @param _event
     */
    public static void showdDegreeListDialog(Context context, String title, List<EnterTimeAndSalaryBean> data, int pos, PickerDiaog.OnValueSelectEvent _event){
        // A null or empty list returns at once without showing anything. Otherwise only each
        // bean's name is shown, and pos is passed on unchanged.
        if(data == null || data.size() <= 0) return;
        ArrayList<String> degreeList = new ArrayList<>();
        for (EnterTimeAndSalaryBean bean : data) {
            degreeList.add(bean.getName());
        }
        showPickerDialg(context, 0, degreeList, pos, title, _event);
    }


    /**
     * 显示通用个人信息选择的列表选择框
     * @param context
     * @param title
     * @param defSelectName 默认选中
     * @param data  选择列表数据
     * @param onSelectLisenter   选中回调
     */
    public static void showPersonCommonListDialog(Context context, String title, String defSelectName, final List<PersonalV2Bean.PersonSelectBean> data, final PersonCommSelectLisenter onSelectLisenter){
        // Returns without a dialog on a null or empty list. The picker always opens in mode 0.
        if(data == null || data.size() <= 0) return;
        // Defaults to index 0, so the first item is preselected when defSelectName is empty or
        // matches no item.
        int selectPos = 0;
        ArrayList<String> datas = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            PersonalV2Bean.PersonSelectBean bean = data.get(i);
            String selectName = bean.getSelectName();
            // The loop does not stop at the first match, so with duplicates the last one wins. For
            // example, names A, B, A with default A give selectPos 2.
            if(!TextUtils.isEmpty(defSelectName) && defSelectName.equals(selectName)){
                selectPos = i;
            }
            // The display list is filled in the same order as data, so a picker index points to
            // the bean at the same index in data.
            datas.add(selectName);
        }
        showPickerDialg(context, 0, datas, selectPos, title, new PickerDiaog.OnValueSelectEvent() {
            @Override
            public void select(String name, int pos) {
                if(onSelectLisenter != null){
                    // Turns the picked index back into its bean and hands it to the listener. When
                    // no listener is given, the selection is ignored.
                    final PersonalV2Bean.PersonSelectBean selectBean = data.get(pos);
                    onSelectLisenter.onSelect(selectBean);
                }
            }
        });
    }



    /**
     * Only creates the city dialog. The caller keeps it and passes it to showSelectCityDialog, so
     * one instance can be shown many times.
     */
    public static SelectorCityDialog initCityDialog(Context context){
        return new SelectorCityDialog(context);
    }
    /**
     * 打开选择地址的dialg
     */
    public static void showSelectCityDialog(SelectorCityDialog cityDialog, SelectorCityDialog.SelectCityEvent selectCityEvent) {
        // Sets the listener before show(). Each call replaces any listener set by an earlier call
        // on the same dialog.
        cityDialog.setSelectCityEvent(selectCityEvent);
        cityDialog.show();
    }

    /**
     * 显示借款目的列表选择
     */
    public static void showLoanPurposeListDialog(Context context, String title, String tips, final List<ConfirmLoanBean.PurposeBean> datas,
                                                 String defPurposeId, final LendPurposeViewHolder.SelectPurposeLisenter selectPurposeLisenter){
        // Returns without showing on a null or empty list. Otherwise it fills the styled picker
        // with purpose names.
        if(datas == null || datas.size() <= 0) return;
        ArrayList<String> dataNames = new ArrayList<>();
        int pos = 0;
        for (int i = 0; i < datas.size(); i++) {
            ConfirmLoanBean.PurposeBean purpose = datas.get(i);
            // equals is called on each item's id, so defPurposeId may be null and then matches
            // nothing, leaving index 0. Like the personal list, the last matching id wins.
            if(purpose.getPurposeId().equals(defPurposeId)){
                pos = i;
            }
            dataNames.add(purpose.getName());
        }
        showPickerStyleDialg(context, 0, dataNames, pos, title, tips,  new PickerStyleDiaog.OnValueSelectEvent() {
            @Override
            public void select(String name, int pos) {
                if(selectPurposeLisenter != null){
                    // Passes the picked purpose's id and name to the listener, with false as the
                    // third argument.
                    ConfirmLoanBean.PurposeBean purposes = datas.get(pos);
                    selectPurposeLisenter.selectPurpose(purposes.getPurposeId(), purposes.getName(), false);
                }
            }
        });
    }



    /**
     * 显示借款期限列表选择
     * @param context
     * @param datas
     * @param defPeriod  默认期限
     * @param selectPeriodLisenter
     */
    public static void showLoanPeriodListDialog(Context context, final List<ConfirmLoanBean.PeriodBean> datas, int defPeriod, final LendSelectPeriodViewHolder.SelectPeriodLisenter selectPeriodLisenter){
        // Returns early on a null or empty list, and uses a fixed title for the period picker.
        if(datas == null || datas.size() <= 0) return;
        ArrayList<String> dataNames = new ArrayList<>();
        int pos = 0;
        for (int i = 0; i < datas.size(); i++) {
            ConfirmLoanBean.PeriodBean period = datas.get(i);
            // Matches the default by comparing int periods. For example, periods 3, 6, 12 with
            // defPeriod 6 give pos 1; an unmatched period leaves pos 0.
            if(period.getPeriod() == defPeriod){
                pos = i;
            }
            dataNames.add(period.getPeriod_text());
        }
        showPickerDialg(context, 0, dataNames, pos, "请选择借款期限", new PickerDiaog.OnValueSelectEvent() {
            @Override
            public void select(String name, int pos) {
                if(selectPeriodLisenter != null){
                    final ConfirmLoanBean.PeriodBean bean = datas.get(pos);
                    // Passes the chosen bean's period and its display text to the listener, with
                    // false as the third argument.
                    selectPeriodLisenter.selectPeriod(bean.getPeriod(), bean.getPeriod_text(), false);
                }
            }
        });
    }


    /**
     * 显示跳转弹出框
     * @param context   上下文
     * @param title    标题
     * @param text     内容
     */
    public static void showJumpDialog(Context context, String title, String text,
                                      String leftBtn,  String rightBtn,
                                      View.OnClickListener leftClickLisener,
                                      View.OnClickListener rightClickLisener) {

        // Unlike the other alert helpers, this dialog is cancelable. Title, message and buttons go
        // through the HTML setters.
        AlertDialog alertDialog = new AlertDialog(context).builder().setCancelable(true);
        if (!StringUtil.isBlank(title)) {
            alertDialog.setHtmlTitle(title);
        }
        if (!StringUtil.isBlank(text)) {
            alertDialog.setHtmlMsg(text);
        }
        // A button is added only when its label is not blank, so a dialog can end up with zero,
        // one or two buttons. Its listener is used only in that case.
        if(!StringUtil.isBlank(leftBtn)){
            alertDialog.setHtmlNegativeButton(leftBtn, leftClickLisener);
        }
        if(!StringUtil.isBlank(rightBtn)){
            alertDialog.setHtmlPositiveButton(rightBtn, rightClickLisener);
        }
        alertDialog.show();
    }


    public static void showPushDialog(Activity context, PushDialogBean pushBean) {
        // Shows nothing when the activity is null or not in the foreground.
        if (null == context || !CommonUtil.isForeground(context)) {
            return;
        }
        // The push dialog gets only the image URL and the jump value from the bean.
        PushDialog dialog = new PushDialog(context);
        dialog.setData(pushBean.getImageUrl(), pushBean.getJump());
        dialog.show();
    }



    public static void showPushNotification(Page page, PushDialogBean pushBean) {
        // The notification is built and shown only when the page's activity exists and is in the
        // foreground. Otherwise the call does nothing.
        if (null != page.activity() &&  CommonUtil.isForeground(page.activity())) {
            PushNotification pushNotification = new PushNotification(page);
            // Fills the notification with the bean's image URL, title, description and jump value
            // before show().
            pushNotification.setData(
                pushBean.getImageUrl(),
                pushBean.getTitle(),
                pushBean.getDescribe(),
                pushBean.getJump());
            pushNotification.show();
        }
    }

}
