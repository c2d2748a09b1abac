/*
 * Shares content described by a JSON WebShareBean through WebShareViewHolder, then reports the
 * outcome back to the page and the server. start() builds the holder with 1124 and a callback;
 * shareMethod then parses the JSON and either shares at once or waits for a toolbar tap. On
 * success, callbackShareApp calls a JavaScript function named in the bean and posts any
 * passthrough data. Activity results for 1124 reach callbackSms through onActivityResult, while
 * other codes go to UMShareAPI.
 */
package com.galvovo.mcc.common.router.command.webview;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.galvovo.mcc.R;
import com.galvovo.mcc.common.router.Command;
import com.galvovo.mcc.common.router.entity.ShareCommandEntity;
import com.galvovo.mcc.common.router.entity.inner.WebShareBean;
import com.galvovo.mcc.common.webview.custom.BaiTiaoWebView;
import com.galvovo.mcc.common.webview.share.WebShareViewHolder;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.param.app.ShareSuccessBackRequestBean;
import com.galvovo.utils.ConvertUtil;
import com.galvovo.utils.StringUtil;
import com.socks.library.KLog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.welriza.framework.Page;

import java.util.regex.Pattern;

public class ShareCommand extends Command<ShareCommandEntity> {
    static {
        register(ShareCommand.class, ShareCommandEntity.class, 18);
        register(ShareCommand.class, ShareCommandEntity.class, "/app/share");
    }

    /**
     * Accepts a dotted JavaScript identifier path: "onShare" and "app.share_done" match, while
     * "a()", "1x" and "a..b" do not.
     */
    private static final Pattern CALLBACK_NAME = Pattern.compile("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");

    /**
     * Created anew on every start(); shareMethod and the toolbar click listener rely on it being
     * set first.
     */
    private WebShareViewHolder webShareViewHolder;

    /**
     * Null returns false, and an empty string fails because the pattern needs at least one
     * character.
     */
    private static boolean isCallbackName(String name) {
        return name != null && CALLBACK_NAME.matcher(name).matches();
    }

    @NonNull
    @Override
    protected String typeConvertPath() {
        return "/app/share";
    }

    @Override
    public void start() {
        // A caller-supplied callback replaces the default one, and then callbackShareApp never
        // runs, so no JavaScript call or server report happens.
        WebShareViewHolder.Callback callback = request.getData().getCallback();
        if (callback == null) {
            // The default callback acts only on success; failure and cancel are ignored.
            callback = new WebShareViewHolder.Callback() {
                @Override
                public void onSuccess(WebShareBean bean, SHARE_MEDIA platform) {
                    callbackShareApp(bean, platform);
                }

                @Override
                public void onFailure(SHARE_MEDIA platform) {

                }

                @Override
                public void onCancel(SHARE_MEDIA platform) {

                }
            };
        }
        // The same value 1124 is matched in onActivityResult to route a result into callbackSms.
        webShareViewHolder = new WebShareViewHolder(request.getPage(), 1124, callback);
        shareMethod(request.getData().getShare());
    }

