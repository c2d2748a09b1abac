/*
 * Static helpers that build and show the app's dialogs: alert dialogs with a message and one or
 * two buttons, list pickers built from bean lists, and thin wrappers around dedicated dialogs such
 * as the city selector, push popups and the calendar. Alert helpers call builder() first, then the
 * setters, and show() last. Some buttons route a command entity through the page's router, open a
 * system settings screen or start an activity. Picker helpers flatten a bean list into strings in
 * the same order, work out which index to preselect, and map the chosen index back to the bean.
 * The class holds no state, and apart from showSelectCityDialog each call builds a new dialog
 * instance.
 */
package com.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.common.dialog.city.SelectorCityDialog;
import com.common.dialog.push.PushDialog;
import com.common.dialog.push.PushNotification;
import com.common.repository.http.entity.cc.personal.EnterTimeAndSalaryBean;
import com.common.repository.http.entity.cc.personal.OpenPersonalBean;
import com.common.repository.http.entity.cc.personal.PersonalV2Bean;
import com.common.repository.http.entity.loan.ConfirmLoanBean;
import com.common.repository.http.param.cc.afund.AccumulationFundSelectLisenter;
import com.common.repository.http.param.cc.afund.DynamicParamsBean;
import com.common.repository.http.param.cc.personal.OpenPersonSelectLisenter;
import com.common.repository.http.param.cc.personal.PersonCommSelectLisenter;
import com.common.router.CommandEntity;
import com.common.router.entity.MainViewCommandEntity;
import com.common.router.entity.cc.CertificatCenterCommandEntity;
import com.common.router.entity.tips.PushDialogBean;
import com.framework.component.ui.dailog.AlertDialog;
import com.framework.page.Page;
import com.framework.utils.StringUtil;
import com.main.app.R;
import com.module.app.dialog.OpenNoticeDialog;
import com.module.money.lend.confirm.LendPurposeViewHolder;
import com.module.money.lend.confirm.LendSelectPeriodViewHolder;
import com.module.soft.calendar.ElephantCalendarDialog;
import com.module.user.password.pay.forget.ForgetPayPwdActivity;
import com.util.CommonCallBack;
import com.util.CommonUtil;
import com.util.permission.JumpPermissionManagement;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:封装的 弹窗 管理，统一在此完成
 */
