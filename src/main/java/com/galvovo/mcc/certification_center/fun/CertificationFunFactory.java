/*
 * Turns a tapped certification item into a routed command, and also offers two standalone helpers:
 * a simple tip dialog and a web page launcher. clickItem reads the item's tag and picks a command
 * type and entity class. Where the target screen needs them, it copies the item's url, status or
 * error message into that entity. It then passes the entity to router, which sends it through a
 * command request bound to the given page. Most branches also send a buried-point event. showTip
 * and startLoanWebViewActivity share no state with clickItem or with each other.
 */
package com.galvovo.mcc.certification_center.fun;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.main.app.R;
import com.common.BuriedPointCount;
import com.common.router.CommandEntity;
import com.common.router.entity.UrlCommandEntity;
import com.common.router.entity.base.BaseCertificationCenterCommandEntity;
import com.common.router.entity.cc.AccumulcationFundCommandEntity;
import com.common.router.entity.cc.CertificationUrlCommandEntity;
import com.common.router.entity.cc.EmailBillCommandEntity;
import com.common.router.entity.inner.AccumulcationNFundInfoBean;
import com.common.router.entity.inner.EmailBillsBean;
import com.common.webview.page.WebViewActivity;
import com.common.repository.http.entity.cc.main.LiftQuotaDetailBean;
import com.common.repository.http.entity.user.MoreContentBean;
import com.framework.component.ui.dailog.AlertDialog;
import com.framework.page.Page;

/**
 * Holds only static helpers and constants. Each TAG_ value is an item tag that clickItem switches
 * on, and each maps to its own command type.
 */
public class CertificationFunFactory {

    private static final int TAG_QUOTA_PERSONAL = 1;// 个人信息完善
    private static final int TAG_QUOTA_CARD = 6;// 身份证实名验证
    private static final int TAG_QUOTA_MORE = 7;// 更多认证
    private static final int TAG_QUOTA_ZMXY = 8;// ZMXY
    private static final int TAG_QUOTA_WORK = 2;// 工作信息完善
    private static final int TAG_QUOTA_CONTACT = 3;// 紧急联系人信息完善
    private static final int TAG_QUOTA_BANK = 4;// 绑定银行卡
    private static final int TAG_QUOTA_PHONE = 5;// 运营商
    private static final int TAG_QUOTA_ALIPAY = 9;// 支付宝认证
    private static final int TAG_QUOTA_PAYCARD = 12;// 支付认证
    /**
     * This is the only public tag, so code outside the class can compare against it.
     */
    public static final int TAG_QUOTA_ACCUMULCATION_FUND = 13;// 公积金
    private static final int TAG_QUOTA_SOCIAL_SECURITY_CARD = 14;// 社保卡调用
    private static final int TAG_QUOTA_EMAIL_BILLS = 15;// 邮箱账单
    private static final int TAG_QUOTA_WECHAT = 16;// 微信

