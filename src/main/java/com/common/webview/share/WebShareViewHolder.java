/*
 * Shares a web page's WebShareBean to social platforms through the Umeng share library. startShare
 * turns the bean's platform string into a list of platforms. It then either shows a WebShareDialog
 * to let the user pick one, or shares straight to the first platform. Before sharing, it checks
 * that the WeChat or QQ client is installed. It then fills a ShareImageBean and reports success,
 * failure or cancel with a toast and the optional Callback. The Page supplies context, activity
 * and toasts throughout.
 */
package com.common.webview.share;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;

import com.common.router.entity.inner.WebShareBean;
import com.framework.page.Page;
import com.framework.utils.ViewUtil;
import com.lib.umeng.platform.share.ShareUtil;
import com.lib.umeng.platform.share.bean.ShareImageBean;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class WebShareViewHolder {

    /**
     * Values for startShare's type; any other int matches neither case and does nothing.
     */
    public static final int SHOW_DIGLOG = 0;
    public static final int NO_DIGLOG = 1;

    private Page page;

    /**
     * May be null; every result callback checks it before use.
     */
    private Callback callback;

    public WebShareViewHolder(Page page, Callback callback) {
        this.page = page;
        this.callback = callback;
    }

    /**
     * Lint uses this to restrict startShare's type to the two constants; with SOURCE retention it
     * is gone at run time.
     */
    @IntDef({SHOW_DIGLOG, NO_DIGLOG})
    @Retention(RetentionPolicy.SOURCE)
    @interface ShareType {
    }

    public void startShare(@ShareType int type, @NonNull final WebShareBean bean) {

        List<SHARE_MEDIA> shareMedias = getShareMedias(bean);

        switch (type) {
            case SHOW_DIGLOG:
                showShareDialog(bean, shareMedias);
                break;
            case NO_DIGLOG:
                // Only the first platform is used. An empty result, as when no name is recognised,
                // shows the failure toast and shares nothing.
                if (shareMedias.isEmpty()) {
                    page.showToast("\u5206\u4eab\u5931\u8d25");
                } else {
                    realShare(bean, shareMedias.get(0));
                }
                break;
        }
    }

    @NonNull
    private List<SHARE_MEDIA> getShareMedias(WebShareBean bean) {
        List<SHARE_MEDIA> list = new ArrayList<>();
        if (bean.getPlatform() != null && !bean.getPlatform().isEmpty()) {
            String[] split = bean.getPlatform().split(",");
            for (String str : split) {
                switch (str) {
                    case "WEIXIN":
                        list.add(SHARE_MEDIA.WEIXIN);
                        break;
                    case "WEIXIN_CIRCLE":
                        list.add(SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case "QQ":
                        list.add(SHARE_MEDIA.QQ);
                        break;
                    case "QZONE":
                        list.add(SHARE_MEDIA.QZONE);
                        break;
                    case "SINA":
                        list.add(SHARE_MEDIA.SINA);
                        break;
                    case "SMS_INVITE":
                        list.add(SHARE_MEDIA.SMS);
                        break;
                }
            }
        } else {
            list.add(SHARE_MEDIA.WEIXIN);
            list.add(SHARE_MEDIA.WEIXIN_CIRCLE);
            list.add(SHARE_MEDIA.QQ);
            list.add(SHARE_MEDIA.QZONE);
            list.add(SHARE_MEDIA.SMS);
        }
        return list;
    }

    /**
     * The dialog reports the tapped platform through ShareEvent, which runs the same realShare
     * path as the direct mode.
     */
    private void showShareDialog(final WebShareBean bean, List<SHARE_MEDIA> shareMedias) {
        new WebShareDialog(page)
                .setDataList(shareMedias)
                .setOnShareEvent(new WebShareDialog.ShareEvent() {
                    @Override
                    public void onShare(SHARE_MEDIA platform) {
                        realShare(bean, platform);
                    }
                })
                .builder()
                .show();
    }

    private void realShare(WebShareBean bean, SHARE_MEDIA platform) {
        // SMS is dropped here without any toast or callback, so choosing it in the dialog shares
        // nothing.
        if (platform != SHARE_MEDIA.SMS) {
            if (canShare2Platform(platform)) {
                share2Platform(bean, platform);
            }
        }
    }

    /**
     * Only WeChat and QQ targets are checked for an installed client; a missing client shows a
     * toast and blocks the share. SINA and any other platform pass straight through.
     */
    private boolean canShare2Platform(SHARE_MEDIA shareMedia) {
        boolean canShare = false;
        switch (shareMedia) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                if (!ViewUtil.isWeixinAvilible(page.context())) {
                    page.showToast("\u8bf7\u5b89\u88c5\u5fae\u4fe1\u5ba2\u6237\u7aef");
                } else {
                    canShare = true;
                }
                break;
            case QQ:
            case QZONE:
                if (!ViewUtil.isQQClientAvailable(page.context())) {
                    page.showToast("\u8bf7\u5b89\u88c5QQ\u5ba2\u6237\u7aef");
                } else {
                    canShare = true;
                }
                break;
            default:
                canShare = true;
                break;
        }
        return canShare;
    }

    private void share2Platform(final WebShareBean bean, SHARE_MEDIA shareMedia) {
        // The bean's logo is used as the share image and its URL as the link target.
        ShareImageBean shareImageBean = new ShareImageBean();
        shareImageBean.setTitle(bean.getShare_title());
        shareImageBean.setText(bean.getShare_body());
        shareImageBean.setImage(bean.getShare_logo());
        shareImageBean.setTargetUrl(bean.getShare_url());
        // Each outcome shows its toast first and then forwards to the callback, if one is set;
        // only success passes the bean back.
        new ShareUtil(page.activity()).doShare(shareMedia, shareImageBean, new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                page.showToast("\u5206\u4eab\u6210\u529f");
                if (callback != null) {
                    callback.onSuccess(bean, platform);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                page.showToast("\u5206\u4eab\u5931\u8d25");
                if (callback != null) {
                    callback.onFailure(platform);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                page.showToast("\u5206\u4eab\u5df2\u53d6\u6d88");
                if (callback != null) {
                    callback.onCancel(platform);
                }
            }
        });
    }

    public interface Callback {
        void onSuccess(WebShareBean bean, SHARE_MEDIA platform);

        void onFailure(SHARE_MEDIA platform);

        void onCancel(SHARE_MEDIA platform);
    }
}