    private void shareMethod(String shareBean) {
        WebShareBean bean = ConvertUtil.toObject(shareBean, WebShareBean.class);
        // If toObject yields null, nothing is shared and no error is reported.
        if (bean != null) {
            // Type 0 shares at once with 0, and type 1 defers that share to a toolbar button on
            // web-view pages. Any other type shares at once with 1.
            switch (bean.getType()) {
                case 0:
                    webShareViewHolder.startShare(0, bean);
                    break;
                case 1:
                    if (request.isWebViewPage()) {
                        BaiTiaoWebView.WebViewPage webViewPage = request.getWebViewPage();
                        webViewPage.getToolBarTitleView().setRightButtonImg(R.drawable.common_titlebar_share_btn);
                        webViewPage.getToolBarTitleView().setRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each tap starts a new share of the same parsed bean.
                                webShareViewHolder.startShare(0, bean);
                            }
                        });
                    } else {
                        webShareViewHolder.startShare(0, bean);
                    }
                    break;
                default:
                    webShareViewHolder.startShare(1, bean);
                    break;
            }
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean result = false;
        // A result other than OK returns false and skips the page callback, but is still forwarded
        // to UMShareAPI.
        if (resultCode != Activity.RESULT_OK) {
            UMShareAPI.get(request.getActivity()).onActivityResult(requestCode, resultCode, data);
            return result;
        }
        // Only an OK result for 1124 returns true; OK results with other codes go to UMShareAPI
        // and return false.
        switch (requestCode) {
            case 1124:
                callbackSms(requestCode, resultCode, data);
                result = true;
                break;
            default:
                UMShareAPI.get(request.getActivity()).onActivityResult(requestCode, resultCode, data);
                break;
        }
        return result;
    }

    private void callbackShareApp(WebShareBean bean, SHARE_MEDIA platform) {
        if (request.isWebViewPage()) {
            // Example: callback "onShared" produces "javascript:onShared('<platform>','Android')".
            // Names failing isCallbackName are skipped, so only an identifier path is spliced into
            // the URL.
            if (bean.getCallback() != null && !bean.getCallback().isEmpty() && isCallbackName(bean.getCallback())) {
                BaiTiaoWebView webView = request.getWebViewPage().getWebView();
                webView.loadUrl("javascript:" + bean.getCallback() + "('" + platform.toString() + "','Android')");
            }
        }
        // Runs regardless of the web-view check, so non-web pages still report passthrough data;
        // the null listener means the response is not handled here.
        if (!StringUtil.isBlank(bean.getPassthroughData())) {
            ShareSuccessBackRequestBean shareSuccessBackRequestBean = new ShareSuccessBackRequestBean();
            shareSuccessBackRequestBean.setPassthroughData(bean.getPassthroughData());
            shareSuccessBackRequestBean.setPlatform(platform.toString());
            HttpApi.app().sendShareBack(request.getPage(), shareSuccessBackRequestBean, null);
        }
    }

    private void callbackSms(int requestCode, int resultCode, Intent data) {
        if (request.isWebViewPage()) {
            // The function name comes from the result intent's "bean" extra, and the call passes
            // the fixed label SMS_INVITE instead of a platform.
            if (data != null && data.getStringExtra("bean") != null && !data.getStringExtra("bean").isEmpty() && isCallbackName(data.getStringExtra("bean"))) {
                BaiTiaoWebView webView = request.getWebViewPage().getWebView();
                webView.loadUrl("javascript:" + data.getStringExtra("bean") + "('SMS_INVITE','Android')");
            }
        }
        // Runs even when data is null or the name was rejected, so UMShareAPI always receives this
        // result.
        UMShareAPI.get(request.getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a fixed sample share of type 0 with logging callbacks and routes it through the given
     * page, exercising the caller-supplied-callback path.
     */
    public static void test(Page page) {
        ShareCommandEntity data = new ShareCommandEntity();
        data.setType(18);
        WebShareBean share = new WebShareBean();
        share.setShare_logo("https://www.tapd.cn/favicon.ico");
        share.setShare_url("https://mobile.umeng.com/apps");
        share.setShare_title("分享测试title");
        share.setShare_body("分享测试body");
        share.setType(0);
        data.setShare(ConvertUtil.toJsonString(share));
        data.setCallback(new WebShareViewHolder.Callback() {
            @Override
            public void onSuccess(WebShareBean bean, SHARE_MEDIA platform) {
                KLog.d("platform:" + platform.toString());
            }

            @Override
            public void onFailure(SHARE_MEDIA platform) {
                KLog.d("platform:" + platform.toString());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                KLog.d("platform:" + platform.toString());
            }
        });
        data.request().setPage(page).router();
    }
}
