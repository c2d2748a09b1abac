/*
 * Shares content for type 18 or "/app/share". start picks a callback, builds a WebShareViewHolder
 * on the page, and parses the request's share JSON into a WebShareBean. The bean's type decides
 * whether sharing starts at once or behind a toolbar button. The default callback reports a
 * successful share to the page's JavaScript, and test routes a sample request through the same
 * path.
 */
package com.common.router.command.webview;

import android.support.annotation.NonNull;
import android.view.View;

import com.common.router.Command;
import com.common.router.entity.ShareCommandEntity;
import com.common.router.entity.inner.WebShareBean;
import com.common.webview.custom.BaiTiaoWebView;
import com.common.webview.share.WebShareViewHolder;
import com.framework.page.Page;
import com.framework.utils.ConvertUtil;
import com.socks.library.KLog;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareCommand extends Command<ShareCommandEntity> {

    static {
        register(ShareCommand.class, ShareCommandEntity.class, new int[]{18});
        register(ShareCommand.class, ShareCommandEntity.class, new String[]{"/app/share"});
    }

    /**
     * Created in start before shareMethod runs, and kept on the command so the toolbar click
     * listener can start the share later.
     */
    private WebShareViewHolder webShareViewHolder;

    @Override
    @NonNull
    protected String typeConvertPath() {
        return "/app/share";
    }

    @Override
    public void start() {
        WebShareViewHolder.Callback callback = request.getData().getCallback();
        // A callback supplied in the request data, as test does, takes precedence. Otherwise
        // success is forwarded to callbackShareApp, and failure or cancel are ignored.
        if (callback == null) {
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

        webShareViewHolder = new WebShareViewHolder(request.getPage(), callback);
        shareMethod(request.getData().getShare());
    }

    private void shareMethod(String share) {
        // When the conversion yields null, no case runs and nothing is shared.
        final WebShareBean bean = ConvertUtil.toObject(share, WebShareBean.class);
        if (bean != null) {
            // Types 0 and 1 both start with argument 0; type 1 differs only in deferring to a
            // toolbar button on web view pages. Any other type starts with argument 1.
            switch (bean.getType()) {
                case 0:
                    webShareViewHolder.startShare(0, bean);
                    break;
                case 1: //显示右上角分享按钮
                    if (request.isWebViewPage()) {
                        BaiTiaoWebView.WebViewPage webViewPage = request.getWebViewPage();
                        webViewPage.getToolBarTitleView().setRightButtonText("分享");
                        webViewPage.getToolBarTitleView().setRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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

    /**
     * 分享成功回调
     *
     * @param bean     分享参数
     * @param platform 分享平台
     */
    private void callbackShareApp(WebShareBean bean, SHARE_MEDIA platform) {
        // The JavaScript callback runs only on a web view page with a non-empty callback name. For
        // example, a callback "onShare" loads "javascript:onShare('<platform>','Android')", filled
        // with the platform's string form.
        if (request.isWebViewPage() && bean.getCallback() != null && !bean.getCallback().isEmpty()) {
            BaiTiaoWebView webView = request.getWebViewPage().getWebView();
            String url = "javascript:" + bean.getCallback() + "('" + platform.toString() + "','Android')";
            webView.loadUrl(url);
        }
    }


    /**
     * Builds a type-18 entity whose share JSON holds a type-0 bean and whose callback only logs
     * the platform, then routes it on the given page. The share therefore starts at once, without
     * the default JavaScript callback.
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
