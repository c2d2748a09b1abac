/*
 * Shares web page content to social platforms, either straight away or after the user picks one
 * from a share dialog. startShare first turns the bean's comma-separated platform string into an
 * ordered target list, then either shows WebShareDialog or shares to the first target. Both paths
 * end in realShare, which sends SMS to a friend-chooser activity and every other target through
 * ShareUtil after a client install check. Results of platform shares are shown as toasts and
 * passed to the optional Callback, while the SMS outcome is left to the page's activity result
 * under requestCode4SmsShared.
 */
package com.galvovo.mcc.common.webview.share;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.galvovo.mcc.common.router.entity.inner.WebShareBean;
import com.galvovo.mcc.common.webview.invite.InviteChooseFriendsActiviy;
import com.galvovo.platform.share.ShareUtil;
import com.galvovo.platform.share.bean.ShareImageBean;
import com.galvovo.utils.ViewUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.welriza.framework.Page;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * webchromeclient中共享的处理,在startShare中处理分享，并将结果返回
 */
public class WebShareViewHolder {
    /**
     * Mode value for startShare that lets the user pick a target from the dialog.
     */
    public static final int SHOW_DIGLOG = 0;//展示弹窗
    /**
     * Mode value for startShare that skips the dialog and uses the first parsed target.
     */
    public static final int NO_DIGLOG = 1;//不展示弹窗
    /**
     * Supplies the context, activity, toasts and activity launching used by every share path.
     */
    private Page page;
    /**
     * Request code under which the friend chooser is started for SMS shares, so its result can be
     * told apart by the page.
     */
    private final int requestCode4SmsShared;
    /**
     * May be null, so each use is guarded; it is only reached from share2Platform, never for SMS.
     */
    private Callback callback;

    public WebShareViewHolder(Page page, int requestCode4SmsShared, Callback callback) {
        this.page = page;
        this.requestCode4SmsShared = requestCode4SmsShared;
        this.callback = callback;
    }

    /**
     * Limits startShare's mode argument to the two constants above during lint checks; with SOURCE
     * retention it is not kept past compilation.
     */
    @IntDef({SHOW_DIGLOG,NO_DIGLOG})
    @Retention(RetentionPolicy.SOURCE)
    @interface ShareType{}

    /**
     * 分享
     * @param showDialog 显示分享dialog；还是直接发起分享
     * @param bean 分享bean
     */
    public void startShare(@ShareType int showDialog, @NonNull WebShareBean bean) {
        List<SHARE_MEDIA> platows = getShareMedias(bean);
        // Any mode value other than the two constants shares nothing.
        switch (showDialog) {
            case SHOW_DIGLOG:
                showShareDialog(bean, platows);
                break;
            case NO_DIGLOG:
                // Shares straight to the first listed target. platform must name at least one
                // known target, or nothing is shared.
                if (platows.isEmpty()) break;
                SHARE_MEDIA platform = platows.get(0);
                realShare(bean, platform);
                break;
            default:
        }
    }