    /**
     * 点击某一项
     */
    public static void clickItem(int real_verify_status,int work_info_status,LiftQuotaDetailBean liftQuotaDetailBean, Page page) {
        // A null item does nothing: no event is sent and nothing is routed.
        if (liftQuotaDetailBean == null) {
            return;
        }
        int type = liftQuotaDetailBean.getTag();
        // verify_info carries the two statuses passed in by the caller. It reaches the target only
        // in the branches that call setVerify_info, and some of those branches first add one more
        // status taken from the item.
        MoreContentBean.VerifyInfoBean verify_info = new MoreContentBean.VerifyInfoBean();
        verify_info.setReal_verify_status(real_verify_status);
        verify_info.setReal_work_status(work_info_status);
        // Each listed tag routes to command type 1000 plus its tag. For example, tag 4 (bank card)
        // becomes type 1004, carrying the item's url and its status stored as the bank-card
        // status. Tags with no case fall to default and route type 1020.
        switch (type) {
            case TAG_QUOTA_PERSONAL:// 个人信息完善
                BuriedPointCount.sendEvent(R.array.bpc_InforEnter_information_person);
                // This is a plain CommandEntity with no url and no verify info attached.
                CommandEntity bean = new CommandEntity();
                bean.setType(1001);
                router(bean, page);
                break;
            case TAG_QUOTA_CARD:// 身份证实名验证
                // The ID card branch sends no event and attaches neither url nor verify info.
                BaseCertificationCenterCommandEntity cardCommandEntity = new BaseCertificationCenterCommandEntity();
                cardCommandEntity.setType(1006);
                router(cardCommandEntity, page);
                break;
            case TAG_QUOTA_WORK:// 工作信息完善
                BuriedPointCount.sendEvent(R.array.bpc_InforEnter_information_job);
                BaseCertificationCenterCommandEntity baseCommandEntity = new BaseCertificationCenterCommandEntity();
                baseCommandEntity.setType(1002);
                router(baseCommandEntity, page);
                break;
            case TAG_QUOTA_CONTACT:// 紧急联系人信息完善
                BuriedPointCount.sendEvent(R.array.bpc_InforEnter_information_emerg);
                BaseCertificationCenterCommandEntity commandEntity = new BaseCertificationCenterCommandEntity();
                commandEntity.setType(1003);
                router(commandEntity, page);
                break;
            case TAG_QUOTA_ALIPAY:// 支付宝认证
                BaseCertificationCenterCommandEntity alipayCommandEntity = new BaseCertificationCenterCommandEntity();
                alipayCommandEntity.setType(1009);
                // The item's status is stored as the Alipay status before verify_info is attached,
                // so the target receives it together with the two caller statuses.
                verify_info.setReal_alipay_status(liftQuotaDetailBean.getStatus());
                alipayCommandEntity.setVerify_info(verify_info);
                router(alipayCommandEntity, page);
                break;
            case TAG_QUOTA_PAYCARD:// 支付认证
                // No event is sent for this branch; both the url and the verify info go along.
                CertificationUrlCommandEntity cucCommandEntity = new CertificationUrlCommandEntity();
                cucCommandEntity.setType(1012);
                cucCommandEntity.setUrl(liftQuotaDetailBean.getUrl());
                cucCommandEntity.setVerify_info(verify_info);
                router(cucCommandEntity, page);
                break;
            case TAG_QUOTA_BANK:// 绑定银行卡
                BuriedPointCount.sendEvent(R.array.bpc_InforEnter_information_card);
                CertificationUrlCommandEntity urlCommandEntity1 = new CertificationUrlCommandEntity();
                urlCommandEntity1.setType(1004);
                verify_info.setReal_bind_bank_card_status(liftQuotaDetailBean.getStatus());//这一项跟自己不一样,设置特殊的状态
                urlCommandEntity1.setVerify_info(verify_info);
                urlCommandEntity1.setUrl(liftQuotaDetailBean.getUrl());
                router(urlCommandEntity1, page);
                break;
            case TAG_QUOTA_PHONE:// 运营商
                BuriedPointCount.sendEvent(R.array.bpc_InforEnter_information_tel);
                CertificationUrlCommandEntity urlCommandEntity2 = new CertificationUrlCommandEntity();
                urlCommandEntity2.setType(1005);
                urlCommandEntity2.setUrl(liftQuotaDetailBean.getUrl());
                urlCommandEntity2.setVerify_info(verify_info);
                router(urlCommandEntity2, page);
                break;
            case TAG_QUOTA_WECHAT:// 微信
                BuriedPointCount.sendEvent(R.array.bpc_InforEnter_information_weixin);
                // UrlCommandEntity carries only the url here, with no verify info.
                UrlCommandEntity wechatCommandEntity = new UrlCommandEntity();
                wechatCommandEntity.setType(1016);
                wechatCommandEntity.setUrl(liftQuotaDetailBean.getUrl());
                router(wechatCommandEntity, page);
                break;
            case TAG_QUOTA_EMAIL_BILLS:// 邮箱账单
                EmailBillCommandEntity emailBillCommandEntity = new EmailBillCommandEntity();
                emailBillCommandEntity.setType(1015);
                emailBillCommandEntity.setVerify_info(verify_info);
                // Status and error message travel in a separate email-bills bean, not inside
                // verify_info.
                EmailBillsBean emailBillsBean = new EmailBillsBean();
                emailBillsBean.setStatus(liftQuotaDetailBean.getStatus());
                emailBillsBean.setError_message(liftQuotaDetailBean.getError_message());
                emailBillCommandEntity.setEmail_bills_info(emailBillsBean);
                router(emailBillCommandEntity, page);
                break;
            case TAG_QUOTA_SOCIAL_SECURITY_CARD:// 社保卡
                CertificationUrlCommandEntity socialSecurityCardcommandEntity = new CertificationUrlCommandEntity();
                socialSecurityCardcommandEntity.setType(1014);
                socialSecurityCardcommandEntity.setUrl(liftQuotaDetailBean.getUrl());
                socialSecurityCardcommandEntity.setVerify_info(verify_info);
                router(socialSecurityCardcommandEntity, page);
                break;
            case TAG_QUOTA_ZMXY:// 芝麻信用
                BaseCertificationCenterCommandEntity zmxyCommandEntity = new BaseCertificationCenterCommandEntity();
                zmxyCommandEntity.setType(1008);
                zmxyCommandEntity.setVerify_info(verify_info);
                router(zmxyCommandEntity, page);
                // Unlike the other branches, this event is sent after routing rather than before.
                BuriedPointCount.sendEvent(R.array.bpc_InforEnter_information_zhima);
                break;
            case TAG_QUOTA_MORE:// 更多互动
                BuriedPointCount.sendEvent(R.array.bpc_InforEnter_information_more);
                UrlCommandEntity urlCommandEntity3 = new UrlCommandEntity();
                urlCommandEntity3.setType(1007);
                urlCommandEntity3.setUrl(liftQuotaDetailBean.getUrl());
                router(urlCommandEntity3, page);
                break;
            case TAG_QUOTA_ACCUMULCATION_FUND:// 公积金数据采集
                BuriedPointCount.sendEvent(R.array.bpc_InforEnter_information_gong);
                AccumulcationFundCommandEntity accumulcationFundCommandEntity = new AccumulcationFundCommandEntity();
                accumulcationFundCommandEntity.setType(1013);
                accumulcationFundCommandEntity.setVerify_info(verify_info);
                // As in the email-bills branch, the item's status and error message go into their
                // own info bean next to verify_info.
                AccumulcationNFundInfoBean accumulcationNFundInfoBean = new AccumulcationNFundInfoBean();
                accumulcationNFundInfoBean.setStatus(liftQuotaDetailBean.getStatus());
                accumulcationNFundInfoBean.setError_message(liftQuotaDetailBean.getError_message());
                accumulcationFundCommandEntity.setAccumulcatoin_fund_info(accumulcationNFundInfoBean);
                router(accumulcationFundCommandEntity, page);
                break;
            default://其他
                // This catches every tag without a case, including values with no constant such as
                // 10 or 11. It sends no event and attaches no verify info.
                CertificationUrlCommandEntity urlCommandEntity4 = new CertificationUrlCommandEntity();
                urlCommandEntity4.setType(1020);
                urlCommandEntity4.setUrl(liftQuotaDetailBean.getUrl());
                router(urlCommandEntity4, page);
                break;
        }
    }