public class DialogManager {
    /**
     * 没有相机权限弹窗
     *
     * @param context
     */
    public static void showNoCamarePermissionDialog(final Context context) {
        // The "去设置" button opens the system app-details screen for this package so the user can
        // grant the camera permission there. The negative button gets an empty listener, so it
        // only carries the click.
        new AlertDialog(context).builder().setCancelable(false)
                .setMsg("请设置相机权限")
                .setPositiveColor(R.color.theme_color)
                .setPositiveBold()

                .setPositiveButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_APPLICATION_DETAILS_SETTINGS finds the target app from a URI in
                        // the form "package:<name>", so the scheme prefix must stay in front of
                        // getPackageName().
                        Uri packageURI = Uri.parse("package:" + context.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();
    }

    /**
     * Only a confirm button is added, and its listener is null, so the button does nothing of its
     * own beyond what AlertDialog does on any click.
     */
    public static void showNormalDialog(Context context, String msg) {
        new AlertDialog(context).builder().setCancelable(false)
                .setMsg(msg)
                .setPositiveColor(R.color.theme_color)
                .setPositiveBold()

                .setPositiveButton("确定", null)
                .show();
    }


    /**
     * 去尝试认证弹窗
     *
     * @param page
     * @param msg
     */
    public static void showToCCDialog(final Page page, String msg, final int loanType) {
        // The dialog is built on page.activity(), so page must be non-null. The same page is
        // captured for routing when the button is clicked.
        new AlertDialog(page.activity()).builder().setCancelable(false)
                .setMsg(msg)
                .setPositiveColor(R.color.theme_color)
                .setPositiveButton("去认证", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds a certification-centre command with type 3 and the caller's
                        // loanType as verify type, then dispatches it through the page's router.
                        CertificatCenterCommandEntity bean = new CertificatCenterCommandEntity();
                        bean.setType(3);
                        bean.setVerify_type(loanType);
                        bean.request().setPage(page).router();
                    }
                })
                .setNegativeButton("取消", false, Color.parseColor("#999999"), null)
                .show();
    }

    /**
     * 未还款提醒借款弹窗
     *
     * @param page
     */
    public static void showNoRepayment(final Page page, String msg) {
        new AlertDialog(page.activity()).builder().setCancelable(false)
                .setMsg(msg)
                .setPositiveColor(R.color.theme_color)
                .setPositiveButton("去还款", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Routes a main-view command of type 13 through the page when the user
                        // picks "去还款".
                        MainViewCommandEntity data = new MainViewCommandEntity();
                        data.setType(13);
                        data.request().setPage(page).router();
                    }
                })
                .setNegativeButton("取消", false, Color.parseColor("#999999"), null)
                .show();
    }

    /**
     * 去借款对话框提示
     *
     * @param activity
     * @param msg
     */
    public static void showToShortLoan(final Activity activity, String msg, View.OnClickListener onClickListener) {
        // The confirm action comes entirely from the caller's listener; the cancel button is grey
        // (#999999) and has no listener.
        new AlertDialog(activity).builder().setCancelable(false)
                .setMsg(msg)
                .setPositiveColor(R.color.theme_color)
                .setPositiveButton("去借款", onClickListener)
                .setNegativeButton("取消", false, Color.parseColor("#999999"), null)
                .show();
    }


    /**
     * @param context
     * @param title
     * @param msg
     * @param confirm
     * @param cancle
     * @param onClickListener
     */
    public static void showAuthCenterItemDialog(Context context, String title, String msg, String confirm, String cancle, View.OnClickListener onClickListener) {

        // The dialog is built step by step so that each blank part can be left out. builder() runs
        // before any setter, as in the chained helpers, and its return value is ignored because
        // the setters are called on alertDialog directly.
        AlertDialog alertDialog = new AlertDialog(context);
        alertDialog.builder().setCancelable(false);

        // Title and message are set only when StringUtil.isBlank rejects them, so a blank title
        // gives a dialog with no title set at all.
        if (!StringUtil.isBlank(title)) {
            alertDialog.setTitle(title);
        }
        if (!StringUtil.isBlank(msg)) {
            alertDialog.setMsg(msg);
        }

        // If confirm is blank, no positive button is added and onClickListener is never attached,
        // so the caller's action can't run.
        if (!StringUtil.isBlank(confirm)) {
            alertDialog.setPositiveColor(R.color.theme_color);
            alertDialog.setPositiveButton(confirm, onClickListener);
        }


        // A blank cancle drops the button. Otherwise the button reads cancle and has no
        // listener.
        if (!StringUtil.isBlank(cancle)) {
            alertDialog.setNegativeButton(cancle, false, Color.parseColor("#999999"), null);
        }
        // show() runs even when every text is blank, giving a dialog with none of the optional
        // parts set.
        alertDialog.show();
    }


    /**
     * @param context
     * @param msg
     */
    public static void showSureialog(Context context, String msg, View.OnClickListener onClickListener) {
        // A confirm-only dialog whose single button runs the caller's listener.
        new AlertDialog(context).builder().setCancelable(false)
                .setMsg(msg)
                .setPositiveColor(R.color.theme_color)
                .setPositiveButton("确定", onClickListener)
                .show();
    }

    /**
     * @param context
     * @param msg
     */
    public static void showSureialog(Context context, String msg) {
        // Same as the overload above, but the button's listener is null.
        new AlertDialog(context).builder().setCancelable(false)
                .setMsg(msg)
                .setPositiveColor(R.color.theme_color)
                .setPositiveButton("确定", null)
                .show();
    }


    /**
     * 到设置权限
     *
     * @param activity
     * @param msg
     */
    public static void showSetPermissionialog(@NonNull final Activity activity, String msg) {
        // The confirm button hands the activity to JumpPermissionManagement.goToSetting. The
        // cancel button is coloured from the common module's resources and has a null listener.
        new AlertDialog(activity).builder().setCancelable(false)
                .setMsg(msg)
                .setPositiveColor(R.color.theme_color)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpPermissionManagement.goToSetting(activity);
                    }
                })
                .setNegativeColor(com.common.R.color.color_999999)
                .setNegativeButton("取消", null)
                .show();
    }


    /**
     * 到认证个人信息
     *
     * @param page
     * @param msg
     */
    public static void showToAuthPersionInfo(final Page page, String msg) {

        // The "暂不认证" negative button has an empty listener, and its colour is set after the
        // button, in the order this builder is given here.
        new AlertDialog(page.activity()).builder().setCancelable(false)
                .setMsg(msg)
                .setNegativeButton("暂不认证", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setNegativeColor(com.common.R.color.global_label_color)
                .setPositiveColor(R.color.theme_color)
                .setPositiveButton("去认证", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        /**
                         * 去认证
                         */
                        CommandEntity bean = new CommandEntity();
                        // Command type 1001 is dispatched through the page's router; this is the
                        // only helper that routes a plain CommandEntity.
                        bean.setType(1001);
                        bean.request().setPage(page).router();
                    }
                })
                .show();
    }

    /**
     * 支付密码输入错误
     *
     * @param activity
     * @param msg
     */
    public static void showPayPassError(final Activity activity, String msg, View.OnClickListener onClickListener) {
        // The negative slot is used for "忘记密码" and starts ForgetPayPwdActivity with an explicit
        // intent from the given activity. The positive "重新输入" button runs the caller's listener.
        new AlertDialog(activity).builder().setCancelable(false)
                .setMsg(msg)
                .setNegativeButton("忘记密码", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, ForgetPayPwdActivity.class);
                        activity.startActivity(intent);
                    }
                })
                .setPositiveBold()
                .setPositiveColor(R.color.theme_color)
                .setPositiveButton("重新输入", onClickListener)
                .show();
    }


    /**
     * Only a negative-slot button is added, coloured with the theme colour and labelled "确定",
     * carrying the caller's listener.
     */
    public static void showMsgDilaog(final Activity activity, String msg, View.OnClickListener onClickListener) {
        new AlertDialog(activity).builder().setCancelable(false)
                .setMsg(msg)
                .setNegativeColor(R.color.theme_color)
                .setNegativeButton("确定", onClickListener)
                .show();
    }

    /**
     * 没有相机权限
     *
     * @param activity
     */
    public static void showOpenCameraDialog(final Activity activity) {
        // Same flow as showNoCamarePermissionDialog, but it takes an Activity, so startActivity
        // runs on an activity, and the cancel button is greyed.
        new AlertDialog(activity).builder().setCancelable(false)
                .setMsg("请设置相机权限")
                .setPositiveColor(R.color.theme_color)
                .setPositiveBold()

                .setPositiveButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The "package:" URI tells the settings screen which app to show.
                        Uri packageURI = Uri.parse("package:" + activity.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        activity.startActivity(intent);
                    }
                })
                .setNegativeColor(com.common.R.color.color_999999)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();
    }


    /**
     * 需要确认与取消的提示
     *
     * @param activity
     * @param msg
     */
    public static void showConfirmDilaog(final Activity activity, String msg, String confirmText, View.OnClickListener confirmonClickListener
            , String cancelText, View.OnClickListener cancelClickListener
    ) {

        // Both texts and both listeners come from the caller; confirm uses the theme colour in
        // bold and cancel uses the grey colour from the common module.
        new AlertDialog(activity).builder().setCancelable(false)
                .setMsg(msg)
                .setPositiveColor(R.color.theme_color)
                .setPositiveBold()

                .setPositiveButton(confirmText, confirmonClickListener)
                .setNegativeColor(com.common.R.color.color_999999)
                .setNegativeButton(cancelText, cancelClickListener)
                .show();
    }


    /**
     * @param context
     * @param mode
     * @param datas              需要显示的数据
     * @param pos                默认选中项
     * @param title              标题
     * @param selectValueListenr
     */
    public static void showPickerDialg(Context context, int mode, List<String> datas, int pos, String title, PickerDiaog.OnValueSelectEvent selectValueListenr) {

        // setCanceledOnTouchOutside(false) keeps a tap outside the picker from closing it, so the
        // user has to leave through the picker's own controls. The listener is attached before
        // show().
        PickerDiaog diaog = new PickerDiaog(context);
        diaog.setMode(mode);
        // pos is the index in datas that is shown as selected at first; callers in this class
        // always pass an index that exists in the list.
        diaog.setData(datas, pos, title);
        diaog.setCanceledOnTouchOutside(false);
        diaog.setOnValueSelectEvent(selectValueListenr);
        diaog.show();
    }

    /**
     * @param context
     * @param mode
     * @param datas
     * @param pos
     * @param title
     * @param selectValueListenr
     */
    public static void showPickerStyleDialg(Context context, int mode, List<String> datas, int pos, String title, String tips, PickerStyleDiaog.OnValueSelectEvent selectValueListenr) {

        // Same setup as showPickerDialg, except that the style picker also takes a tips string in
        // setData.
        PickerStyleDiaog diaog = new PickerStyleDiaog(context);
        diaog.setMode(mode);
        diaog.setData(datas, pos, title, tips);
        diaog.setCanceledOnTouchOutside(false);
        diaog.setOnValueSelectEvent(selectValueListenr);
        diaog.show();
    }

    /**
     * @param context
     * @param title
     * @param datas
     * @param pos
     * @param selectValueListenr
     */
    public static void showdDegreeListDialog(Context context, String title, List<EnterTimeAndSalaryBean> datas, int pos, PickerDiaog.OnValueSelectEvent selectValueListenr) {
        // With a null or empty list nothing is shown and the listener is never called. Mode 0 is
        // passed through unchanged.
        if (datas != null && datas.size() > 0) {
            List<String> list = new ArrayList<>();
            for (EnterTimeAndSalaryBean bean : datas) {
                // The names are added in the same order as datas, so an index chosen in the picker
                // also indexes datas.
                list.add(bean.getName());
            }
            showPickerDialg(context, 0, list, pos, title, selectValueListenr);
        }
    }

    /**
     * 个人信息选择器
     *
     * @param context
     * @param title
     * @param datas
     * @param onSelectLisenter
     */
    public static void showPersonCommonListDialog(Context context, String title, String name, final List<PersonalV2Bean.PersonSelectBean> datas, final PersonCommSelectLisenter onSelectLisenter) {
        if (datas != null && datas.size() > 0) {
            // The preselected index stays 0 when name is empty or matches nothing. A later match
            // overwrites an earlier one, so with name "B" and items [A, B, C, B], selectPos ends
            // as 3.
            int selectPos = 0;
            List<String> list = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                PersonalV2Bean.PersonSelectBean bean = datas.get(i);
                String selectName = bean.getSelectName();
                if (!TextUtils.isEmpty(name) && name.equals(selectName)) {
                    selectPos = i;
                }
                list.add(selectName);
            }
            // The picker's value string is ignored; pos is mapped back to the bean with
            // datas.get(pos), which works because list and datas are index-aligned.
            showPickerDialg(context, 0, list, selectPos, title, new PickerDiaog.OnValueSelectEvent() {
                @Override
                public void select(String value, int pos) {
                    // A null onSelectLisenter is allowed: the picker still shows, and a selection
                    // is simply dropped.
                    if (onSelectLisenter != null) {
                        PersonalV2Bean.PersonSelectBean selectBean = datas.get(pos);
                        onSelectLisenter.onSelect(selectBean);
                    }
                }
            });
        }
    }

    /**
     * 个人信息选择器
     *
     * @param context
     * @param title
     * @param datas
     * @param onSelectLisenter
     */
    public static void showOpenPersonListDialog(Context context, String title, String name, final List<OpenPersonalBean.PersonSelectBean> datas, final OpenPersonSelectLisenter onSelectLisenter) {
        // Same flow as showPersonCommonListDialog, but the label and the match use getName() of
        // OpenPersonalBean items.
        if (datas != null && datas.size() > 0) {
            int selectPos = 0;
            List<String> list = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                OpenPersonalBean.PersonSelectBean bean = datas.get(i);
                String selectName = bean.getName();
                // With duplicate names the last matching index wins; an empty name leaves index 0.
                if (!TextUtils.isEmpty(name) && name.equals(selectName)) {
                    selectPos = i;
                }
                list.add(selectName);
            }
            showPickerDialg(context, 0, list, selectPos, title, new PickerDiaog.OnValueSelectEvent() {
                @Override
                public void select(String value, int pos) {
                    if (onSelectLisenter != null) {
                        OpenPersonalBean.PersonSelectBean selectBean = datas.get(pos);
                        onSelectLisenter.onSelect(selectBean);
                    }
                }
            });
        }
    }


    /**
     * 城市dialog
     *
     * @param context
     */
    public static SelectorCityDialog initCityDialog(Context context) {
        // Creation is kept apart from showing, so a caller can hold one SelectorCityDialog and
        // show it more than once through showSelectCityDialog.
        return new SelectorCityDialog(context);
    }

    /**
     * 展示城市选择器
     *
     * @param cityDialog
     * @param selectCityEvent
     */
    public static void showSelectCityDialog(SelectorCityDialog cityDialog, SelectorCityDialog.SelectCityEvent selectCityEvent) {
        // The select listener is set on the given instance before each show, so cityDialog must be
        // non-null.
        cityDialog.setSelectCityEvent(selectCityEvent);
        cityDialog.show();
    }


    /**
     * 目的选择器
     *
     * @param context
     * @param datas                 列表
     * @param defPurposeId          默认选中的id
     * @param selectPurposeLisenter 选择目的的回调
     */
    public static void showLoanPurposeListDialog(Context context, String title, String tips, final List<ConfirmLoanBean.PurposeBean> datas, String defPurposeId, final LendPurposeViewHolder.SelectPurposeLisenter selectPurposeLisenter) {

        // With a null or empty purpose list no picker appears. Otherwise the preselected index is
        // the last purpose whose id equals defPurposeId, or 0 if none does.
        if (datas != null && datas.size() > 0) {
            int pos = 0;
            List<String> list = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                ConfirmLoanBean.PurposeBean bean = datas.get(i);
                String purposeId = bean.getPurposeId();
                // equals is called on each bean's purposeId, so every id must be non-null. A null
                // defPurposeId just never matches, leaving index 0.
                if (purposeId.equals(defPurposeId)) {
                    pos = i;
                }
                list.add(bean.getName());
            }
            // Uses the styled picker, which also shows tips. On selection the chosen bean's id and
            // name are passed on, with false as the third argument.
            showPickerStyleDialg(context, 0, list, pos, title, tips, new PickerStyleDiaog.OnValueSelectEvent() {
                @Override
                public void select(String value, int pos) {
                    if (selectPurposeLisenter != null) {
                        ConfirmLoanBean.PurposeBean purposes = datas.get(pos);
                        selectPurposeLisenter.selectPurpose(purposes.getPurposeId(), purposes.getName(), false);
                    }
                }
            });
        }
    }


    /**
     * The preselected index is the last period whose int value equals defPeriod; if none matches,
     * index 0 is used. The picker title is fixed rather than passed in.
     */
    public static void showLoanPeriodListDialog(Context context, final List<ConfirmLoanBean.PeriodBean> datas, int defPeriod, final LendSelectPeriodViewHolder.SelectPeriodLisenter selectPeriodLisenter) {

        if (datas != null && datas.size() > 0) {
            int pos = 0;
            List<String> list = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                ConfirmLoanBean.PeriodBean bean = datas.get(i);
                int period = bean.getPeriod();
                if (period == defPeriod) {
                    pos = i;
                }
                // The picker shows getPeriod_text(), while the match above and the callback below
                // use the numeric getPeriod().
                list.add(bean.getPeriod_text());
            }
            showPickerDialg(context, 0, list, pos, "请选择借款期限", new PickerDiaog.OnValueSelectEvent() {
                @Override
                public void select(String value, int pos) {
                    if (selectPeriodLisenter != null) {
                        ConfirmLoanBean.PeriodBean bean = datas.get(pos);
                        // The callback gets both the numeric period and its text from the bean at
                        // the chosen index, plus false.
                        selectPeriodLisenter.selectPeriod(bean.getPeriod(), bean.getPeriod_text(), false);
                    }
                }
            });
        }
    }

    /**
     * 可以跳转链接的弹窗
     *
     * @param context
     * @param title
     * @param text
     * @param leftBtn
     * @param rightBtn
     * @param leftClickListener
     * @param rightClickListener
     */
    public static void showJumpDialog(Context context, String title, String text, String leftBtn, String rightBtn, View.OnClickListener leftClickListener, View.OnClickListener rightClickListener
    ) {
        // Unlike the other alert helpers this one is cancelable, and every part goes through the
        // HTML setters. Any part whose text is blank is left out.
        AlertDialog alertDialog = new AlertDialog(context).builder().setCancelable(true);

        if (!StringUtil.isBlank(title)) {
            alertDialog.setHtmlTitle(title);
        }

        if (!StringUtil.isBlank(text)) {
            alertDialog.setHtmlMsg(text);
        }

        // leftBtn maps to the negative slot and rightBtn to the positive slot. Each listener is
        // attached only when its label is not blank.
        if (!StringUtil.isBlank(leftBtn)) {
            alertDialog.setHtmlNegativeButton(leftBtn, leftClickListener);
        }

        if (!StringUtil.isBlank(rightBtn)) {
            alertDialog.setHtmlPositiveButton(rightBtn, rightClickListener);
        }
        alertDialog.show();
    }


    public static void showPushDialog(Page page, PushDialogBean pushBean) {

        // Nothing is shown when page is null or its activity is not in the foreground, and in that
        // case pushBean is never read. Past this check pushBean must be non-null.
        if (page == null || !CommonUtil.isForeground(page.activity())) {
            return;
        }

        // The push dialog gets only the image URL and the jump target from the bean; title and
        // describe are not used here.
        PushDialog dialog = new PushDialog(page);
        dialog.setData(pushBean.getImageUrl(), pushBean.getJump());
        dialog.show();
    }


    /**
     * 展示普通的消息通知
     *
     * @param page
     * @param pushBean
     */
    public static void showPushNotification(Page page, PushDialogBean pushBean) {

        // Unlike showPushDialog, page itself is not null-checked, only its activity, so callers
        // must pass a non-null page. A null activity or a background activity shows nothing.
        if (page.activity() != null) {
            if (!CommonUtil.isForeground(page.activity())) {
                return;
            }
            PushNotification notification = new PushNotification(page);
            // The notification takes image, title, description and jump from the bean, so pushBean
            // must be non-null here.
            notification.setData(pushBean.getImageUrl(), pushBean.getTitle(), pushBean.getDescribe(), pushBean.getJump());
            notification.show();
        }
    }

    /**
     * 展示推送通道修改
     *
     * @param page
     */
    public static void showOpenNotificationDialog(Page page) {
        // Builds a new notice dialog on the page and shows it, with no setup.
        OpenNoticeDialog noticeDialog = new OpenNoticeDialog(page);
        noticeDialog.show();
    }


    /**
     * 展示大象日历
     *
     * @param page
     */
    public static void showElephantCalendarDialog(Page page, CommonCallBack<Integer> callBack) {
        // The caller's callback is handed to the calendar as its time-selection callback before
        // show(); the Integer it receives comes from ElephantCalendarDialog.
        ElephantCalendarDialog calendarDialog = new ElephantCalendarDialog(page);
        calendarDialog.setSelectTimeCall(callBack);
        calendarDialog.show();
    }

    /**
     * @param page
     * @param msg
     * @param confirmText
     * @param confirmonClickListener
     * @param cancelText
     * @param cancelClickListener
     */
    public static void showConfirmCommDilaog(final Page page, String msg, String confirmText, View.OnClickListener confirmonClickListener
            , String cancelText, View.OnClickListener cancelClickListener
    ) {
        // Matches showConfirmDilaog in buttons and colours, but builds NewAlertDialog from the
        // Page instead of AlertDialog from an Activity.
        new NewAlertDialog(page).builder().setCancelable(false)
                .setMsg(msg)
                .setPositiveColor(R.color.theme_color)
                .setPositiveBold()
                .setPositiveButton(confirmText, confirmonClickListener)
                .setNegativeColor(com.common.R.color.color_999999)
                .setNegativeButton(cancelText, cancelClickListener)
                .show();
    }

    /**
     * 公积金交易电子回单筛选
     *
     * @param context
     * @param datas
     * @param onSelectLisenter
     */
    public static void showAFSubmitListDialog(Context context, final List<DynamicParamsBean> datas, final AccumulationFundSelectLisenter onSelectLisenter) {

        // No item is preselected: pos stays 0 whatever the data, and the title is fixed. A null or
        // empty list shows nothing.
        if (datas != null && datas.size() > 0) {
            int pos = 0;
            List<String> list = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                DynamicParamsBean bean = datas.get(i);
                list.add(bean.getName());
            }
            // On selection the chosen index is mapped back to its DynamicParamsBean, which works
            // because list was filled in datas order; a null listener drops the selection.
            showPickerDialg(context, 0, list, pos, "请选择", new PickerDiaog.OnValueSelectEvent() {
                @Override
                public void select(String value, int pos) {
                    if (onSelectLisenter != null) {
                        DynamicParamsBean selectBean = datas.get(pos);
                        onSelectLisenter.onSelect(selectBean);
                    }
                }
            });
        }
    }


}