    /**
     * A null or empty platform string gives five default targets, with SINA not among them.
     * Otherwise tokens keep their order and duplicates, and "SMS_INVITE" maps to SMS. For example,
     * "QQ,SINA,FOO" gives [QQ, SINA].
     */
    @NonNull private List<SHARE_MEDIA> getShareMedias(WebShareBean bean) {
        List<SHARE_MEDIA> platows = new ArrayList<>();
        if (bean.getPlatform() == null || bean.getPlatform().isEmpty()) {
            platows.add(SHARE_MEDIA.WEIXIN);
            platows.add(SHARE_MEDIA.WEIXIN_CIRCLE);
            platows.add(SHARE_MEDIA.QQ);
            platows.add(SHARE_MEDIA.QZONE);
            platows.add(SHARE_MEDIA.SMS);
        } else {
            // Tokens are not trimmed and matching is case-sensitive, so "QQ, SINA" yields only QQ
            // because " SINA" matches no case.
            String[] platformStrs = bean.getPlatform().split(",");
            for (String platformStr : platformStrs) {
                switch (platformStr) {
                    case "WEIXIN":
                        platows.add(SHARE_MEDIA.WEIXIN);
                        break;
                    case "WEIXIN_CIRCLE":
                        platows.add(SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case "QQ":
                        platows.add(SHARE_MEDIA.QQ);
                        break;
                    case "QZONE":
                        platows.add(SHARE_MEDIA.QZONE);
                        break;
                    case "SMS_INVITE":
                        platows.add(SHARE_MEDIA.SMS);
                        break;
                    case "SINA":
                        platows.add(SHARE_MEDIA.SINA);
                        break;
                    // Unknown names are dropped, so a string with no known name gives an empty
                    // list.
                    default:
                }
            }
        }
        return platows;
    }

    /**
     * 展示分享弹窗
     * @param bean 分享的参数
     * @param platforms 分享平台
     */
    private void showShareDialog(WebShareBean bean, List<SHARE_MEDIA> platforms) {
        // The dialog hands the picked target to realShare, so dialog and direct shares follow the
        // same path after selection.
        WebShareDialog dialog = new WebShareDialog(page).setDataList(platforms)
            .setOnShareEvent(new WebShareDialog.ShareEvent() {
                @Override public void onShare(SHARE_MEDIA platform) {
                    realShare(bean, platform);
                }
            })
            .builder();
        dialog.show();
        // Makes sure the dialog is reported to VdsAgent at most once, by the first type check that
        // matches.
        boolean handled = false;
        if (VdsAgent.isRightClass("com/galvovo/mcc/common/webview/share/WebShareDialog", "show", "()V",
                "android/app/Dialog")) {
            VdsAgent.showDialog((Dialog) (Object) dialog);
            handled = true;
        }
        if (!handled && VdsAgent.isRightClass("com/galvovo/mcc/common/webview/share/WebShareDialog", "show", "()V",
                "android/widget/Toast")) {
            VdsAgent.showToast((Toast) (Object) dialog);
            handled = true;
        }
        if (!handled && VdsAgent.isRightClass("com/galvovo/mcc/common/webview/share/WebShareDialog", "show", "()V",
                "android/app/TimePickerDialog")) {
            VdsAgent.showDialog((TimePickerDialog) (Object) dialog);
            handled = true;
        }
        if (!handled && VdsAgent.isRightClass("com/galvovo/mcc/common/webview/share/WebShareDialog", "show", "()V",
                "android/widget/PopupMenu")) {
            VdsAgent.showPopupMenu((PopupMenu) (Object) dialog);
        }
    }

    /**
     * 开始分享
     * @param bean 分享bean
     * @param platform 分享平台
     */
    private void realShare(WebShareBean bean, SHARE_MEDIA platform) {
        // SMS skips canShare2Platform and ShareUtil and goes to the friend chooser, so its result
        // never reaches the callback.
        switch (platform) {
            case SMS:
                UMShareAPI umShareAPI = UMShareAPI.get(page.context());
                umShareAPI.isInstall(page.activity(), SHARE_MEDIA.WEIXIN);
                shareSMS(bean);
                break;
            default:
                if (canShare2Platform(platform)) share2Platform(bean, platform);
        }
    }

    /**
     * 是否能够分享到平台
     * @param platform 分享平台
     * @return 是否可以分享到该平台
     */
    private boolean canShare2Platform(SHARE_MEDIA platform) {
        // Starts false, so WeChat and QQ targets share only when their client is found, and a
        // toast explains why otherwise.
        boolean can = false;
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                if (ViewUtil.isWeixinAvilible(page.context())) {
                    can = true;
                } else {
                    page.showToast("请安装微信客户端");
                }
                break;
            case QQ:
            case QZONE:
                if (ViewUtil.isQQClientAvailable(page.context())) {
                    can = true;
                } else {
                    page.showToast("请安装QQ客户端");
                }
                break;
            // Other targets such as SINA need no install check here.
            default:
                can = true;
        }
        return can;
    }

    /**
     * 真实分享操作
     * @param bean 分享的实体
     * @param platform 分享平台
     */
    private void share2Platform(final WebShareBean bean, SHARE_MEDIA platform) {
        // Maps the bean's title, body, logo and URL onto the library's share bean.
        ShareImageBean shareImageBean = new ShareImageBean();
        shareImageBean.setTitle(bean.getShare_title());
        shareImageBean.setText(bean.getShare_body());
        shareImageBean.setImage(bean.getShare_logo());
        shareImageBean.setTargetUrl(bean.getShare_url());
        // Each outcome shows its own toast first and then calls the matching callback method with
        // the platform the library reports.
        new ShareUtil(page.activity()).doShare(platform, shareImageBean, new UMShareListener() {
            @Override public void onResult(SHARE_MEDIA platform) {
                page.showToast("分享成功");
                if (callback != null) callback.onSuccess(bean, platform);
            }

            @Override public void onError(SHARE_MEDIA platform, Throwable t) {
                page.showToast("分享失败");
                if (callback != null) callback.onFailure(platform);
            }

            @Override public void onCancel(SHARE_MEDIA platform) {
                page.showToast("分享已取消");
                if (callback != null) callback.onCancel(platform);
            }
        });
    }

    /**
     * 短信分享，到选择好友界面
     * @param bean 分享bean
     */
    private void shareSMS(WebShareBean bean) {
        Intent intent = new Intent(page.context(), InviteChooseFriendsActiviy.class);
        // Sends only the bean's callback value under the "bean" key, not the whole share bean.
        intent.putExtra("bean", bean.getCallback());
        page.startActivityForResult(intent, requestCode4SmsShared);
    }

    /**
     * Receives the result of ShareUtil shares only; a success also carries the bean that was
     * shared.
     */
    public interface Callback {
        void onSuccess(WebShareBean bean, SHARE_MEDIA platform);

        void onFailure(SHARE_MEDIA platform);

        void onCancel(SHARE_MEDIA platform);
    }
}