    /**
     * This is the shared last step of every clickItem branch: it builds a request from the entity,
     * binds the page and routes it.
     */
    private static void router(CommandEntity commandEntity, Page page) {
        commandEntity.request()
                .setPage(page)
                .router();
    }

    /**
     * 显示提示框
     *
     * @param activity 上下文对应的Activity
     * @param message  提示内容
     */
    public static void showTip(Activity activity, String message) {
        // handled makes each later check skip once one has matched, so at most one VdsAgent call
        // is made for this dialog.
        boolean handled = false;
        // The dialog is built non-cancelable with a single bold 确定 button and a null click
        // listener.
        AlertDialog dialog = new AlertDialog(activity).builder()
                .setCancelable(false)
                .setMsg(message)
                .setPositiveBold()
                .setPositiveButton("确定", null);
        // The dialog is shown before the checks below, which hand the same object to VdsAgent
        // according to the class that isRightClass reports.
        dialog.show();
        // GrowingIO 统计
        if (VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/AlertDialog", "show", "()V", "android/app/Dialog")) {
            VdsAgent.showDialog((Dialog) (Object) dialog);
            handled = true;
        }
        if (!handled && VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/AlertDialog", "show", "()V",
                "android/widget/Toast")) {
            VdsAgent.showToast((Toast) (Object) dialog);
            handled = true;
        }
        if (!handled && VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/AlertDialog", "show", "()V",
                "android/app/TimePickerDialog")) {
            VdsAgent.showDialog((TimePickerDialog) (Object) dialog);
            handled = true;
        }
        // This is the last check, so it does not set handled.
        if (!handled && VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/AlertDialog", "show", "()V",
                "android/widget/PopupMenu")) {
            VdsAgent.showPopupMenu((PopupMenu) (Object) dialog);
        }
    }

    /**
     * Opens WebViewActivity with the url passed through unchanged and the title extra always
     * empty.
     */
    public static void startLoanWebViewActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
