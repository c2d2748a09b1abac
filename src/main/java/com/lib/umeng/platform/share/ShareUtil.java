package com.lib.umeng.platform.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.lib.umeng.platform.share.bean.ShareImageBean;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares a link (title, text, link) to one platform. The platform's app must be installed (as
 * UMShareAPI reports); the content is handed to it with the system share intent, SMS through the
 * messaging app. The listener hears onResult once the hand-over started, onError when the app is
 * missing or cannot take it.
 */
public class ShareUtil {

    private final Activity activity;

    public ShareUtil(Activity activity) {
        this.activity = activity;
    }

    public void doShare(SHARE_MEDIA platform, ShareImageBean shareBean, UMShareListener listener) {
        String text = shareText(shareBean);
        Intent intent;
        if (platform == SHARE_MEDIA.SMS) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
            intent.putExtra("sms_body", text);
        } else {
            if (!UMShareAPI.get(activity).isInstall(activity, platform)) {
                fail(listener, platform, new IllegalStateException(platform + " is not installed"));
                return;
            }
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, shareBean == null ? "" : shareBean.getTitle());
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.setPackage(packageOf(platform));
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            fail(listener, platform, e);
            return;
        }
        if (listener != null) {
            listener.onResult(platform);
        }
    }

    private static void fail(UMShareListener listener, SHARE_MEDIA platform, Throwable t) {
        if (listener != null) {
            listener.onError(platform, t);
        }
    }

    /**
     * "title\ntext\nlink", leaving out the empty parts.
     */
    private static String shareText(ShareImageBean shareBean) {
        if (shareBean == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{shareBean.getTitle(), shareBean.getText(), shareBean.getTargetUrl()}) {
            if (part != null && part.trim().length() > 0) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }

    private static String packageOf(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "com.tencent.mm";
            case QQ:
            case QZONE:
                return "com.tencent.mobileqq";
            case SINA:
                return "com.sina.weibo";
            default:
                return null;
        }
    }
}
